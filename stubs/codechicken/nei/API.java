// Stand-in for the recipe viewer: its plug-in API, which records what each call is given.
package codechicken.nei;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class API
{
	public static ArrayList recipeHandlers = new ArrayList();
	public static ArrayList usageHandlers = new ArrayList();
	public static LinkedHashMap overrideNames = new LinkedHashMap();
	public static LinkedHashMap maxDamageExceptions = new LinkedHashMap();
	public static ArrayList hiddenItems = new ArrayList();
	public static LinkedHashMap setRanges = new LinkedHashMap();

	/**
	 * These calls only record their arguments for tests to read; NEI's own API applies them to the
	 * viewer.
	 */
	public static void registerRecipeHandler(TemplateRecipeHandler handler)
	{
		recipeHandlers.add(handler);
	}

	public static void registerUsageHandler(TemplateRecipeHandler handler)
	{
		usageHandlers.add(handler);
	}

	public static void setOverrideName(int id, int damage, String name)
	{
		overrideNames.put(id + ":" + damage, name);
	}

	public static void setMaxDamageException(int id, int max)
	{
		maxDamageExceptions.put(id, max);
	}

	public static void hideItem(int id)
	{
		hiddenItems.add(id);
	}

	public static void addSetRange(String name, MultiItemRange range)
	{
		setRanges.put(name, range);
	}
}
