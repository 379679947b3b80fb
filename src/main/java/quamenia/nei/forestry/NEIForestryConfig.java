/*
 * Hooks Forestry content into NEI when NEI calls loadConfig: it registers recipe and usage
 * handlers for six Forestry machines, then adjusts the item list. After registration, hideExtra
 * trims item variants, addSubsets groups related items into named subsets, and fixApiaristPipe
 * gives one pipe item a display name when it has none. The three helpers share no fields; each
 * builds what it needs from ForestryBlock, ItemInterface and the yr.e table.
 */
package quamenia.nei.forestry;

import codechicken.nei.API;
import codechicken.nei.IConfigureNEI;
import codechicken.nei.MultiItemRange;

import forestry.api.core.ForestryBlock;
import forestry.api.core.ItemInterface;
import forestry.api.recipes.IGenericCrate;

import unnamed.Packager;
import unnamed.aan;
import unnamed.yr;

@Packager(
    getName="NEI_ForestryPlugin", 
    getVersion="1.1.2.20", 
    getClasses="quamenia.nei.forestry", 
    getBaseDirectories="NEI.Plugins")
public class NEIForestryConfig implements IConfigureNEI
{
	@Override
	public void loadConfig()
	{
		// Each machine gets two separate handler instances, one registered for recipe (output)
		// lookups and one for usage (input) lookups.
		API.registerRecipeHandler(new FabricatorRecipeHandler());
		API.registerUsageHandler(new FabricatorRecipeHandler());
		API.registerRecipeHandler(new CarpenterRecipeHandler());
		API.registerUsageHandler(new CarpenterRecipeHandler());
		API.registerRecipeHandler(new CentrifugeRecipeHandler());
		API.registerUsageHandler(new CentrifugeRecipeHandler());
		API.registerRecipeHandler(new SqueezerRecipeHandler());
		API.registerUsageHandler(new SqueezerRecipeHandler());
		API.registerRecipeHandler(new StillRecipeHandler());
		API.registerUsageHandler(new StillRecipeHandler());
        API.registerRecipeHandler(new FermenterRecipeHandler());
        API.registerUsageHandler(new FermenterRecipeHandler());

		hideExtra();
		addSubsets();
		fixApiaristPipe();
	}

	/**
	 * Reads the static pipeItemsPropolis field by reflection, so the plugin still loads without
	 * the Forestry pipes class: Class.forName and getField throw, and the empty catch below
	 * swallows that along with any other Exception, such as a failed cast or an empty q() list.
	 */
	public void fixApiaristPipe()
	{
		try {
			aan pipePropolis = new aan(
                (yr) Class.forName("forestry.pipes.ForestryPipesCore").
                    getField("pipeItemsPropolis").
                    get(null), 1, 0);
			// The first entry of q() is taken as the current name, and the override is applied
			// only when it is empty, so an item that already has a name keeps it.
			String name = (String)pipePropolis.q().get(0);
			if (name.length() == 0)
				API.setOverrideName(pipePropolis.c,
					pipePropolis.i(), "Apiarist's Pipe");
		} catch (Exception ex) {
		}
	}

	/**
	 * Blocks are identified by the bO field of ForestryBlock entries and items by the c field of
	 * what ItemInterface.getItem returns; every setMaxDamageException call here passes 0 as the
	 * limit.
	 */
	public void hideExtra()
	{
		// Hide extra item variants and unused bee items
		API.setMaxDamageException(ForestryBlock.candle.bO, 0);
        API.setMaxDamageException(ForestryBlock.stump.bO, 0);
		API.setMaxDamageException(ItemInterface.getItem("letters").c, 0);
		API.setMaxDamageException(ItemInterface.getItem("pipette").c, 0);
		// These five bee-related ids go to hideItem with no damage value, unlike the calls around
		// them.
		API.hideItem(ItemInterface.getItem("tent").c);
		API.hideItem(ItemInterface.getItem("beeQueen").c);
		API.hideItem(ItemInterface.getItem("beeDrone").c);
		API.hideItem(ItemInterface.getItem("beePrincess").c);
		API.hideItem(ItemInterface.getItem("beeQueenGE").c);
		// Hide extra backpacks
		API.setMaxDamageException(ItemInterface.getItem("apiaristBackpack").c, 0);
		API.setMaxDamageException(ItemInterface.getItem("minerBackpack").c, 0);
		API.setMaxDamageException(ItemInterface.getItem("diggerBackpack").c, 0);
		API.setMaxDamageException(ItemInterface.getItem("foresterBackpack").c, 0);
		API.setMaxDamageException(ItemInterface.getItem("hunterBackpack").c, 0);
		API.setMaxDamageException(ItemInterface.getItem("builderBackpack").c, 0);
        API.setMaxDamageException(ItemInterface.getItem("adventurerBackpack").c, 0);
        // Hide Extra backpacks
		API.setMaxDamageException(ItemInterface.getItem("minerBackpackT2").c, 0);
		API.setMaxDamageException(ItemInterface.getItem("diggerBackpackT2").c, 0);
		API.setMaxDamageException(ItemInterface.getItem("foresterBackpackT2").c, 0);
		API.setMaxDamageException(ItemInterface.getItem("hunterBackpackT2").c, 0);
		API.setMaxDamageException(ItemInterface.getItem("builderBackpackT2").c, 0);
        API.setMaxDamageException(ItemInterface.getItem("adventurerBackpackT2").c, 0);
	}

	/**
	 * Builds seven ranges and registers each under a dotted name, which NEI nests into Forestry
	 * sub-groups in its subset menu. Liquid containers are added one getItem result at a time,
	 * keeping each variant separate, while the bee ranges take a whole id through c.
	 */
	public void addSubsets()
	{
		MultiItemRange crated = new MultiItemRange();
		MultiItemRange can = new MultiItemRange();
		MultiItemRange waxCapsule = new MultiItemRange();
		MultiItemRange refractoryCapsule = new MultiItemRange();
		MultiItemRange beeDrone = new MultiItemRange();
		MultiItemRange beePrincess = new MultiItemRange();
		MultiItemRange beeComb = new MultiItemRange();
		// Keeps every yr.e entry implementing IGenericCrate; instanceof is false for null, so
		// empty slots in the array are skipped without a separate check.
		for (yr i : yr.e) {
			if (i instanceof IGenericCrate) {
				crated.add(i.bQ);
			}
		}
		can.add(ItemInterface.getItem("canWater"));
        can.add(ItemInterface.getItem("canBiomass"));
        can.add(ItemInterface.getItem("canBiofuel"));
        can.add(ItemInterface.getItem("canOil"));
        can.add(ItemInterface.getItem("canFuel"));
        can.add(ItemInterface.getItem("canLava"));
        can.add(ItemInterface.getItem("canSeedOil"));
        can.add(ItemInterface.getItem("canHoney"));
        can.add(ItemInterface.getItem("canJuice"));
		refractoryCapsule.add(ItemInterface.getItem("refractoryWater"));
        refractoryCapsule.add(ItemInterface.getItem("refractoryBiomass"));
        refractoryCapsule.add(ItemInterface.getItem("refractoryBiofuel"));
        refractoryCapsule.add(ItemInterface.getItem("refractoryOil"));
        refractoryCapsule.add(ItemInterface.getItem("refractoryFuel"));
        refractoryCapsule.add(ItemInterface.getItem("refractoryLava"));
        refractoryCapsule.add(ItemInterface.getItem("refractorySeedOil"));
        refractoryCapsule.add(ItemInterface.getItem("refractoryHoney"));
        refractoryCapsule.add(ItemInterface.getItem("refractoryJuice"));
        // Wax capsules list eight liquids with no lava entry, while cans and refractory capsules
        // list nine.
        waxCapsule.add(ItemInterface.getItem("waxCapsuleWater"));
        waxCapsule.add(ItemInterface.getItem("waxCapsuleBiomass"));
        waxCapsule.add(ItemInterface.getItem("waxCapsuleBiofuel"));
        waxCapsule.add(ItemInterface.getItem("waxCapsuleOil"));
        waxCapsule.add(ItemInterface.getItem("waxCapsuleFuel"));
        waxCapsule.add(ItemInterface.getItem("waxCapsuleSeedOil"));
        waxCapsule.add(ItemInterface.getItem("waxCapsuleHoney"));
        waxCapsule.add(ItemInterface.getItem("waxCapsuleJuice"));
		beeDrone.add(ItemInterface.getItem("beeDroneGE").c);
		beePrincess.add(ItemInterface.getItem("beePrincessGE").c);
		beeComb.add(ItemInterface.getItem("beeComb").c);
		// Ranges are registered only after all seven are filled.
		API.addSetRange("Forestry.Bees.Drones", beeDrone);
		API.addSetRange("Forestry.Bees.Princesses", beePrincess);
		API.addSetRange("Forestry.Bees.Combs", beeComb);
		API.addSetRange("Forestry.Crated", crated);
        API.addSetRange("Forestry.Liquids.Cans", can);
        API.addSetRange("Forestry.Liquids.Wax Capsules", waxCapsule);
        API.addSetRange("Forestry.Liquids.Refractory", refractoryCapsule);
	}
}
