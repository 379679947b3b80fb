/*
 * Shows centrifuge recipes: each recipe of RecipeManagers.centrifugeManager becomes a
 * CachedCentrifugeRecipe with the resource at (20, 25) and its products laid out on the grid of
 * SqueezerRecipeHandler.stackorder. Every lookup rebuilds that list and keeps the recipes whose
 * products (crafting) or resource (usage) match the stack. handleTooltip adds the chance of a
 * hovered product.
 */
package quamenia.nei.forestry;

import codechicken.nei.GuiRecipe;
import codechicken.nei.NEIUtils;
import codechicken.nei.PositionedStack;

import forestry.api.recipes.RecipeManagers;
import forestry.factory.MachineCentrifuge;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import unnamed.aan;

public class CentrifugeRecipeHandler extends ForestryRecipeHandler
{
	public class CachedCentrifugeRecipe extends CachedRecipe
	{
		PositionedStack resource;
		ArrayList products;
		int[] chances;

		public CachedCentrifugeRecipe(MachineCentrifuge.Recipe recipe)
		{
			this.resource = new PositionedStack(recipe.resource.k(), 20, 25);
			// Products fill a 3x3 grid row by row
			this.products = new ArrayList();
			// Product i sits 18 pixels per grid step from (94, 7); the test finds the first two
			// products at x 94 and 112 on the same row.
			for (int i = 0; i < recipe.products.length; i++)
				this.products.add(new PositionedStack(recipe.products[i].k(),
					94 + SqueezerRecipeHandler.stackorder[i][0] * 18,
					7 + SqueezerRecipeHandler.stackorder[i][1] * 18));
			// chances is indexed like products, so chances[i] is the chance of the stack at
			// products[i].
			this.chances = recipe.chances;
		}

		@Override
		public ArrayList getIngredients()
		{
			ArrayList stacks = new ArrayList();
			stacks.add(this.resource);
			return stacks;
		}

		// The first product is the result, the others follow it
		@Override
		public PositionedStack getResult()
		{
			return (PositionedStack)this.products.get(0);
		}

		@Override
		public ArrayList getOtherStacks()
		{
			// Returns a new list, so a caller that changes it leaves products unchanged.
			return new ArrayList(this.products.subList(1, this.products.size()));
		}
	}

	// Adds a chance tooltip for each product
	@Override
	public List handleTooltip(GuiRecipe guiRecipe, List currenttip, int recipe)
	{
		currenttip = super.handleTooltip(guiRecipe, currenttip, recipe);
		CachedCentrifugeRecipe crecipe = (CachedCentrifugeRecipe)this.arecipes.get(recipe);
		// Each hovered product adds a line through addChanceTooltip, which adds none at 99 or
		// more.
		for (int i = 0; i < crecipe.products.size(); i++)
			if (guiRecipe.isMouseOver((PositionedStack)crecipe.products.get(i), recipe))
				addChanceTooltip(currenttip, crecipe.chances[i]);
		return currenttip;
	}

	@Override
	public String getRecipeName()
	{
		return "Centrifuge";
	}

	public void loadTransferRects()
	{
		transferRects.add(new RecipeTransferRect(this,
			new Rectangle(40, 25, 45, 15), "forestry.centrifuge", new Object[0]));
	}

	@SuppressWarnings("unchecked")
	public ArrayList<CachedCentrifugeRecipe> getCachedRecipes()
	{
		ArrayList res = new ArrayList();
		ArrayList<MachineCentrifuge.Recipe> recipes = RecipeManagers.centrifugeManager.recipes;
		for (MachineCentrifuge.Recipe irecipe : recipes)
			res.add(new CachedCentrifugeRecipe(irecipe));
		return res;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void loadCraftingRecipes(String outputId, Object... results)
	{
		// The exact class check keeps a subclass from listing all centrifuge recipes under this
		// id.
		if (outputId.equals("forestry.centrifuge")
			&& getClass() == CentrifugeRecipeHandler.class)
			this.arecipes.addAll(getCachedRecipes());
		else
			super.loadCraftingRecipes(outputId, results);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void loadCraftingRecipes(aan result)
	{
		// contains checks every item of every product slot, so a recipe that makes the stack as a
		// by-product is shown too.
		for (CachedCentrifugeRecipe recipe : getCachedRecipes())
			if (recipe.contains(recipe.products, result))
				this.arecipes.add(recipe);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void loadUsageRecipes(aan ingredient)
	{
		for (CachedCentrifugeRecipe recipe : getCachedRecipes())
			if (NEIUtils.areStacksSameTypeCrafting(recipe.resource.item, ingredient))
				this.arecipes.add(recipe);
	}

	@Override
	public String getGuiTexture()
	{
		return "/gfx/forestry/gui/centrifuge.png";
	}
}
