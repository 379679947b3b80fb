// Stand-in for the game's mod loader: the annotation that names a plug-in's package.
package unnamed;

public @interface Packager
{
	String getName();
	String getVersion();
	String getClasses();
	String getBaseDirectories();
}
