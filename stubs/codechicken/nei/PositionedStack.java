// Stand-in for the recipe viewer: a slot of a recipe at (relx, rely), cycling through its items.
package codechicken.nei;

import java.util.List;

import unnamed.aan;

public class PositionedStack
{
	public aan[] items;
	public aan item;
	public int relx;
	public int rely;

	// object is one stack or a list of them
	public PositionedStack(Object object, int x, int y)
	{
		items = object instanceof aan ? new aan[] { (aan)object }
			: (aan[])((List)object).toArray(new aan[0]);
		relx = x;
		rely = y;
		setPermutationToRender(0);
	}

	public void setPermutationToRender(int index)
	{
		item = items[index];
	}
}
