// Stand-in for the recipe viewer: the usage lookup; its handlers land in GuiCraftingRecipe.currenthandlers.
package codechicken.nei;

public class GuiUsageRecipe
{
	public static boolean openRecipeGui(String inputId, Object... ingredients)
	{
		return GuiCraftingRecipe.open(API.usageHandlers, true, inputId, ingredients);
	}
}
