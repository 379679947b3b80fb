// Stand-in for the recipe viewer: the recipe lookup a player starts, and the handlers it shows.
package codechicken.nei;

import java.util.ArrayList;

public class GuiCraftingRecipe
{
	// The handlers that found recipes in the last lookup
	public static ArrayList currenthandlers = new ArrayList();

	public static boolean openRecipeGui(String outputId, Object... results)
	{
		return open(API.recipeHandlers, false, outputId, results);
	}

	static boolean open(ArrayList handlers, boolean usage, String id, Object[] things)
	{
		currenthandlers = new ArrayList();
		for (Object o : handlers) {
			TemplateRecipeHandler handler = (TemplateRecipeHandler)o;
			handler = usage ? handler.getUsageHandler(id, things) : handler.getRecipeHandler(id, things);
			if (!handler.arecipes.isEmpty())
				currenthandlers.add(handler);
		}
		return !currenthandlers.isEmpty();
	}
}
