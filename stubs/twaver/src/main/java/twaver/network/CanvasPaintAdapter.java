// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network;

import java.awt.Graphics;

/**
 * Told when a network canvas has been painted; does nothing until overridden.
 */
public class CanvasPaintAdapter {

	public void afterPaint(Graphics g) {
	}
}
