// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.background;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import twaver.web.svg.network.SVGContext;
import twaver.web.svg.network.SVGStruct;

/**
 * Fills the visible area with one color.
 */
public class ColorBackground extends AbstractBackground {

	private final Color color;

	public ColorBackground(Color color) {
		this.color = color;
	}

	public Color getColor() {
		return color;
	}

	public void paint(Graphics2D g, double zoom, Rectangle viewportRect) {
		g.setColor(color);
		g.fill(viewportRect);
	}

	public void paintContent(Graphics2D g, double zoom, Rectangle viewportRect) {
	}

	public SVGStruct toSVG(SVGContext context) {
		Rectangle r = context.getBounds();
		return new SVGStruct("<rect x=\"" + r.x + "\" y=\"" + r.y + "\" width=\"" + r.width + "\" height=\"" + r.height
				+ "\" fill=\"#" + Integer.toHexString(color.getRGB() & 0xffffff) + "\"/>");
	}
}
