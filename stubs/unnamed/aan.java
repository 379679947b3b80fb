// Stand-in for the game: an item stack (c the item id, a the stack size, d the damage).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class aan
{
	public int c;
	public int a;
	int d;

	public aan(int id, int size, int damage)
	{
		c = id;
		a = size;
		d = damage;
	}

	public aan(yr item, int size, int damage)
	{
		this(item.bQ, size, damage);
	}

	public int i()
	{
		return d;
	}

	public void b(int damage)
	{
		d = damage;
	}

	public aan k()
	{
		return new aan(c, a, d);
	}

	// The tooltip lines; the first is the item's display name
	public List q()
	{
		List lines = new ArrayList();
		lines.add(yr.e[c].name);
		return lines;
	}
}
