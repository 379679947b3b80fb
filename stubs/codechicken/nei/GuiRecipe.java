// Stand-in for the recipe viewer: the recipe window, with the mouse position inside the recipe.
package codechicken.nei;

import java.awt.Point;
import java.awt.Rectangle;

public class GuiRecipe
{
	public Point mouse;

	public GuiRecipe(int x, int y)
	{
		mouse = new Point(x, y);
	}

	public boolean isMouseOver(PositionedStack stack, int recipe)
	{
		return new Rectangle(stack.relx, stack.rely, 16, 16).contains(mouse);
	}
}
