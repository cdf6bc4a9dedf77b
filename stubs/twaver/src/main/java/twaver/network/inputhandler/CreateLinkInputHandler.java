// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.inputhandler;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;

import javax.swing.SwingUtilities;

import twaver.Element;
import twaver.Link;
import twaver.Node;
import twaver.network.InteractionEvent;
import twaver.network.TNetwork;

/**
 * Creates a link of the class from the node pressed to the node released on, when both are legal
 * ends.
 */
public class CreateLinkInputHandler extends InputHandler {

	private final Class type;

	protected Node fromNode;

	protected Node toNode;

	public CreateLinkInputHandler(TNetwork network, Class type) {
		super(network);
		this.type = type;
	}

	protected boolean isLegalFromNode(Node node) {
		return true;
	}

	protected boolean isLegalToNode(Node node) {
		return node != fromNode;
	}

	/**
	 * A link of the class from fromNode to toNode.
	 */
	protected Link createLink() {
		try {
			try {
				Constructor constructor = type.getConstructor(Node.class, Node.class);
				return (Link) constructor.newInstance(fromNode, toNode);
			} catch (NoSuchMethodException e) {
				Link link = (Link) type.newInstance();
				link.setFrom(fromNode);
				link.setTo(toNode);
				return link;
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot create " + type.getName(), e);
		}
	}

	public void mousePressed(MouseEvent e) {
		fromNode = null;
		toNode = null;
		Element element = network.getElementPhysicalAt(e.getPoint());
		if (SwingUtilities.isLeftMouseButton(e) && element instanceof Node && isLegalFromNode((Node) element)) {
			fromNode = (Node) element;
		}
	}

	public void mouseDragged(MouseEvent e) {
		if (fromNode != null) {
			Point p = toLogical(e);
			network.setPendingLink(fromNode, p);
		}
	}

	public void mouseReleased(MouseEvent e) {
		network.setPendingLink(null, null);
		if (fromNode == null) {
			return;
		}
		Element element = network.getElementPhysicalAt(e.getPoint());
		if (element instanceof Node && isLegalToNode((Node) element)) {
			toNode = (Node) element;
			Link link = createLink();
			if (link != null) {
				network.getDataBox().addElement(link);
				network.fireInteraction(new InteractionEvent(link, InteractionEvent.ELEMENT_CREATED));
			}
		}
		fromNode = null;
		toNode = null;
	}
}
