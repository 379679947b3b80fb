// Stand-in for the recipe viewer's renderer: records what it is asked to draw.
package codechicken.nei;

import java.util.ArrayList;

import unnamed.aan;

public class GuiManager
{
	public ArrayList drawn = new ArrayList();

	public void bindTexture(String texture)
	{
		drawn.add("texture " + texture);
	}

	public void drawTexturedModalRect(int x, int y, int tx, int ty, int w, int h)
	{
		drawn.add("rect " + x + "," + y + " from " + tx + "," + ty + " size " + w + "x" + h);
	}

	// Tiles the stack's icon over the area
	public void drawIcon(aan stack, int x, int y, int w, int h)
	{
		drawn.add("icon " + stack.q().get(0) + " " + x + "," + y + " size " + w + "x" + h);
	}
}
