// Stand-in for the machines mod: the recipe managers of its machines.
package forestry.api.recipes;

import forestry.factory.Machine;

public class RecipeManagers
{
	/**
	 * Here each manager is a bare recipe list created when the class loads; in Forestry these
	 * fields stay null until the mod sets them.
	 */
	public static Machine.RecipeManager squeezerManager = new Machine.RecipeManager();
	public static Machine.RecipeManager stillManager = new Machine.RecipeManager();
	public static Machine.RecipeManager fabricatorManager = new Machine.RecipeManager();
	public static Machine.RecipeManager carpenterManager = new Machine.RecipeManager();
	public static Machine.RecipeManager centrifugeManager = new Machine.RecipeManager();
	public static Machine.RecipeManager fermenterManager = new Machine.RecipeManager();
}
