// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.awt.Color;
import java.awt.Point;

import twaver.base.OrthogonalLinkDirectionType;

/**
 * An element joining two nodes.
 */
public class Link extends BaseElement {

	private Node from;

	private Node to;

	private int linkType;

	public Link() {
		super();
	}

	public Link(Object id) {
		super(id);
	}

	public Link(Node from, Node to) {
		super();
		this.from = from;
		this.to = to;
	}

	public Link(Object id, Node from, Node to) {
		super(id);
		this.from = from;
		this.to = to;
	}

	public Node getFrom() {
		return from;
	}

	public void setFrom(Node from) {
		Node old = this.from;
		this.from = from;
		firePropertyChange("from", old, from);
	}

	public Node getTo() {
		return to;
	}

	public void setTo(Node to) {
		Node old = this.to;
		this.to = to;
		firePropertyChange("to", old, to);
	}

	public int getLinkType() {
		return linkType;
	}

	public void setLinkType(int linkType) {
		int old = this.linkType;
		this.linkType = linkType;
		firePropertyChange("linkType", old, linkType);
	}

	/**
	 * The middle point between the centers of the two ends.
	 */
	public Point getLocation() {
		if (from == null || to == null) {
			return super.getLocation();
		}
		return new Point((int) (from.getX() + to.getX() + from.getWidth() / 2 + to.getWidth() / 2) / 2,
				(int) (from.getY() + to.getY() + from.getHeight() / 2 + to.getHeight() / 2) / 2);
	}

	public void putLinkWidth(int width) {
		putStyle("link.width", width);
	}

	public int getLinkWidth() {
		Object value = getStyle("link.width");
		return value instanceof Number ? ((Number) value).intValue() : 1;
	}

	public void putLinkOutlineWidth(int width) {
		putStyle("link.outline.width", width);
	}

	public void putLinkColor(Color color) {
		putStyle("link.color", color);
	}

	public Color getLinkColor() {
		Object value = getStyle("link.color");
		return value == null ? Color.gray : (Color) value;
	}

	public void putLinkStyle(String style) {
		putStyle("link.style", style);
	}

	public void putLink3D(boolean link3D) {
		putStyle("link.3d", link3D);
	}

	public void putLinkAntialias(boolean antialias) {
		putStyle("link.antialias", antialias);
	}

	public void putLinkFromPosition(int position) {
		putStyle("link.from.position", position);
	}

	public void putLinkToPosition(int position) {
		putStyle("link.to.position", position);
	}

	public void putLinkFromXOffset(int offset) {
		putStyle("link.from.xoffset", offset);
	}

	public void putLinkFromArrow(boolean arrow) {
		putStyle("link.from.arrow", arrow);
	}

	public void putLinkToArrow(boolean arrow) {
		putStyle("link.to.arrow", arrow);
	}

	public boolean isLinkToArrow() {
		return Boolean.TRUE.equals(getStyle("link.to.arrow"));
	}

	public boolean isLinkFromArrow() {
		return Boolean.TRUE.equals(getStyle("link.from.arrow"));
	}

	public void putLinkFromArrowStyle(int style) {
		putStyle("link.from.arrow.style", style);
	}

	public void putLinkToArrowStyle(int style) {
		putStyle("link.to.arrow.style", style);
	}

	public void putLinkFromArrowColor(Color color) {
		putStyle("link.from.arrow.color", color);
	}

	public void putLinkToArrowColor(Color color) {
		putStyle("link.to.arrow.color", color);
	}

	public void putLinkFromArrowOutlineColor(Color color) {
		putStyle("link.from.arrow.outline.color", color);
	}

	public void putLinkToArrowOutlineColor(Color color) {
		putStyle("link.to.arrow.outline.color", color);
	}

	public void putLinkBundleExpand(boolean expand) {
		putStyle("link.bundle.expand", expand);
	}

	public void putLinkBundleSize(int size) {
		putStyle("link.bundle.size", size);
	}

	public void putLinkOrthogonalDirection(OrthogonalLinkDirectionType direction) {
		putStyle("link.orthogonal.direction", direction);
	}
}
