// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.inputhandler;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import twaver.network.TNetwork;

/**
 * Selects the elements inside a rectangle dragged from an empty spot.
 */
public class SelectionInputHandler extends InputHandler {

	private Point start;

	public SelectionInputHandler(TNetwork network) {
		super(network);
	}

	public void mousePressed(MouseEvent e) {
		start = SwingUtilities.isLeftMouseButton(e) && network.getElementPhysicalAt(e.getPoint()) == null ? toLogical(e)
				: null;
	}

	public void mouseDragged(MouseEvent e) {
		if (start != null) {
			network.setRubberBand(rectangle(start, toLogical(e)));
		}
	}

	public void mouseReleased(MouseEvent e) {
		if (start == null) {
			return;
		}
		Rectangle band = rectangle(start, toLogical(e));
		network.setRubberBand(null);
		start = null;
		if (band.width > 2 || band.height > 2) {
			for (Object o : network.getElementsAt(band, true)) {
				if (network.isSelectable((twaver.Element) o)) {
					network.getDataBox().getSelectionModel().appendSelection((twaver.Element) o);
				}
			}
		}
	}

	static Rectangle rectangle(Point a, Point b) {
		return new Rectangle(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.abs(a.x - b.x), Math.abs(a.y - b.y));
	}
}
