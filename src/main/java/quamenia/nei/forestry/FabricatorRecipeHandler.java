/*
 * Shows fabricator recipes, and carpenter ones through CarpenterRecipeHandler: each recipe becomes
 * a CachedFabricatorRecipe holding a grid of ingredients, an optional plan, the product and an
 * optional tank. Each lookup calls getCachedRecipes afresh, so the slot narrowing done for a usage
 * lookup changes only that lookup's recipes. Crafting lookups match the product; usage lookups
 * match the grid, the plan, or the liquid held by a container stack.
 */
package quamenia.nei.forestry;

import codechicken.nei.NEIUtils;
import codechicken.nei.PositionedStack;

import forestry.api.liquids.LiquidStack;
import forestry.api.recipes.RecipeManagers;
import forestry.factory.MachineFabricator;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

import unnamed.aan;

public class FabricatorRecipeHandler extends ForestryRecipeHandler
{
	/**
	 * The tank spans 16 by 58 pixels from (11, 5); the scale drawn over it is read from (176, 0)
	 * of the GUI texture.
	 */
	static Rectangle tank = new Rectangle(11, 5, 16, 58);
	static Point overlayTank = new Point(176, 0);

	// A liquid, the plan (or a box), a 3x3 grid filled row by row, and the product; nulls show nothing
	public class CachedFabricatorRecipe extends CachedRecipe
		implements ICachedRecipeWithLiquidTank
	{
		ArrayList ingredients;
		PositionedStack plan;
		PositionedStack product;
		LiquidTank liquid;

		public CachedFabricatorRecipe(LiquidStack liquid, aan plan, aan[] grid, aan product)
		{
			this.ingredients = new ArrayList();
			// Slot i keeps its grid place even when earlier entries are null, so gaps in the
			// recipe stay gaps on screen.
			for (int i = 0; i < grid.length; i++)
				if (grid[i] != null)
					this.ingredients.add(new PositionedStack(grid[i].k(),
						40 + SqueezerRecipeHandler.stackorder[i][0] * 18,
						7 + SqueezerRecipeHandler.stackorder[i][1] * 18));
			if (plan != null)
				this.plan = new PositionedStack(plan.k(), 119, 7);
			this.product = new PositionedStack(product.k(), 119, 43);
			if (liquid != null)
				this.liquid = new LiquidTank(liquid.copy(), 10000, tank, overlayTank);
		}

		@Override
		public ArrayList getIngredients()
		{
			// cycleticks / 20 moves each slot to its next permutation every 20 ticks. The slots
			// are changed in place and the same list is returned.
			return getCycledIngredients
				(FabricatorRecipeHandler.this.cycleticks / 20, this.ingredients);
		}

		@Override
		public PositionedStack getResult()
		{
			return this.product;
		}

		@Override
		public ArrayList getOtherStacks()
		{
			ArrayList stacks = new ArrayList();
			if (this.plan != null)
				stacks.add(this.plan);
			return stacks;
		}

		@Override
		public ArrayList getLiquidTanks()
		{
			ArrayList res = new ArrayList();
			if (this.liquid != null)
				res.add(this.liquid);
			return res;
		}

		public boolean contains(aan ingredient)
		{
			// Grid slots match on any of their items, the plan on its one item.
			return contains(this.ingredients, ingredient)
				|| (this.plan != null && NEIUtils.areStacksSameTypeCrafting(this.plan.item, ingredient));
		}

		public boolean takes(LiquidStack t)
		{
			// False for a null t, so a stack that holds no liquid matches nothing here.
			return this.liquid != null && areSameLiquid(t, this.liquid.liquid);
		}
	}

	@Override
	public String getRecipeName()
	{
		return "Fabricator";
	}

	public void loadTransferRects()
	{
		transferRects.add(new RecipeTransferRect(this,
			new Rectangle(98, 25, 15, 15), "forestry.fabricator", new Object[0]));
	}

	// CarpenterRecipeHandler gives its own
	@SuppressWarnings("unchecked")
	public ArrayList<CachedFabricatorRecipe> getCachedRecipes()
	{
		ArrayList res = new ArrayList();
		ArrayList<MachineFabricator.Recipe> recipes = RecipeManagers.fabricatorManager.recipes;
		for (MachineFabricator.Recipe irecipe : recipes)
			res.add(new CachedFabricatorRecipe(irecipe.molten, irecipe.plan, irecipe.ingredients, irecipe.product));
		return res;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void loadCraftingRecipes(String outputId, Object... results)
	{
		// The class check keeps subclasses from listing every fabricator recipe under this id.
		if (outputId.equals("forestry.fabricator")
			&& getClass() == FabricatorRecipeHandler.class)
			this.arecipes.addAll(getCachedRecipes());
		else
			super.loadCraftingRecipes(outputId, results);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void loadCraftingRecipes(aan result)
	{
		// Only the product is compared; the plan is never a result.
		for (CachedFabricatorRecipe recipe : getCachedRecipes())
			if (NEIUtils.areStacksSameTypeCrafting(recipe.product.item, result))
				this.arecipes.add(recipe);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void loadUsageRecipes(String inputId, Object... ingredients)
	{
		if (inputId.equals("liquid") && ingredients.length == 1 && ingredients[0] instanceof LiquidStack) {
			for (CachedFabricatorRecipe recipe : getCachedRecipes())
				if (recipe.takes((LiquidStack)ingredients[0]))
					this.arecipes.add(recipe);
		} else
			super.loadUsageRecipes(inputId, ingredients);
	}

	// Recipes with the stack in the grid or as the plan, and those that take its liquid
	@SuppressWarnings("unchecked")
	@Override
	public void loadUsageRecipes(aan ingredient)
	{
		LiquidStack t = getLiquidStack(ingredient);
		for (CachedFabricatorRecipe recipe : getCachedRecipes())
			if (recipe.contains(ingredient)) {
				// Narrows each grid slot that holds the stack to that stack alone, so it stays
				// shown instead of cycling away.
				recipe.setIngredientPermutation(recipe.ingredients, ingredient);
				this.arecipes.add(recipe);
			} else if (recipe.takes(t))
				this.arecipes.add(recipe);
	}

	@Override
	public String getGuiTexture()
	{
		return "/gfx/forestry/gui/fabricator.png";
	}
}
