// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network;

import java.awt.Graphics2D;

/**
 * Draws over a network's elements.
 */
public interface CanvasMarker {

	void mark(Graphics2D g2d);
}
