// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.inputhandler;

import java.awt.Point;
import java.awt.event.MouseEvent;

import twaver.network.TNetwork;

/**
 * Handles the mouse on a network's canvas; the events are in canvas (zoomed) coordinates.
 */
public class InputHandler {

	protected TNetwork network;

	public InputHandler(TNetwork network) {
		this.network = network;
	}

	public TNetwork getNetwork() {
		return network;
	}

	/**
	 * The event's point in the network's logical (unzoomed) coordinates.
	 */
	protected Point toLogical(MouseEvent e) {
		return network.toLogical(e.getPoint());
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseMoved(MouseEvent e) {
	}
}
