// Example playing the hosts: the mod loads its items and recipes, the viewer the plug-in and a lookup.
package example;

import static forestry.api.recipes.RecipeManagers.*;

import codechicken.nei.API;
import codechicken.nei.GuiCraftingRecipe;
import codechicken.nei.GuiUsageRecipe;
import codechicken.nei.MultiItemRange;
import codechicken.nei.PositionedStack;
import codechicken.nei.TemplateRecipeHandler;

import forestry.api.core.ItemInterface;
import forestry.api.liquids.LiquidContainer;
import forestry.api.liquids.LiquidStack;
import forestry.api.recipes.IGenericCrate;
import forestry.factory.*;
import forestry.pipes.ForestryPipesCore;

import java.util.ArrayList;
import java.util.HashMap;

import quamenia.nei.forestry.ForestryRecipeHandler.ICachedRecipeWithLiquidTank;
import quamenia.nei.forestry.ForestryRecipeHandler.LiquidTank;
import quamenia.nei.forestry.NEIForestryConfig;

import unnamed.aan;
import unnamed.yr;

public class PluginExample
{
	static class Crate extends yr implements IGenericCrate
	{
		Crate(String name)
		{
			super(name);
		}
	}

	// The mod's liquids by name, 1000 mB each
	public static HashMap liquids = new HashMap();

	public static aan item(String name)
	{
		return ItemInterface.getItem(name);
	}

	public static LiquidStack liquid(String name, int amount)
	{
		return new LiquidStack(item(name).c, amount, 0);
	}

	// "can" holds water as canWater, emptied to canEmpty
	static void addLiquid(String name, String... containers)
	{
		liquids.put(name, liquid(name, 1000));
		for (String container : containers)
			LiquidContainer.registry.add(new LiquidContainer(liquid(name, 1000),
				item(container + name.substring(0, 1).toUpperCase() + name.substring(1)),
				item(container + "Empty")));
	}

	public static void loadMod()
	{
		addLiquid("water", "can", "waxCapsule", "refractory");
		addLiquid("juice", "can", "waxCapsule");
		addLiquid("honey", "can", "waxCapsule");
		addLiquid("biomass", "can");
		addLiquid("biofuel", "can", "refractory");
		addLiquid("lava", "can", "refractory");
		addLiquid("glass");
		yr crate = new Crate("cratedApple");
		ForestryPipesCore.pipeItemsPropolis = new yr("");
		squeezerManager.recipes.add(new MachineSqueezer.Recipe(10,
			new aan[] { item("apple") }, liquid("juice", 200), item("mulch"), 20));
		squeezerManager.recipes.add(new MachineSqueezer.Recipe(8,
			new aan[] { item("honeyDrop"), item("honeydew") }, liquid("honey", 2500), null, 0));
		stillManager.recipes.add(new MachineStill.Recipe(100,
			liquid("biomass", 10), liquid("biofuel", 3)));
		fabricatorManager.recipes.add(new MachineFabricator.Recipe(liquid("glass", 500),
			null, new aan[] { null, item("tin"), null, null, item("redstone") }, item("tube")));
		fabricatorManager.recipes.add(new MachineFabricator.Recipe(liquid("lava", 1000),
			item("waxCast"), new aan[] { item("copper"), item("copper") }, item("gear")));
		carpenterManager.recipes.add(new MachineCarpenter.Recipe(liquid("water", 500),
			item("carton"), new aan[] { item("apple"), item("apple"), item("apple") }, new aan(crate, 1, 0)));
		carpenterManager.recipes.add(new MachineCarpenter.Recipe(null,
			null, new aan[] { item("planks"), null, item("planks") }, item("carton")));
		centrifugeManager.recipes.add(new MachineCentrifuge.Recipe(item("honeyComb"),
			new aan[] { item("beeswax"), item("honeyDrop") }, new int[] { 100, 90 }));
		centrifugeManager.recipes.add(new MachineCentrifuge.Recipe(item("cocoaComb"),
			new aan[] { item("beeswax"), item("cocoa") }, new int[] { 100, 50 }));
		fermenterManager.recipes.add(new MachineFermenter.Recipe(item("sapling"),
			liquid("water", 1000), liquid("biomass", 800)));
		fermenterManager.recipes.add(new MachineFermenter.Recipe(item("wheat"),
			liquid("juice", 1000), liquid("biomass", 1000)));
	}

	static String stack(Object stack)
	{
		aan item = ((PositionedStack)stack).item;
		return item.q().get(0) + (item.a == 1 ? "" : " x" + item.a);
	}

	// A line for each recipe found: ingredients -> result + other stacks [tanks], sizes other than 1 as xN
	public static String describe(ArrayList handlers)
	{
		String text = "";
		for (Object o : handlers) {
			TemplateRecipeHandler handler = (TemplateRecipeHandler)o;
			text += handler.getRecipeName() + "\n";
			for (Object r : handler.arecipes) {
				TemplateRecipeHandler.CachedRecipe recipe = (TemplateRecipeHandler.CachedRecipe)r;
				String line = "";
				for (Object stack : recipe.getIngredients())
					line += (line.isEmpty() ? " " : ", ") + stack(stack);
				line += " -> " + stack(recipe.getResult());
				for (Object stack : recipe.getOtherStacks())
					line += " + " + stack(stack);
				String tanks = "";
				if (recipe instanceof ICachedRecipeWithLiquidTank)
					for (Object tank : ((ICachedRecipeWithLiquidTank)recipe).getLiquidTanks()) {
						LiquidStack liquid = ((LiquidTank)tank).liquid;
						tanks += (tanks.isEmpty() ? "" : ", ") + liquid.asItemStack().q().get(0) + " " + liquid.liquidAmount + " mB";
					}
				text += line + " [" + tanks + "]\n";
			}
		}
		return text;
	}

	public static void main(String[] args)
	{
		loadMod();
		// NEI finds and runs a plug-in's NEI*Config class by itself, whereas here the config is
		// called directly, once, and only after the mod's recipes are loaded.
		new NEIForestryConfig().loadConfig();
		for (Object name : API.setRanges.keySet()) {
			String names = "";
			for (Object stack : ((MultiItemRange)API.setRanges.get(name)).stacks)
				names += " " + ((aan)stack).q().get(0);
			System.out.println("subset " + name + ":" + names);
		}
		System.out.println("hidden ids: " + API.hiddenItems);
		System.out.println("damage exceptions: " + API.maxDamageExceptions);
		System.out.println("override names: " + API.overrideNames);
		if (args.length == 0)
			return;
		Object thing = args.length < 3 ? null
			: args[1].equals("liquid") ? liquids.get(args[2]) : item(args[2]);
		if (!args[0].matches("recipe|usage") || args.length < 2
			|| (thing == null && (args.length > 2 || args[1].matches("item|liquid")))) {
			System.out.println("usage: recipe|usage item NAME | liquid NAME | TRANSFER-ID");
			return;
		}
		Object[] things = thing == null ? new Object[0] : new Object[] { thing };
		// Where NEI would open its recipe window, the handlers that found recipes are printed as
		// text lines instead.
		if (args[0].equals("recipe") ? GuiCraftingRecipe.openRecipeGui(args[1], things)
			: GuiUsageRecipe.openRecipeGui(args[1], things))
			System.out.print(describe(GuiCraftingRecipe.currenthandlers));
		else
			System.out.println("no recipes");
	}
}
