// Stand-in for the machines mod: the Fermenter's recipes.
package forestry.factory;

import forestry.api.liquids.LiquidStack;

import unnamed.aan;

public class MachineFermenter extends Machine
{
	public static class Recipe
	{
		public aan resource;
		public LiquidStack liquid;
		public LiquidStack output;

		public Recipe(aan resource, LiquidStack liquid, LiquidStack output)
		{
			this.resource = resource;
			this.liquid = liquid;
			this.output = output;
		}
	}
}
