// Stand-in for the machines mod: what its machines share, the manager of their recipes.
package forestry.factory;

import java.util.ArrayList;

public class Machine
{
	public static class RecipeManager
	{
		public ArrayList recipes = new ArrayList();
	}
}
