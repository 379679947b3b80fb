/*
 * Shows Forestry still recipes in NEI as a liquid-to-liquid conversion. Each entry of the still
 * manager's recipe list becomes a CachedStillRecipe holding input and output tanks, a filled input
 * container as the ingredient, and a can and filled container on the output side. Recipes are
 * loaded by the handler's id, by input or output liquid, or by an item whose liquid is looked up
 * first; result-item lookups also pin the displayed containers to that item. Displayed stacks
 * rotate as the inherited cycleticks counter advances.
 */
package quamenia.nei.forestry;

import codechicken.nei.NEIUtils;
import codechicken.nei.PositionedStack;

import forestry.api.liquids.LiquidStack;
import forestry.api.recipes.RecipeManagers;
import forestry.factory.MachineStill;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

import unnamed.aan;

public class StillRecipeHandler extends ForestryRecipeHandler
{
    /**
     * Input tank on the left at x 30 and output on the right at x 120, both 16 by 58; every cached
     * recipe shares these and the overlay origin.
     */
    static Rectangle inputTank = new Rectangle(30, 4, 16, 58);
    static Rectangle outputTank = new Rectangle(120, 4, 16, 58);
    static Point overlayTank = new Point(176, 0);

    public class CachedStillRecipe extends CachedRecipe
        implements ICachedRecipeWithLiquidTank
    {
        int timePerUnit;
        ArrayList slot_input;
        PositionedStack slot_output;
        PositionedStack slot_can;
        LiquidTank input;
        LiquidTank output;

        public CachedStillRecipe(MachineStill.Recipe recipe)
        {
            // Cache input/output liquid tanks
            this.input = new LiquidTank(recipe.input.copy(), 10000,
                inputTank, overlayTank);
            this.output = new LiquidTank(recipe.output.copy(), 10000,
                outputTank, overlayTank);
            // Scale up amounts if too small
            int multiply = 1;
            // Small recipes are scaled so the input reaches at least 1000 when both sides are
            // under 1000, using one factor for both tanks to keep their ratio. E.g. input 10 and
            // output 3 give multiply = ceil(1000/10) = 100, so the tanks show 1000 and 300; input
            // 300 gives 4, so 1200.
            if (input.liquid.liquidAmount < 1000 && output.liquid.liquidAmount < 1000)
                multiply = (int)Math.ceil(1000.0f/input.liquid.liquidAmount);
            // Both amounts change before generateStacksForLiquid runs below, so the container
            // stacks are built from the scaled values.
            this.input.liquid.liquidAmount *= multiply;
            this.output.liquid.liquidAmount *= multiply;
            // Set time
            this.timePerUnit = recipe.timePerUnit;
            // Calculate input slot positions
            PositionedStack[] input_cont = generateStacksForLiquid(input.liquid, 15, 25, 5, 25);
            // Calculate output slot positions
            PositionedStack[] output_cont = generateStacksForLiquid(output.liquid, 145, 7, 145, 43);
            // Of the two input stacks, placed at (15,25) and (5,25), only index 1 becomes the
            // ingredient; the output pair at (145,7) and (145,43) splits into can (index 0) and
            // filled output (index 1).
            this.slot_input = new ArrayList();
            this.slot_input.add(input_cont[1]);
            this.slot_can = output_cont[0];
            this.slot_output = output_cont[1];
        }

        @Override
        public ArrayList getIngredients()
        {
            // The permutation index advances once every 20 ticks of cycleticks.
            return getCycledIngredients
                (StillRecipeHandler.this.cycleticks / 20, this.slot_input);
        }

        @Override
        public PositionedStack getResult()
        {
            return StillRecipeHandler.this.
                getSeqCycledStack(cycleticks / 20, slot_output);
        }

        @Override
        public ArrayList getOtherStacks()
        {
            ArrayList stacks = new ArrayList();
            // Only the can is an extra stack; the input container at index 0 is never shown.
            if (this.slot_can != null) {
                stacks.add(StillRecipeHandler.this.
                    getSeqCycledStack(cycleticks / 20, slot_can));
            }
            return stacks;           	
        }

		@Override
		public ArrayList getLiquidTanks()
		{
			// The input tank is listed before the output tank.
			ArrayList res = new ArrayList();
			res.add(this.input);
			res.add(this.output);
			return res;
		}

        /**
         * Pins can and output slots to the first output permutation matching the given stack,
         * reading both arrays at the same index i; with no match they keep cycling. Returns this
         * for chaining.
         */
        public CachedStillRecipe replaceMetaOnBottlerSlots(aan ingredient)
        {
            for (int i = 0; i < slot_output.items.length; i++)
                if (NEIUtils.areStacksSameTypeCrafting(ingredient, slot_output.items[i])) {
                	// Update can result stack
                    slot_output.item = slot_output.items[i];
                    // item is the array element itself, so this changes it in place before the
                    // array is cut to that single entry.
                    slot_output.item.b(ingredient.i());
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
    }

    @Override
    public String getRecipeName()
    {
        return "Still";
    }

    // Adds a transfer rectangle so that the user can switch
    // to viewing all the Still recipes
    public void loadTransferRects()
    {
        // Clicking the 15 by 15 area at (72,6) requests forestry.still, which loadCraftingRecipes
        // answers with every still recipe.
        transferRects.add(new RecipeTransferRect(this,
            new Rectangle(72, 6, 15, 15), "forestry.still", new Object[0]));
    }


    /**
     * Generate a recipe for every stillManager.recipes
     * entry whose input is the given input liquid.
     */
    @SuppressWarnings("unchecked")
	@Override
    public void loadUsageRecipes(String inputId, Object... ingredients)
    {
        // Takes exactly one LiquidStack and keeps recipes consuming that liquid; other ids go to
        // the parent.
        if (inputId.equals("liquid") && ingredients.length ==1 && ingredients[0] instanceof LiquidStack)
        {
            LiquidStack t = (LiquidStack)ingredients[0];
        	MachineStill.RecipeManager stillManager = (MachineStill.RecipeManager)RecipeManagers.stillManager;
        	ArrayList<MachineStill.Recipe> recipes = stillManager.recipes;
			for (MachineStill.Recipe irecipe : recipes)
				if (areSameLiquid(t, irecipe.input))
					this.arecipes.add(new CachedStillRecipe(irecipe));
        } else
        	super.loadUsageRecipes(inputId, ingredients);        
    }

    @SuppressWarnings("unchecked")
	@Override
    public void loadCraftingRecipes(String outputId, Object... results)
    {
        // The exact class check keeps subclasses from answering this id with still recipes.
        if (outputId.equals("forestry.still")
                && getClass() == StillRecipeHandler.class)
        {
        	MachineStill.RecipeManager stillManager = (MachineStill.RecipeManager)RecipeManagers.stillManager;
        	ArrayList<MachineStill.Recipe> recipes = stillManager.recipes;
			for (MachineStill.Recipe irecipe : recipes) {
                this.arecipes.add(new CachedStillRecipe(irecipe));
            }
        } else
        if (outputId.equals("liquid") && results.length == 1 && results[0] instanceof LiquidStack)
        {
			// Liquid lookups here match the recipe's output rather than its input.
			LiquidStack t = (LiquidStack) results[0];
			MachineStill.RecipeManager stillManager = (MachineStill.RecipeManager) RecipeManagers.stillManager;
			ArrayList<MachineStill.Recipe> recipes = stillManager.recipes;
			for (MachineStill.Recipe irecipe : recipes)
				if (areSameLiquid(t, irecipe.output))
					this.arecipes.add(new CachedStillRecipe(irecipe));
		} else
			super.loadCraftingRecipes(outputId, results);
    }

    @SuppressWarnings("unchecked")
	@Override
    public void loadCraftingRecipes(aan result)
    {
        // An item with no liquid gives null and adds nothing; otherwise each recipe producing that
        // liquid is added, pinned to the given item's container.
        LiquidStack t = getLiquidStack(result);
        if ( t != null ) {
	        MachineStill.RecipeManager stillManager = (MachineStill.RecipeManager) RecipeManagers.stillManager;
	        ArrayList<MachineStill.Recipe> recipes = stillManager.recipes;
			for (MachineStill.Recipe irecipe : recipes)
				if (areSameLiquid(t, irecipe.output))
					this.arecipes.add(new CachedStillRecipe(irecipe).replaceMetaOnBottlerSlots(result));
        } 
    }

    @SuppressWarnings("unchecked")
	@Override
    public void loadUsageRecipes(aan ingredient)
    {
        // Same matching as the liquid usage lookup but starting from an item; a null liquid adds
        // nothing, and setIngredientPermutation pins the input display to that item.
        LiquidStack t = getLiquidStack(ingredient); 
        
        if ( t != null ) {
	        MachineStill.RecipeManager stillManager = (MachineStill.RecipeManager) RecipeManagers.stillManager;
	        ArrayList<MachineStill.Recipe> recipes = stillManager.recipes;
			for (MachineStill.Recipe irecipe : recipes)
				if (areSameLiquid(t, irecipe.input)) {
					CachedStillRecipe recipe = new CachedStillRecipe(irecipe);
					recipe.setIngredientPermutation(recipe.slot_input, ingredient);
					this.arecipes.add(recipe);
				}
        }
    }

    @Override
    public String getGuiTexture()
    {
    	// Texture path used to draw the still's recipe background.
    	return "/gfx/forestry/gui/still.png";
    }
}
