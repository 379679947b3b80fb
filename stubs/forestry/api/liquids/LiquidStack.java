// Stand-in for the machines mod: an amount of a liquid, the liquid being an item (itemID, itemMeta).
package forestry.api.liquids;

import unnamed.aan;

public class LiquidStack
{
	public int itemID;
	public int liquidAmount;
	public int itemMeta;

	public LiquidStack(int itemID, int liquidAmount, int itemMeta)
	{
		this.itemID = itemID;
		this.liquidAmount = liquidAmount;
		this.itemMeta = itemMeta;
	}

	public LiquidStack copy()
	{
		return new LiquidStack(itemID, liquidAmount, itemMeta);
	}

	public aan asItemStack()
	{
		return new aan(itemID, 1, itemMeta);
	}
}
