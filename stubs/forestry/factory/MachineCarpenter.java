// Stand-in for the machines mod: the Carpenter's recipes.
package forestry.factory;

import forestry.api.liquids.LiquidStack;

import unnamed.aan;

public class MachineCarpenter extends Machine
{
	public static class Recipe
	{
		public LiquidStack liquid;
		public aan box;
		public aan[] ingredients;
		public aan product;

		public Recipe(LiquidStack liquid, aan box, aan[] ingredients, aan product)
		{
			this.liquid = liquid;
			this.box = box;
			this.ingredients = ingredients;
			this.product = product;
		}
	}
}
