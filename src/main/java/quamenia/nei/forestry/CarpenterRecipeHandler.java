/*
 * Lists the carpenter's recipes through the fabricator handler: each carpenter recipe is turned
 * into a CachedFabricatorRecipe, so the tank drawing, tooltips and item and liquid lookups of
 * FabricatorRecipeHandler serve carpenter recipes too.
 */
package quamenia.nei.forestry;

import forestry.api.recipes.RecipeManagers;
import forestry.factory.MachineCarpenter;

import java.awt.Rectangle;
import java.util.ArrayList;

// Shown as a fabricator recipe, the box in place of the plan; all lookups but the transfer id are the fabricator's.
public class CarpenterRecipeHandler extends FabricatorRecipeHandler
{
	@Override
	public String getRecipeName()
	{
		return "Carpenter";
	}

	public void loadTransferRects()
	{
		transferRects.add(new RecipeTransferRect(this,
			new Rectangle(98, 25, 15, 15), "forestry.carpenter", new Object[0]));
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<CachedFabricatorRecipe> getCachedRecipes()
	{
		ArrayList res = new ArrayList();
		ArrayList<MachineCarpenter.Recipe> recipes = RecipeManagers.carpenterManager.recipes;
		for (MachineCarpenter.Recipe irecipe : recipes)
			res.add(new CachedFabricatorRecipe(irecipe.liquid, irecipe.box, irecipe.ingredients, irecipe.product));
		return res;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void loadCraftingRecipes(String outputId, Object... results)
	{
		// Only an exact CarpenterRecipeHandler lists every recipe here. Other ids, the
		// fabricator's included, reach code that handles only item lookups, so this handler never
		// lists fabricator recipes.
		if (outputId.equals("forestry.carpenter")
			&& getClass() == CarpenterRecipeHandler.class)
			this.arecipes.addAll(getCachedRecipes());
		else
			super.loadCraftingRecipes(outputId, results);
	}

	@Override
	public String getGuiTexture()
	{
		return "/gfx/forestry/gui/carpenter.png";
	}
}
