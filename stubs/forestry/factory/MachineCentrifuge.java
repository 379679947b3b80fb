// Stand-in for the machines mod: the Centrifuge's recipes.
package forestry.factory;

import unnamed.aan;

public class MachineCentrifuge extends Machine
{
	public static class Recipe
	{
		public aan resource;
		public aan[] products;
		public int[] chances;

		public Recipe(aan resource, aan[] products, int[] chances)
		{
			this.resource = resource;
			this.products = products;
			this.chances = chances;
		}
	}
}
