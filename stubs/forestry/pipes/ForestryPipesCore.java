// Stand-in for the machines mod's pipes module.
package forestry.pipes;

import unnamed.yr;

public class ForestryPipesCore
{
	public static yr pipeItemsPropolis;
}
