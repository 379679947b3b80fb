// Stand-in for the game: an item, registered in yr.e under the next free id.
package unnamed;

public class yr
{
	public static yr[] e = new yr[32000];
	static int nextId = 256;
	public final int bQ;
	public final String name;

	public yr(String name)
	{
		this.bQ = nextId++;
		this.name = name;
		e[bQ] = this;
	}
}
