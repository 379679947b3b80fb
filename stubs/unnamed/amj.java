// Stand-in for the game: a block type, bO its block id (which is also its item's id).
package unnamed;

public class amj
{
	public final int bO;

	public amj(String name)
	{
		bO = new yr(name).bQ;
	}
}
