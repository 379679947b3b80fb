// Stand-in for the machines mod: its item registry, which holds every item asked for by name.
package forestry.api.core;

import java.util.HashMap;

import unnamed.aan;
import unnamed.yr;

public class ItemInterface
{
	static HashMap items = new HashMap();

	public static aan getItem(String name)
	{
		if (!items.containsKey(name))
			items.put(name, new aan(new yr(name), 1, 0));
		return ((aan)items.get(name)).k();
	}
}
