// Stand-in for the machines mod: the Still's recipes.
package forestry.factory;

import forestry.api.liquids.LiquidStack;

public class MachineStill extends Machine
{
	public static class Recipe
	{
		public int timePerUnit;
		public LiquidStack input;
		public LiquidStack output;

		public Recipe(int timePerUnit, LiquidStack input, LiquidStack output)
		{
			this.timePerUnit = timePerUnit;
			this.input = input;
			this.output = output;
		}
	}
}
