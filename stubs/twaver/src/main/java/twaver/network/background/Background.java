// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.background;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import twaver.web.svg.network.SVGContext;
import twaver.web.svg.network.SVGStruct;

/**
 * What a network draws beneath its elements.
 */
public interface Background {

	void paint(Graphics2D g, double zoom, Rectangle viewportRect);

	/**
	 * The size the background needs, or null when it needs none.
	 */
	Dimension getBackgroundSize();

	SVGStruct toSVG(SVGContext context);
}
