// Stand-in for the machines mod: marks the items that are crates.
package forestry.api.recipes;

public interface IGenericCrate
{
}
