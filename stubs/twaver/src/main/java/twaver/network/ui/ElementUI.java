// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ImageIcon;

import twaver.BaseElement;
import twaver.Element;
import twaver.Link;
import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.network.TNetwork;

/**
 * Draws one element on a network: its body, label, selection and attachments. A link is drawn
 * as a line between the centers of its two nodes.
 */
public class ElementUI {

	/** The outline color of selected elements. */
	public static final Color SELECTION_COLOR = new Color(255, 153, 0);

	protected TNetwork network;

	protected BaseElement element;

	/** The body color of the element as last painted. */
	protected Color color;

	private final Map<String, Object> attachments = new LinkedHashMap<String, Object>();

	public ElementUI(TNetwork network, Element element) {
		this.network = network;
		this.element = (BaseElement) element;
		this.element.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				for (Object attachment : attachments.values()) {
					if (attachment instanceof ComponentAttachment) {
						((ComponentAttachment) attachment).elementPropertyChange(evt);
					}
				}
			}
		});
	}

	public Element getElement() {
		return element;
	}

	public TNetwork getNetwork() {
		return network;
	}

	public Rectangle getUIBounds() {
		return element.getBounds();
	}

	public void paint(Graphics2D g) {
		paintBody(g);
		paintLabel(g);
		paintAttachments(g);
	}

	public void paintBody(Graphics2D g) {
		if (element instanceof Link) {
			paintLink(g, (Link) element);
			return;
		}
		Rectangle bounds = getUIBounds();
		color = (Color) TUIManager.getElementBodyColorGenerator().generate(element);
		String image = element.getImageURL();
		ImageIcon icon = image == null ? TWaverUtil.getImageIcon(element.getIconURL()) : TWaverUtil.getImageIcon(image);
		if (icon != null) {
			Image img = icon.getImage();
			g.drawImage(img, bounds.x, bounds.y, bounds.width, bounds.height, null);
		} else if (!"-".equals(image)) {
			g.setColor(getPaintBodyColor(color));
			g.fill(bounds);
			g.setColor(Color.gray);
			g.draw(bounds);
		}
		if (element.isBorderVisible()) {
			g.setColor(element.getBorderColor() != null ? element.getBorderColor() : Color.black);
			g.draw(bounds);
		}
		if (element.isSelected()) {
			g.setColor(SELECTION_COLOR);
			g.setStroke(new BasicStroke(2f));
			g.drawRect(bounds.x - 2, bounds.y - 2, bounds.width + 4, bounds.height + 4);
			g.setStroke(new BasicStroke(1f));
		}
	}

	/**
	 * The color to paint the body with: the given one, else the default body color.
	 */
	protected Color getPaintBodyColor(Color color) {
		return color != null ? color : new Color(153, 204, 255);
	}

	private void paintLink(Graphics2D g, Link link) {
		if (link.getFrom() == null || link.getTo() == null) {
			return;
		}
		Rectangle from = ((BaseElement) link.getFrom()).getBounds();
		Rectangle to = ((BaseElement) link.getTo()).getBounds();
		Point a = new Point((int) from.getCenterX(), (int) from.getCenterY());
		Point b = new Point((int) to.getCenterX(), (int) to.getCenterY());
		g.setColor(link.isSelected() ? SELECTION_COLOR : link.getLinkColor());
		g.setStroke(new BasicStroke(Math.max(1, link.getLinkWidth())));
		g.draw(new Line2D.Double(a, b));
		if (link.isLinkToArrow()) {
			paintArrow(g, a, b);
		}
		if (link.isLinkFromArrow()) {
			paintArrow(g, b, a);
		}
		g.setStroke(new BasicStroke(1f));
	}

	private void paintArrow(Graphics2D g, Point from, Point to) {
		double angle = Math.atan2(to.y - from.y, to.x - from.x);
		int size = 8;
		int x1 = (int) (to.x - size * Math.cos(angle - Math.PI / 6));
		int y1 = (int) (to.y - size * Math.sin(angle - Math.PI / 6));
		int x2 = (int) (to.x - size * Math.cos(angle + Math.PI / 6));
		int y2 = (int) (to.y - size * Math.sin(angle + Math.PI / 6));
		g.fillPolygon(new int[] { to.x, x1, x2 }, new int[] { to.y, y1, y2 }, 3);
	}

	/**
	 * Draws the label below the body, or centered on it for a body-less element.
	 */
	public void paintLabel(Graphics2D g) {
		String label = network.getElementLabel(element);
		if (label == null || label.length() == 0 || !element.isLabelVisible()) {
			return;
		}
		Font font = element.getLabelFont();
		g.setFont(font);
		FontMetrics metrics = g.getFontMetrics();
		Rectangle bounds = element instanceof Link ? new Rectangle(element.getLocation()) : getUIBounds();
		int x = (int) bounds.getCenterX() - metrics.stringWidth(label) / 2;
		int y = "-".equals(element.getImageURL()) ? (int) bounds.getCenterY() + metrics.getAscent() / 2
				: bounds.y + bounds.height + metrics.getAscent();
		g.setColor(element.getLabelColor());
		g.drawString(label, x, y);
	}

	private void paintAttachments(Graphics2D g) {
		attachments.keySet().retainAll(element.getAttachments());
		for (String name : element.getAttachments()) {
			Object attachment = attachments.get(name);
			if (attachment == null) {
				attachment = createAttachment(name);
				if (attachment == null) {
					continue;
				}
				attachments.put(name, attachment);
				// it starts from the element as it is (a work centre's load, set before it is drawn)
				if (attachment instanceof ComponentAttachment) {
					((ComponentAttachment) attachment).elementPropertyChange(new PropertyChangeEvent(element, null, null, null));
				}
			}
			if (attachment instanceof IconAttachment) {
				((IconAttachment) attachment).paint(g);
			} else if (attachment instanceof ComponentAttachment) {
				((ComponentAttachment) attachment).paint(g);
			}
		}
	}

	private Object createAttachment(String name) {
		Class clazz = TUIManager.getAttachmentClass(name);
		if (clazz == null) {
			return null;
		}
		try {
			return clazz.getConstructor(String.class, ElementUI.class).newInstance(name, this);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Whether the point, in logical coordinates, is on the element.
	 */
	public boolean contains(int x, int y) {
		if (element instanceof Link) {
			Link link = (Link) element;
			if (link.getFrom() == null || link.getTo() == null) {
				return false;
			}
			Rectangle from = ((BaseElement) link.getFrom()).getBounds();
			Rectangle to = ((BaseElement) link.getTo()).getBounds();
			return Line2D.ptSegDist(from.getCenterX(), from.getCenterY(), to.getCenterX(), to.getCenterY(), x, y) <= Math
					.max(3, link.getLinkWidth());
		}
		return getUIBounds().contains(x, y);
	}
}
