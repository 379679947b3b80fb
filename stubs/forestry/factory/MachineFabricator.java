// Stand-in for the machines mod: the Fabricator's recipes.
package forestry.factory;

import forestry.api.liquids.LiquidStack;

import unnamed.aan;

public class MachineFabricator extends Machine
{
	public static class Recipe
	{
		public LiquidStack molten;
		public aan plan;
		public aan[] ingredients;
		public aan product;

		public Recipe(LiquidStack molten, aan plan, aan[] ingredients, aan product)
		{
			this.molten = molten;
			this.plan = plan;
			this.ingredients = ingredients;
			this.product = product;
		}
	}
}
