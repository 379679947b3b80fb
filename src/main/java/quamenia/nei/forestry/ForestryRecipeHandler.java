package quamenia.nei.forestry;

import codechicken.nei.GuiCraftingRecipe;
import codechicken.nei.GuiManager;
import codechicken.nei.GuiRecipe;
import codechicken.nei.GuiUsageRecipe;
import codechicken.nei.NEIUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.TemplateRecipeHandler;

import forestry.api.liquids.LiquidContainer;
import forestry.api.liquids.LiquidStack;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import unnamed.aan;

public abstract class ForestryRecipeHandler extends TemplateRecipeHandler
{
	// Filled from the bottom to its share of capacity; overlay is the texture offset of its scale
	public static class LiquidTank
	{
		public LiquidStack liquid;
		int capacity;
		Rectangle position;
		Point overlay;

		public LiquidTank(LiquidStack liquid, int capacity, Rectangle position, Point overlay)
		{
			this.liquid = liquid;
			this.capacity = capacity;
			this.position = position;
			this.overlay = overlay;
		}
	}

	public interface ICachedRecipeWithLiquidTank
	{
		public ArrayList getLiquidTanks();
	}

	// Empty containers at (x1, y1), filled at (x2, y2), in one order, as many as the amount fills
	public PositionedStack[] generateStacksForLiquid(LiquidStack liquid, int x1, int y1, int x2, int y2)
	{
		ArrayList empty = new ArrayList();
		ArrayList filled = new ArrayList();
		for (Object o : LiquidContainer.registry) {
			LiquidContainer container = (LiquidContainer)o;
			if (areSameLiquid(liquid, container.liquid)) {
				int size = container.liquid.liquidAmount;
				int count = (liquid.liquidAmount + size - 1) / size;
				empty.add(new aan(container.empty.c, count, container.empty.i()));
				filled.add(new aan(container.filled.c, count, container.filled.i()));
			}
		}
		if (empty.isEmpty())
			return new PositionedStack[2];
		return new PositionedStack[] {
			new PositionedStack(empty, x1, y1), new PositionedStack(filled, x2, y2) };
	}

	// Shows the permutations in order, so stacks cycled with the same value stay paired
	public PositionedStack getSeqCycledStack(int cycle, PositionedStack stack)
	{
		if (stack != null)
			stack.setPermutationToRender(cycle % stack.items.length);
		return stack;
	}

	// Amounts don't matter; a missing liquid matches nothing
	public boolean areSameLiquid(LiquidStack a, LiquidStack b)
	{
		return a != null && b != null && a.itemID == b.itemID && a.itemMeta == b.itemMeta;
	}

	// The liquid of a registered filled container, or null
	public LiquidStack getLiquidStack(aan stack)
	{
		for (Object o : LiquidContainer.registry) {
			LiquidContainer container = (LiquidContainer)o;
			if (NEIUtils.areStacksSameTypeCrafting(container.filled, stack))
				return container.liquid.copy();
		}
		return null;
	}

	// Chances of 99 and above add no line, so near-certain stacks show no percentage.
	public static void addChanceTooltip(List currenttip, int chance)
	{
		if (chance < 1) {
			currenttip.add("Chance: never");
		} else if (chance < 99) {
			currenttip.add("Chance: " + Integer.toString(chance) + "%");
		}
	}

	ArrayList getLiquidTanks(int recipe)
	{
		Object crecipe = this.arecipes.get(recipe);
		if (crecipe instanceof ICachedRecipeWithLiquidTank)
			return ((ICachedRecipeWithLiquidTank)crecipe).getLiquidTanks();
		return new ArrayList();
	}

	LiquidTank getTankUnderMouse(GuiRecipe gui, int recipe)
	{
		for (Object tank : getLiquidTanks(recipe))
			if (((LiquidTank)tank).position.contains(gui.mouse))
				return (LiquidTank)tank;
		return null;
	}

	@Override
	public void drawBackground(GuiManager gui, int recipe)
	{
		super.drawBackground(gui, recipe);
		for (Object o : getLiquidTanks(recipe)) {
			LiquidTank tank = (LiquidTank)o;
			Rectangle pos = tank.position;
			int height = Math.min(pos.height, tank.liquid.liquidAmount * pos.height / tank.capacity);
			gui.drawIcon(tank.liquid.asItemStack(), pos.x, pos.y + pos.height - height, pos.width, height);
			gui.bindTexture(getGuiTexture());
			gui.drawTexturedModalRect(pos.x, pos.y, tank.overlay.x, tank.overlay.y, pos.width, pos.height);
		}
	}

	@Override
	public List handleTooltip(GuiRecipe gui, List currenttip, int recipe)
	{
		currenttip = super.handleTooltip(gui, currenttip, recipe);
		LiquidTank tank = getTankUnderMouse(gui, recipe);
		if (tank != null) {
			currenttip.add(tank.liquid.asItemStack().q().get(0));
			currenttip.add(tank.liquid.liquidAmount + " mB");
		}
		return currenttip;
	}

	// Button 0 on a tank shows the recipes that make its liquid, button 1 those that use it
	@Override
	public boolean mouseClicked(GuiRecipe gui, int button, int recipe)
	{
		LiquidTank tank = getTankUnderMouse(gui, recipe);
		if (tank != null && button == 0)
			return GuiCraftingRecipe.openRecipeGui("liquid", tank.liquid);
		if (tank != null && button == 1)
			return GuiUsageRecipe.openRecipeGui("liquid", tank.liquid);
		return super.mouseClicked(gui, button, recipe);
	}
}
