/*
 * Shows Forestry squeezer recipes in NEI. Each entry of the squeezer manager's recipe list is
 * wrapped in a CachedSqueezerRecipe that lays out up to nine input stacks on a 3x3 grid, a liquid
 * output tank, an empty-can and filled-container pair, and an optional remnants stack. The loader
 * methods fill the inherited arecipes list by the handler's own id, by liquid, by result item or
 * by ingredient, and drawExtras and handleTooltip read entries back from it by index. Displayed
 * stacks rotate through their permutations as the inherited cycleticks counter advances.
 */
package quamenia.nei.forestry;

import codechicken.nei.GuiManager;
import codechicken.nei.GuiRecipe;
import codechicken.nei.NEIUtils;
import codechicken.nei.PositionedStack;

import forestry.api.liquids.LiquidStack;
import forestry.api.recipes.RecipeManagers;
import forestry.factory.MachineSqueezer;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.aan;

public class SqueezerRecipeHandler extends ForestryRecipeHandler
{
    /**
     * Shared by every cached recipe: the tank's place in the recipe view (16 by 58 at 80,4) and
     * the overlay's texture origin.
     */
    static Rectangle outputTank = new Rectangle(80, 4, 16, 58);
    static Point overlayTank = new Point(176, 0);

    /**
     * Column and row for each ingredient index, filled row by row; only nine entries exist, so a
     * recipe with more than nine resources throws ArrayIndexOutOfBoundsException in
     * setIngredients.
     */
    static final int stackorder[][] = {
        { 0, 0 }, { 1, 0 }, { 2, 0 },
        { 0, 1 }, { 1, 1 }, { 2, 1 },
        { 0, 2 }, { 1, 2 }, { 2, 2 }
    };

    public class CachedSqueezerRecipe extends CachedRecipe
        implements ICachedRecipeWithLiquidTank
    {
        ArrayList ingredients;
        int timePerItem;
        /**
         * Kept for the remnants tooltip, and it also decides whether remnants is built at all.
         */
        int chance;
        PositionedStack slot_output;
        PositionedStack slot_can;
        PositionedStack remnants;
        LiquidTank output;

        public CachedSqueezerRecipe(MachineSqueezer.Recipe recipe)
        {
            ingredients = new ArrayList();
            setIngredients(Arrays.asList(recipe.resources));
            // Cache output liquid tank
            output = new LiquidTank(recipe.liquid.copy(), 10000,
                outputTank, overlayTank);
            this.timePerItem = recipe.timePerItem;
            this.chance = recipe.chance;
            // Calculate output can slot positions
            PositionedStack containers[] = generateStacksForLiquid(output.liquid, 101, 44, 135, 44);
            // generateStacksForLiquid is given two positions, (101,44) and (135,44); index 0 is
            // kept as the can slot and index 1 as the filled output.
            this.slot_can = containers[0];
            this.slot_output = containers[1];
            // Calculate remnants slot positions
            this.remnants = null;
            // Remnants appear only when the recipe has them and chance is above 0; otherwise the
            // field stays null, which getOtherStacks and handleTooltip check for.
            if (recipe.remnants != null && recipe.chance > 0) {
                this.remnants = new PositionedStack(recipe.remnants.k(), 118, 8);
            }
        }

        /**
         * Appends, without clearing, one PositionedStack per item at x = 14 + column*18, y = 7 +
         * row*18; e.g. the fifth item, index 4, maps to {1,1} and lands at (32,25).
         */
        public void setIngredients(List items)
        {
            for (int ingred = 0; ingred < items.size(); ingred++) {
                this.ingredients.add(new PositionedStack(((aan)items.get(ingred)).k(),
                    14 + stackorder[ingred][0] *18, 7 + stackorder[ingred][1] * 18));
            }        
        }
               	
        /**
         * Pins both container slots to the first output permutation matching the given stack. The
         * can and output arrays are read at the same index i, so they must line up one to one. If
         * nothing matches, both slots keep cycling as built. Returns this so callers can chain it
         * onto the constructor.
         */
        public CachedSqueezerRecipe replaceMetaOnBottlerSlots(aan ingredient)
        {
            for (int i = 0; i < slot_output.items.length; i++)
                if (NEIUtils.areStacksSameTypeCrafting(ingredient, slot_output.items[i])) {
                	// Update can result stack
                    slot_output.item = slot_output.items[i];
                    // item is the array element itself, so b(ingredient.i()) changes that element
                    // in place.
                    slot_output.item.b(ingredient.i());
                    // Leaving a single entry stops the slot from cycling to other containers.
                    slot_output.items = new aan[] { slot_output.item };
                    slot_output.setPermutationToRender(0);
                    // Update can input stack
	                slot_can.item = slot_can.items[i];
	                slot_can.items = new aan[] { slot_can.item };
	                slot_can.setPermutationToRender(0);
	                break;
                }
            return this;
        }   

        @Override
        public ArrayList getIngredients()
        {
            // Dividing by 20 advances the shown permutation once every 20 ticks; e.g. 45 ticks
            // gives index 2.
            return getCycledIngredients
                (SqueezerRecipeHandler.this.cycleticks / 20, this.ingredients);
        }

        public boolean contains(aan ingredient)
        {
            return contains(this.ingredients, ingredient);
        }

        @Override
        public PositionedStack getResult()
        {
            return SqueezerRecipeHandler.this.
                getSeqCycledStack(cycleticks / 20, slot_output);
        }

        @Override
        public ArrayList getOtherStacks()
        {
            ArrayList stacks = new ArrayList();
            // Remnants come first, then the can, each only when present.
            if (this.remnants != null) {
                stacks.add(this.remnants);
            }
            if (this.slot_can != null) {
                stacks.add(SqueezerRecipeHandler.this.
                    getSeqCycledStack(cycleticks / 20, slot_can));
            }
            return stacks;           	
        }
        
		@Override
		public ArrayList getLiquidTanks()
		{
			ArrayList res = new ArrayList();
			res.add(this.output);
			return res;
		}
    }

    // Adds a chance tooltip for the remnants slot
    @Override
    public List handleTooltip(GuiRecipe guiRecipe, List currenttip, int recipe)
    {
        // Parent tooltip lines come first; the chance line is appended only while the cursor is
        // over this recipe's remnants slot.
        currenttip = super.handleTooltip(guiRecipe, currenttip, recipe);
        // Every add in this class stores a CachedSqueezerRecipe, which this cast relies on.
        CachedSqueezerRecipe crecipe = (CachedSqueezerRecipe)this.arecipes.get(recipe);
        // Add tooltip for remnants slot
        if (crecipe.remnants != null &&
            guiRecipe.isMouseOver(crecipe.remnants, recipe)) {
            addChanceTooltip(currenttip, crecipe.chance);
        }
        return currenttip;
    }

    @Override
    public String getRecipeName()
    {
        return "Squeezer";
    }

    // Adds a transfer rectangle so that the user can switch
    // to viewing all the Squeezer recipes
    public void loadTransferRects()
    {
        // Clicking the 15 by 15 area at (98,9) requests the forestry.squeezer id, which
        // loadCraftingRecipes answers with every squeezer recipe.
        transferRects.add(new RecipeTransferRect(this,
            new Rectangle(98, 9, 15, 15), "forestry.squeezer", new Object[0]));
    }

    /**
     * Loads all Squeezer recipes, or those producing the given liquid.
     */
    @SuppressWarnings("unchecked")
	@Override
    public void loadCraftingRecipes(String outputId, Object... results)
    {
        // The exact class check keeps a subclass from answering this id with squeezer recipes.
        if (outputId.equals("forestry.squeezer")
            && getClass() == SqueezerRecipeHandler.class)
        {
			MachineSqueezer.RecipeManager squeezerManager = (MachineSqueezer.RecipeManager)RecipeManagers.squeezerManager;
        	ArrayList<MachineSqueezer.Recipe> recipes = squeezerManager.recipes;
            for (MachineSqueezer.Recipe irecipe : recipes) {
                this.arecipes.add(new CachedSqueezerRecipe(irecipe));
            }
		} 
        else 
        if (outputId.equals("liquid") && results.length == 1 && results[0] instanceof LiquidStack) 
        {
        	MachineSqueezer.RecipeManager squeezerManager = (MachineSqueezer.RecipeManager)RecipeManagers.squeezerManager;
            ArrayList<MachineSqueezer.Recipe> recipes = squeezerManager.recipes;
            // Only a single LiquidStack argument is accepted, and each recipe whose output liquid
            // matches it is kept.
            LiquidStack t = (LiquidStack) results[0];
			for (MachineSqueezer.Recipe irecipe : recipes)
				if (areSameLiquid(t, irecipe.liquid))
					this.arecipes.add(new CachedSqueezerRecipe(irecipe));
		} else {
            // Any other id is left to the parent handler.
            super.loadCraftingRecipes(outputId, results);
		}
    }

    @SuppressWarnings("unchecked")
	@Override
    public void loadCraftingRecipes(aan result)
    {
    	MachineSqueezer.RecipeManager squeezerManager = (MachineSqueezer.RecipeManager)RecipeManagers.squeezerManager;
    	ArrayList<MachineSqueezer.Recipe> recipes = squeezerManager.recipes;
        // A recipe matches when the item equals its remnants or when the liquid read from the item
        // equals its output; matches are then pinned to the item's container through
        // replaceMetaOnBottlerSlots.
        LiquidStack t = getLiquidStack(result); 
		for (MachineSqueezer.Recipe irecipe : recipes)
			if ((irecipe.remnants != null && NEIUtils.areStacksSameTypeCrafting(irecipe.remnants, result)) 
				|| areSameLiquid(t, irecipe.liquid))
				this.arecipes.add(new CachedSqueezerRecipe(irecipe).replaceMetaOnBottlerSlots(result));
    }

    @SuppressWarnings("unchecked")
	@Override
    public void loadUsageRecipes(aan ingredient)
    {
    	MachineSqueezer.RecipeManager squeezerManager = (MachineSqueezer.RecipeManager)RecipeManagers.squeezerManager;
    	ArrayList<MachineSqueezer.Recipe> recipes = squeezerManager.recipes;
		for (MachineSqueezer.Recipe irecipe : recipes) {
			// A cached recipe is built for each entry so its ingredient list can be searched; only
			// matches are kept, with their display pinned to the looked-up ingredient.
			CachedSqueezerRecipe recipe = new CachedSqueezerRecipe(irecipe);
			if (recipe.contains(ingredient)) {
				recipe.setIngredientPermutation(recipe.ingredients, ingredient);
                this.arecipes.add(recipe);
			}
		}
    }

    @Override
    public void drawExtras(GuiManager gui, int recipe)
    {
        // The bar sits at (70,9), is cut from the texture at (176,60) in a 43 by 18 region, and
        // its length in ticks is timePerItem*5; e.g. 20 gives 100.
        drawProgressBar(gui, 70, 9, 176, 60, 43, 18,
            ((CachedSqueezerRecipe)this.arecipes.get(recipe)).timePerItem*5, 0);
    }

    @Override
    public String getGuiTexture()
    {
    	return "/gfx/forestry/gui/squeezer.png";
    }
}
