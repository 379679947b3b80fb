// Stand-in for the machines mod: the blocks the plug-in names.
package forestry.api.core;

import unnamed.amj;

public class ForestryBlock
{
	public static amj candle = new amj("candle");
	public static amj stump = new amj("stump");
}
