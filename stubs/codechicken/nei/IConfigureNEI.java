// Stand-in for the recipe viewer: what a plug-in's config class implements.
package codechicken.nei;

public interface IConfigureNEI
{
	public void loadConfig();
}
