// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A node drawn as a shape through its points, optionally with arrows at its two ends. Its
 * location and size are those of the shape's bounds; moving it moves the points.
 */
public class ShapeNode extends ResizableNode {

	private final List<Point2D> points = new ArrayList<Point2D>();

	private int shapeNodeType;

	public ShapeNode() {
		super();
	}

	public ShapeNode(Object id) {
		super(id);
	}

	public List getPoints() {
		return points;
	}

	public void addPoint(Point2D point) {
		points.add(point);
		fitBounds();
		firePropertyChange("points", null, points);
	}

	/**
	 * The shape through the points, the first to the last.
	 */
	public Shape createShape() {
		GeneralPath path = new GeneralPath();
		for (int i = 0; i < points.size(); i++) {
			Point2D p = points.get(i);
			if (i == 0) {
				path.moveTo((float) p.getX(), (float) p.getY());
			} else {
				path.lineTo((float) p.getX(), (float) p.getY());
			}
		}
		return path;
	}

	public Shape getShape() {
		return createShape();
	}

	private void fitBounds() {
		Rectangle r = createShape().getBounds();
		super.setLocation(new Point2D.Double(r.x, r.y));
		super.setSize(r.width, r.height);
	}

	public void setLocation(Point2D.Double location) {
		double dx = location.x - getX();
		double dy = location.y - getY();
		for (Point2D p : points) {
			p.setLocation(p.getX() + dx, p.getY() + dy);
		}
		super.setLocation(location);
	}

	public int getShapeNodeType() {
		return shapeNodeType;
	}

	public void setShapeNodeType(int shapeNodeType) {
		int old = this.shapeNodeType;
		this.shapeNodeType = shapeNodeType;
		firePropertyChange("shapeNodeType", old, shapeNodeType);
	}

	public void putShapeNodeFromArrow(boolean arrow) {
		putStyle("shapenode.from.arrow", arrow);
	}

	public boolean isShapeNodeFromArrow() {
		return Boolean.TRUE.equals(getStyle("shapenode.from.arrow"));
	}

	public void putShapeNodeToArrow(boolean arrow) {
		putStyle("shapenode.to.arrow", arrow);
	}

	public boolean isShapeNodeToArrow() {
		return Boolean.TRUE.equals(getStyle("shapenode.to.arrow"));
	}

	public void putShapeNodeFromArrowStyle(int style) {
		putStyle("shapenode.from.arrow.style", style);
	}

	public void putShapeNodeToArrowStyle(int style) {
		putStyle("shapenode.to.arrow.style", style);
	}

	public void putShapeNodeFromArrowColor(Color color) {
		putStyle("shapenode.from.arrow.color", color);
	}

	public void putShapeNodeToArrowColor(Color color) {
		putStyle("shapenode.to.arrow.color", color);
	}

	public void putShapeNodeFromArrowOutlineColor(Color color) {
		putStyle("shapenode.from.arrow.outline.color", color);
	}

	public void putShapeNodeToArrowOutlineColor(Color color) {
		putStyle("shapenode.to.arrow.outline.color", color);
	}

	public void putShapeNodeJointPoint(int point) {
		putStyle("shapenode.joint.point", point);
	}
}
