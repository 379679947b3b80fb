// Stand-in for the recipe viewer: the base of the handlers that show cached recipes.
package codechicken.nei;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.aan;

public abstract class TemplateRecipeHandler
{
	public ArrayList arecipes = new ArrayList();
	public ArrayList transferRects = new ArrayList();
	public int cycleticks;

	public abstract class CachedRecipe
	{
		public abstract PositionedStack getResult();

		public abstract ArrayList getIngredients();

		public abstract ArrayList getOtherStacks();

		/**
		 * Sets each slot to cycle % its item count, the same for all slots; NEI's own version
		 * picks a seeded random permutation for each slot.
		 */
		public ArrayList getCycledIngredients(int cycle, ArrayList ingredients)
		{
			for (Object stack : ingredients)
				((PositionedStack)stack).setPermutationToRender(cycle % ((PositionedStack)stack).items.length);
			return ingredients;
		}

		public boolean contains(Collection ingredients, aan ingredient)
		{
			for (Object stack : ingredients)
				for (aan item : ((PositionedStack)stack).items)
					if (NEIUtils.areStacksSameTypeCrafting(item, ingredient))
						return true;
			return false;
		}

		public void setIngredientPermutation(Collection ingredients, aan ingredient)
		{
			for (Object o : ingredients) {
				PositionedStack stack = (PositionedStack)o;
				for (aan item : stack.items)
					if (NEIUtils.areStacksSameTypeCrafting(item, ingredient)) {
						stack.items = new aan[] { item };
						stack.setPermutationToRender(0);
						break;
					}
			}
		}
	}

	// This stand-in takes no clicks
	public static class RecipeTransferRect
	{
		public RecipeTransferRect(TemplateRecipeHandler handler, Rectangle rect, String outputId, Object[] results)
		{
		}
	}

	public TemplateRecipeHandler()
	{
		loadTransferRects();
	}

	public void loadTransferRects()
	{
	}

	public abstract String getRecipeName();

	public abstract String getGuiTexture();

	// The viewer asks a fresh instance for each lookup
	public TemplateRecipeHandler getRecipeHandler(String outputId, Object... results)
	{
		TemplateRecipeHandler handler = newInstance();
		handler.loadCraftingRecipes(outputId, results);
		return handler;
	}

	public TemplateRecipeHandler getUsageHandler(String inputId, Object... ingredients)
	{
		TemplateRecipeHandler handler = newInstance();
		handler.loadUsageRecipes(inputId, ingredients);
		return handler;
	}

	TemplateRecipeHandler newInstance()
	{
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void loadCraftingRecipes(String outputId, Object... results)
	{
		if (outputId.equals("item"))
			loadCraftingRecipes((aan)results[0]);
	}

	public void loadCraftingRecipes(aan result)
	{
	}

	public void loadUsageRecipes(String inputId, Object... ingredients)
	{
		if (inputId.equals("item"))
			loadUsageRecipes((aan)ingredients[0]);
	}

	public void loadUsageRecipes(aan ingredient)
	{
	}

	public void onUpdate()
	{
		cycleticks++;
	}

	public List handleTooltip(GuiRecipe gui, List currenttip, int recipe)
	{
		return currenttip;
	}

	public boolean mouseClicked(GuiRecipe gui, int button, int recipe)
	{
		return false;
	}

	public void drawBackground(GuiManager gui, int recipe)
	{
		gui.bindTexture(getGuiTexture());
		gui.drawTexturedModalRect(0, 0, 5, 11, 166, 65);
	}

	public void drawExtras(GuiManager gui, int recipe)
	{
	}

	/**
	 * direction is ignored here and the bar always grows rightward; NEI's own version uses it to
	 * choose the side the bar fills from.
	 */
	public void drawProgressBar(GuiManager gui, int x, int y, int tx, int ty, int w, int h, int ticks, int direction)
	{
		gui.drawTexturedModalRect(x, y, tx, ty, w * (cycleticks % ticks) / ticks, h);
	}
}
