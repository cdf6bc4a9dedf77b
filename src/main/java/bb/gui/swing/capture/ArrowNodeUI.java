/*
 * Paints an ArrowNode as a curved arrow fitted to its bounds: a Bézier body from near the top-left
 * corner to the bottom-right, then two short barbs at that corner.
 */
package bb.gui.swing.capture;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

import twaver.ResizableNode;
import twaver.network.TNetwork;
import twaver.network.ui.ResizableNodeUI;

public class ArrowNodeUI extends ResizableNodeUI
{
	public ArrowNodeUI(TNetwork network, ResizableNode node)
	{
		super(network, node);
	}

	protected void paintCustomDraw(Graphics2D g2d)
	{
		// Saved so the antialias setting is restored afterwards and does not carry over to other
		// elements drawn with the same Graphics2D.
		Object oldHinds = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		if (customDrawAntialias)
		{
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		}
		else
		{
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		}
		Shape shape = createShape();
		Color color = getStateOutlineColor();
		paintCustomDrawBody(g2d, shape);
		paintCustomDrawOutline(g2d, shape);
		paintCustomDrawStateOutline(g2d, shape, color);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHinds);
	}

	private Shape createShape()
	{
		Rectangle bounds = getUIBounds();
		GeneralPath path = new GeneralPath();
		// The start offset is a tenth of the height, so it stays inside the node wherever the
		// node sits.
		path.moveTo(bounds.x, bounds.y + bounds.height / 10);
		// Control points sit near one quarter and three quarters of the diagonal, shifted right by
		// a tenth of the height and up by a tenth of the width; integer division rounds them, e.g.
		// width 10 gives 10/4*3 = 6, not 7.
		path.curveTo(bounds.x + bounds.width / 4 + bounds.height / 10, bounds.y + bounds.height / 4 - bounds.width / 10, bounds.x + bounds.width / 4 * 3 + bounds.height / 10,
				bounds.y + bounds.height / 4 * 3 - bounds.width / 10, bounds.x + bounds.width, bounds.y + bounds.height);

		// Barbs scale to a fifth of the box but never go below 20, e.g. a 60x200 node gives 20 by
		// 40.
		int arrowSizeX = bounds.width / 5;
		arrowSizeX = Math.max(arrowSizeX, 20);

		int arrowSizeY = bounds.height / 5;
		arrowSizeY = Math.max(arrowSizeY, 20);

		path.quadTo(bounds.x + bounds.width - arrowSizeX / 3, bounds.y + bounds.height - arrowSizeY / 2, bounds.x + bounds.width - arrowSizeX, bounds.y + bounds.height - arrowSizeY / 2);

		// Jumps back to the tip so the second barb starts there without a connecting line.
		path.moveTo(bounds.x + bounds.width, bounds.y + bounds.height);

		// For the 60x200 node this barb ends 10 left of and 80 above the tip.
		path.quadTo(bounds.x + bounds.width - arrowSizeX / 4, bounds.y + bounds.height - arrowSizeY / 2, bounds.x + bounds.width - arrowSizeX / 2, bounds.y + bounds.height - arrowSizeY * 2);

		return path;
	}
}
