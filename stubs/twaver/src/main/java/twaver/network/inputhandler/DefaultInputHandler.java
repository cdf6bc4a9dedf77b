// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.inputhandler;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import twaver.BaseElement;
import twaver.Element;
import twaver.network.InteractionEvent;
import twaver.network.TNetwork;

/**
 * Selects the element pressed (control toggles it), drags the selected movable elements, shows
 * the popup menu on the right button and reports clicks and double clicks on elements.
 */
public class DefaultInputHandler extends InputHandler {

	private Point last;

	private boolean moved;

	public DefaultInputHandler(TNetwork network) {
		super(network);
	}

	public void mousePressed(MouseEvent e) {
		last = null;
		moved = false;
		Element element = network.getElementPhysicalAt(e.getPoint());
		if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {
			if (element != null && !element.isSelected() && network.isSelectable(element) && network.isSelectableOnRightClick()) {
				network.getDataBox().getSelectionModel().setSelection(element);
			}
			network.showPopupMenu(e);
			return;
		}
		if (element == null) {
			if (!e.isControlDown() && !e.isShiftDown()) {
				network.getDataBox().getSelectionModel().clearSelection();
			}
			return;
		}
		if (network.isSelectable(element)) {
			if (e.isControlDown()) {
				element.setSelected(!element.isSelected());
			} else if (!element.isSelected()) {
				network.getDataBox().getSelectionModel().setSelection(element);
			}
		}
		last = toLogical(e);
	}

	public void mouseDragged(MouseEvent e) {
		if (last == null || !SwingUtilities.isLeftMouseButton(e)) {
			return;
		}
		Point p = toLogical(e);
		int dx = p.x - last.x;
		int dy = p.y - last.y;
		if (dx == 0 && dy == 0) {
			return;
		}
		List<BaseElement> movable = new ArrayList<BaseElement>();
		for (Object o : network.getDataBox().getSelectionModel().getAllSelectedElement()) {
			if (o instanceof BaseElement && !(o instanceof twaver.Link) && network.isMovable((Element) o)) {
				movable.add((BaseElement) o);
			}
		}
		for (BaseElement element : movable) {
			element.setLocation(element.getX() + dx, element.getY() + dy);
		}
		moved |= !movable.isEmpty();
		last = p;
	}

	public void mouseReleased(MouseEvent e) {
		if (moved) {
			network.fireInteraction(new InteractionEvent(network, InteractionEvent.ELEMENTS_MOVED));
		}
		last = null;
		moved = false;
	}

	public void mouseClicked(MouseEvent e) {
		Element element = network.getElementPhysicalAt(e.getPoint());
		if (element == null || !SwingUtilities.isLeftMouseButton(e)) {
			return;
		}
		if (e.getClickCount() >= 2) {
			network.fireElementDoubleClicked(element, e);
		} else {
			network.fireElementClicked(element, e);
		}
	}
}
