// Stand-in for the outside library twaver, written from the project's callers.
package twaver.web.svg.network;

import java.awt.Rectangle;

/**
 * What a network part needs to write itself as SVG: the area written.
 */
public class SVGContext {

	private final Rectangle bounds;

	public SVGContext(Rectangle bounds) {
		this.bounds = bounds;
	}

	public Rectangle getBounds() {
		return bounds;
	}
}
