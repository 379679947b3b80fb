// Stand-in for the recipe viewer: stack comparison.
package codechicken.nei;

import unnamed.aan;

public class NEIUtils
{
	// Same id, and same damage or either damage the wildcard -1
	public static boolean areStacksSameTypeCrafting(aan a, aan b)
	{
		return a.c == b.c && (a.i() == b.i() || a.i() == -1 || b.i() == -1);
	}
}
