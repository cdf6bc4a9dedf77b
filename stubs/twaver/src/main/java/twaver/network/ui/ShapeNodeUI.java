// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.ui;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Area;

import twaver.ShapeNode;
import twaver.TWaverUtil;
import twaver.network.TNetwork;

/**
 * Draws a shape node as the outline of its shape; a node without points is drawn as a
 * resizable node.
 */
public class ShapeNodeUI extends ResizableNodeUI {

	public ShapeNodeUI(TNetwork network, ShapeNode node) {
		super(network, node);
	}

	public void paintBody(Graphics2D g) {
		ShapeNode node = (ShapeNode) element;
		if (node.getPoints().isEmpty()) {
			super.paintBody(g);
			return;
		}
		g.setColor(node.isSelected() ? SELECTION_COLOR : node.getCustomDrawOutlineColor());
		g.setStroke(TWaverUtil.createStroke((String) node.getStyle("customdraw.outline.stroke")));
		g.draw(node.getShape());
		g.setStroke(TWaverUtil.createStroke(1));
	}

	public boolean contains(int x, int y) {
		ShapeNode node = (ShapeNode) element;
		if (node.getPoints().isEmpty()) {
			return super.contains(x, y);
		}
		Shape outline = TWaverUtil.createStroke(8).createStrokedShape(node.getShape());
		return new Area(outline).contains(x, y);
	}
}
