// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.background;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import twaver.web.svg.network.SVGContext;
import twaver.web.svg.network.SVGStruct;

/**
 * A background that subclasses paint in paintContent, in the network's logical coordinates.
 */
public abstract class AbstractBackground implements Background {

	public void paint(Graphics2D g, double zoom, Rectangle viewportRect) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.scale(zoom, zoom);
		paintContent(g2, zoom, viewportRect);
		g2.dispose();
	}

	public abstract void paintContent(Graphics2D g, double zoom, Rectangle viewportRect);

	public Dimension getBackgroundSize() {
		return null;
	}

	public SVGStruct toSVG(SVGContext context) {
		return null;
	}
}
