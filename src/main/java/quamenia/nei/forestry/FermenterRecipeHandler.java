/*
 * Shows fermenter recipes: the resource, a tank of the liquid taken on the left, a tank of the
 * liquid made on the right, and the containers for the liquid made, empty above and filled below.
 * Item lookups turn the stack into a liquid with getLiquidStack and pass it to loadLiquidRecipes,
 * which also matches the resource itself on usage. Liquid lookups come from the tank clicks in
 * ForestryRecipeHandler.
 */
package quamenia.nei.forestry;

import codechicken.nei.NEIUtils;
import codechicken.nei.PositionedStack;

import forestry.api.liquids.LiquidStack;
import forestry.api.recipes.RecipeManagers;
import forestry.factory.MachineFermenter;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

import unnamed.aan;

public class FermenterRecipeHandler extends ForestryRecipeHandler
{
	// The liquid taken on the left, the liquid made on the right
	static Rectangle inputTank = new Rectangle(50, 4, 16, 58);
	static Rectangle outputTank = new Rectangle(110, 4, 16, 58);
	static Point overlayTank = new Point(176, 0);

	public class CachedFermenterRecipe extends CachedRecipe
		implements ICachedRecipeWithLiquidTank
	{
		PositionedStack resource;
		PositionedStack slot_output;
		PositionedStack slot_can;
		LiquidTank input;
		LiquidTank output;

		public CachedFermenterRecipe(MachineFermenter.Recipe recipe)
		{
			this.resource = new PositionedStack(recipe.resource.k(), 20, 25);
			this.input = new LiquidTank(recipe.liquid.copy(), 10000,
				inputTank, overlayTank);
			this.output = new LiquidTank(recipe.output.copy(), 10000,
				outputTank, overlayTank);
			// The containers that take the liquid made
			PositionedStack[] containers = generateStacksForLiquid(output.liquid, 135, 7, 135, 43);
			this.slot_can = containers[0];
			this.slot_output = containers[1];
		}

		@Override
		public ArrayList getIngredients()
		{
			ArrayList stacks = new ArrayList();
			stacks.add(this.resource);
			return stacks;
		}

		@Override
		public PositionedStack getResult()
		{
			// Cycling both slots with the same value keeps the empty and filled container of one
			// kind shown together; with no container the result is null.
			return FermenterRecipeHandler.this.
				getSeqCycledStack(cycleticks / 20, slot_output);
		}

		@Override
		public ArrayList getOtherStacks()
		{
			ArrayList stacks = new ArrayList();
			if (this.slot_can != null) {
				stacks.add(FermenterRecipeHandler.this.
					getSeqCycledStack(cycleticks / 20, slot_can));
			}
			return stacks;
		}

		@Override
		public ArrayList getLiquidTanks()
		{
			ArrayList res = new ArrayList();
			res.add(this.input);
			res.add(this.output);
			return res;
		}
	}

	@Override
	public String getRecipeName()
	{
		return "Fermenter";
	}

	public void loadTransferRects()
	{
		transferRects.add(new RecipeTransferRect(this,
			new Rectangle(72, 6, 15, 15), "forestry.fermenter", new Object[0]));
	}

	@SuppressWarnings("unchecked")
	public ArrayList<CachedFermenterRecipe> getCachedRecipes()
	{
		ArrayList res = new ArrayList();
		ArrayList<MachineFermenter.Recipe> recipes = RecipeManagers.fermenterManager.recipes;
		for (MachineFermenter.Recipe irecipe : recipes)
			res.add(new CachedFermenterRecipe(irecipe));
		return res;
	}

	// The recipes that take (usage) or make the liquid t, and those that ferment the resource
	@SuppressWarnings("unchecked")
	void loadLiquidRecipes(LiquidStack t, aan resource, boolean usage)
	{
		// Usage compares the input tank and crafting the output tank. The resource is given only
		// by item usage lookups, so canJuice finds the recipe taking juice and sapling finds the
		// one fermenting it.
		for (CachedFermenterRecipe recipe : getCachedRecipes())
			if (areSameLiquid(t, (usage ? recipe.input : recipe.output).liquid)
				|| (resource != null && NEIUtils.areStacksSameTypeCrafting(recipe.resource.item, resource)))
				this.arecipes.add(recipe);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void loadCraftingRecipes(String outputId, Object... results)
	{
		if (outputId.equals("forestry.fermenter")
			&& getClass() == FermenterRecipeHandler.class)
			this.arecipes.addAll(getCachedRecipes());
		else if (outputId.equals("liquid") && results.length == 1 && results[0] instanceof LiquidStack)
			loadLiquidRecipes((LiquidStack)results[0], null, false);
		else
			super.loadCraftingRecipes(outputId, results);
	}

	@Override
	public void loadCraftingRecipes(aan result)
	{
		// A stack that is no filled container gives null, which matches no tank, so no recipe is
		// listed.
		loadLiquidRecipes(getLiquidStack(result), null, false);
	}

	@Override
	public void loadUsageRecipes(String inputId, Object... ingredients)
	{
		if (inputId.equals("liquid") && ingredients.length == 1 && ingredients[0] instanceof LiquidStack)
			loadLiquidRecipes((LiquidStack)ingredients[0], null, true);
		else
			super.loadUsageRecipes(inputId, ingredients);
	}

	@Override
	public void loadUsageRecipes(aan ingredient)
	{
		loadLiquidRecipes(getLiquidStack(ingredient), ingredient, true);
	}

	@Override
	public String getGuiTexture()
	{
		return "/gfx/forestry/gui/fermenter.png";
	}
}
