// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.inputhandler;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import twaver.BaseElement;
import twaver.ShapeNode;
import twaver.network.InteractionEvent;
import twaver.network.TNetwork;

/**
 * Creates a node of the class over the rectangle dragged, or at its default size where clicked; a
 * shape node gets the drag's two ends as its points.
 */
public class CreateResizableNodeInputHandler extends InputHandler {

	private final Class type;

	private Point start;

	public CreateResizableNodeInputHandler(TNetwork network, Class type) {
		super(network);
		this.type = type;
	}

	public void mousePressed(MouseEvent e) {
		start = SwingUtilities.isLeftMouseButton(e) ? toLogical(e) : null;
	}

	public void mouseDragged(MouseEvent e) {
		if (start != null) {
			network.setRubberBand(SelectionInputHandler.rectangle(start, toLogical(e)));
		}
	}

	public void mouseReleased(MouseEvent e) {
		if (start == null) {
			return;
		}
		Rectangle r = SelectionInputHandler.rectangle(start, toLogical(e));
		Point dragStart = start;
		network.setRubberBand(null);
		start = null;
		BaseElement node;
		try {
			node = (BaseElement) type.newInstance();
		} catch (Exception ex) {
			throw new IllegalStateException("Cannot create " + type.getName(), ex);
		}
		if (node instanceof ShapeNode) {
			((ShapeNode) node).addPoint(new Point(dragStart));
			((ShapeNode) node).addPoint(toLogical(e));
		} else {
			if (r.width > 4 && r.height > 4) {
				node.setSize(r.width, r.height);
			}
			node.setLocation(r.x, r.y);
		}
		network.getDataBox().addElement(node);
		network.fireInteraction(new InteractionEvent(node, InteractionEvent.ELEMENT_CREATED));
	}
}
