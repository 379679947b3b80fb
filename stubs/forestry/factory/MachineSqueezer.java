// Stand-in for the machines mod: the Squeezer's recipes.
package forestry.factory;

import forestry.api.liquids.LiquidStack;

import unnamed.aan;

public class MachineSqueezer extends Machine
{
	public static class Recipe
	{
		public int timePerItem;
		public aan[] resources;
		public LiquidStack liquid;
		public aan remnants;
		public int chance;

		public Recipe(int timePerItem, aan[] resources, LiquidStack liquid, aan remnants, int chance)
		{
			this.timePerItem = timePerItem;
			this.resources = resources;
			this.liquid = liquid;
			this.remnants = remnants;
			this.chance = chance;
		}
	}
}
