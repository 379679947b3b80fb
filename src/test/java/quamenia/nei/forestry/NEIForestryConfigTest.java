/*
 * Runs the plug-in end to end: loadMod from the example sets up the Forestry items and recipes,
 * and NEIForestryConfig.loadConfig registers into API. Each test then reads what API recorded, or
 * runs a lookup and compares the text describe gives for the handlers that found recipes. Each
 * lookup replaces GuiCraftingRecipe.currenthandlers, and shown and tip act on the first handler of
 * the last lookup, so a tooltip or click check must follow the lookup it inspects.
 */
package quamenia.nei.forestry;

import static example.PluginExample.*;
import static org.junit.Assert.*;

import codechicken.nei.API;
import codechicken.nei.GuiCraftingRecipe;
import codechicken.nei.GuiManager;
import codechicken.nei.GuiRecipe;
import codechicken.nei.GuiUsageRecipe;
import codechicken.nei.MultiItemRange;

import forestry.api.core.ForestryBlock;
import forestry.api.core.ItemInterface;
import forestry.pipes.ForestryPipesCore;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.yr;

public class NEIForestryConfigTest
{
	@BeforeClass
	public static void load()
	{
		loadMod();
		// Runs once for all tests; API's fields are static, so every test sees this one
		// registration.
		new NEIForestryConfig().loadConfig();
	}

	static ArrayList ids(String names)
	{
		ArrayList ids = new ArrayList();
		for (String name : names.split(" "))
			ids.add(ItemInterface.getItem(name).c);
		return ids;
	}

	@Test
	public void registersARecipeAndAUsageHandlerForEachMachine()
	{
		String names = "";
		// Each handler is cast, so a registered handler that is not a ForestryRecipeHandler fails
		// with a ClassCastException.
		for (Object handler : API.recipeHandlers)
			names += ((ForestryRecipeHandler)handler).getRecipeName() + " ";
		for (Object handler : API.usageHandlers)
			names += ((ForestryRecipeHandler)handler).getRecipeName() + " ";
		// The six names in the same order twice mean each machine has one recipe handler and one
		// usage handler.
		assertEquals("Fabricator Carpenter Centrifuge Squeezer Still Fermenter ".repeat(2), names);
	}

	@Test
	public void hideExtraTrimsVariantsAndHidesBees()
	{
		// The candle, stump, letters, pipette and 13 backpacks keep their first variant only
		assertEquals(Collections.nCopies(17, 0), new ArrayList(API.maxDamageExceptions.values()));
		assertEquals(0, API.maxDamageExceptions.get(ForestryBlock.stump.bO));
		assertEquals(0, API.maxDamageExceptions.get(ids("adventurerBackpackT2").get(0)));
		// hiddenItems is a list, so the order of hiding is checked too.
		assertEquals(ids("tent beeQueen beeDrone beePrincess beeQueenGE"), API.hiddenItems);
	}

	@Test
	public void addSubsetsFillsTheSevenSubsets()
	{
		assertEquals(7, API.setRanges.size());
		// The example's one crate is the only IGenericCrate among the items
		ArrayList crated = ((MultiItemRange)API.setRanges.get("Forestry.Crated")).stacks;
		assertEquals(1, crated.size());
		assertEquals("cratedApple", ((unnamed.aan)crated.get(0)).q().get(0));
	}

	@Test
	public void fixApiaristPipeNamesOnlyAnUnnamedPipe()
	{
		int pipe = ForestryPipesCore.pipeItemsPropolis.bQ;
		assertEquals("{" + pipe + ":0=Apiarist's Pipe}", API.overrideNames.toString());
		// Cleared first so the assertion below sees only what the two later calls add: nothing for
		// a pipe that has its own name, and nothing for no pipe.
		API.overrideNames.clear();
		ForestryPipesCore.pipeItemsPropolis = new yr("Propolis Pipe");
		new NEIForestryConfig().fixApiaristPipe();
		ForestryPipesCore.pipeItemsPropolis = null;
		new NEIForestryConfig().fixApiaristPipe();
		assertTrue(API.overrideNames.isEmpty());
	}

	// The recipes the viewer shows for a crafting lookup, as the example prints them
	static String recipes(String id, Object... things)
	{
		// Fills GuiCraftingRecipe.currenthandlers with the handlers whose fresh instances found
		// recipes for the id.
		GuiCraftingRecipe.openRecipeGui(id, things);
		return describe(GuiCraftingRecipe.currenthandlers);
	}

	static String usages(String id, Object... things)
	{
		GuiUsageRecipe.openRecipeGui(id, things);
		// Reads GuiCraftingRecipe.currenthandlers because GuiUsageRecipe.openRecipeGui stores its
		// handlers there too.
		return describe(GuiCraftingRecipe.currenthandlers);
	}

	static ForestryRecipeHandler shown()
	{
		return (ForestryRecipeHandler)GuiCraftingRecipe.currenthandlers.get(0);
	}

	static String tip(int x, int y)
	{
		// The recipe index is 0, so only the first recipe of the shown handler is checked.
		return shown().handleTooltip(new GuiRecipe(x, y), new ArrayList(), 0).toString();
	}

	@Test
	public void squeezer()
	{
		String juice = " apple -> canJuice + mulch + canEmpty [juice 200 mB]\n";
		// 2500 mB fills 3 cans of 1000
		String honey = "Squeezer\n honeyDrop, honeydew -> canHoney x3 + canEmpty x3 [honey 2500 mB]\n";
		// substring(9) drops the leading Squeezer and newline, so both recipes come from one
		// handler.
		assertEquals("Squeezer\n" + juice + honey.substring(9), recipes("forestry.squeezer"));
		assertEquals(honey, recipes("liquid", liquid("honey", 1)));
		assertEquals(honey, usages("item", item("honeydew")));
		assertEquals("Squeezer\n" + juice, recipes("item", item("mulch")));
		assertEquals("[Chance: 20%]", tip(120, 10));
		// A filled capsule pins the output and can slots to the capsule
		String capsule = "Squeezer\n" + juice.replace("can", "waxCapsule");
		assertEquals(capsule, recipes("item", item("waxCapsuleJuice")));
		// Cycling shows the next container in both slots at once, and moves the progress bar
		recipes("liquid", liquid("juice", 1));
		// 20 updates bring cycleticks to 20, so the handler cycles once, to 20 / 20 = 1.
		for (int i = 0; i < 20; i++)
			shown().onUpdate();
		assertEquals(capsule, describe(GuiCraftingRecipe.currenthandlers));
		GuiManager gui = new GuiManager();
		shown().drawExtras(gui, 0);
		assertEquals("[rect 70,9 from 176,60 size 17x18]", gui.drawn.toString());
	}

	@Test
	public void stillScalesSmallAmounts()
	{
		// 10 mB of biomass to 3 mB of biofuel is shown as 1000 to 300
		String still = "Still\n canBiomass -> canBiofuel + canEmpty [biomass 1000 mB, biofuel 300 mB]\n";
		assertEquals(still, recipes("forestry.still"));
		assertEquals(still, usages("item", item("canBiomass")));
		assertEquals(still.replace("canBiofuel", "refractoryBiofuel").replace("canEmpty", "refractoryEmpty"),
			recipes("item", item("refractoryBiofuel")));
		// A stack that holds no liquid gives no recipe
		assertEquals("", usages("item", item("biomass")));
	}

	@Test
	public void tanksAreDrawnNamedAndClicked()
	{
		recipes("forestry.still");
		ForestryRecipeHandler still = shown();
		GuiManager gui = new GuiManager();
		still.drawBackground(gui, 0);
		// 1000 of 10000 mB fills the bottom tenth of the input tank, then the scale is drawn over it
		assertEquals("icon biomass 30,57 size 16x5", gui.drawn.get(2));
		assertEquals("rect 30,4 from 176,0 size 16x58", gui.drawn.get(4));
		assertEquals("[biofuel, 300 mB]", tip(125, 30));
		// Button 0 shows what makes the liquid, button 1 what uses it: none for biofuel, the still for biomass
		GuiRecipe overOutput = new GuiRecipe(125, 30);
		// mouseClicked passes on the result of openRecipeGui, which is false when no handler finds
		// a recipe.
		assertFalse(still.mouseClicked(overOutput, 1, 0));
		assertTrue(still.mouseClicked(overOutput, 0, 0));
		assertTrue(still.mouseClicked(new GuiRecipe(35, 30), 1, 0));
		// The usage click replaced the handlers, so shown is now the still handler that click
		// opened.
		assertEquals("Still", shown().getRecipeName());
	}

	@Test
	public void fabricator()
	{
		String tube = "Fabricator\n tin, redstone -> tube [glass 500 mB]\n";
		String gear = "Fabricator\n copper, copper -> gear + waxCast [lava 1000 mB]\n";
		// substring(11) drops the leading Fabricator and newline.
		assertEquals(tube + gear.substring(11), recipes("forestry.fabricator"));
		assertEquals(gear, recipes("item", item("gear")));
		assertEquals(tube, usages("item", item("redstone")));
		assertEquals(gear, usages("item", item("waxCast")));
		// refractoryLava is a filled container, so its lava finds the recipe through the tank.
		assertEquals(gear, usages("item", item("refractoryLava")));
		assertEquals(tube, usages("liquid", liquid("glass", 1)));
	}

	@Test
	public void carpenter()
	{
		String crate = "Carpenter\n apple, apple, apple -> cratedApple + carton [water 500 mB]\n";
		String carton = "Carpenter\n planks, planks -> carton []\n";
		// substring(10) drops the leading Carpenter and newline.
		assertEquals(crate + carton.substring(10), recipes("forestry.carpenter"));
		assertEquals(carton, recipes("item", item("carton")));
		assertEquals(carton, usages("item", item("planks")));
		assertEquals(crate, usages("item", item("carton")));
		// The recipe without a liquid takes no water
		assertTrue(usages("liquid", liquid("water", 1)).startsWith(crate + "Fermenter"));
	}

	@Test
	public void centrifuge()
	{
		String honey = "Centrifuge\n honeyComb -> beeswax + honeyDrop []\n";
		String cocoa = "Centrifuge\n cocoaComb -> beeswax + cocoa []\n";
		assertEquals(honey + cocoa.substring(11), recipes("forestry.centrifuge"));
		assertEquals(cocoa, usages("item", item("cocoaComb")));
		assertEquals(honey, recipes("item", item("honeyDrop")));
		// Beeswax at 100% adds no line, the honey drop at 90% does
		assertEquals("[]", tip(95, 8));
		assertEquals("[Chance: 90%]", tip(113, 8));
	}

	@Test
	public void fermenter()
	{
		String sapling = " sapling -> canBiomass + canEmpty [water 1000 mB, biomass 800 mB]\n";
		String wheat = " wheat -> canBiomass + canEmpty [juice 1000 mB, biomass 1000 mB]\n";
		String both = "Fermenter\n" + sapling + wheat;
		assertEquals(both, recipes("forestry.fermenter"));
		assertEquals(both, recipes("liquid", liquid("biomass", 1)));
		assertEquals(both, recipes("item", item("canBiomass")));
		// Only the wheat recipe takes juice in its input tank.
		assertEquals("Fermenter\n" + wheat, usages("liquid", liquid("juice", 1)));
		assertEquals("Fermenter\n" + wheat, usages("item", item("canJuice")));
		assertEquals("Fermenter\n" + sapling, usages("item", item("sapling")));
	}
}
