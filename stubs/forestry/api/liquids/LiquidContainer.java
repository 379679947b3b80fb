// Stand-in for the machines mod: its registry of liquid containers (cans, capsules, buckets).
package forestry.api.liquids;

import java.util.ArrayList;

import unnamed.aan;

public class LiquidContainer
{
	public static ArrayList registry = new ArrayList();
	public LiquidStack liquid;
	public aan filled;
	public aan empty;

	public LiquidContainer(LiquidStack liquid, aan filled, aan empty)
	{
		this.liquid = liquid;
		this.filled = filled;
		this.empty = empty;
	}
}
