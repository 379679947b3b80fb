// Stand-in for the recipe viewer: the items of a subset, a damage of -1 standing for every damage.
package codechicken.nei;

import java.util.ArrayList;

import unnamed.aan;

public class MultiItemRange
{
	public ArrayList stacks = new ArrayList();

	public void add(int id)
	{
		stacks.add(new aan(id, 1, -1));
	}

	public void add(aan stack)
	{
		stacks.add(stack);
	}
}
