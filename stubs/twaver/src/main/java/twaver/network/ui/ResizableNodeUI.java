// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;

import twaver.ResizableNode;
import twaver.TWaverUtil;
import twaver.network.TNetwork;

/**
 * Draws a resizable node; a custom drawn node is a filled and outlined shape chosen by its shape
 * factory (1 rectangle, 2 ellipse, 4 rounded rectangle).
 */
public class ResizableNodeUI extends ElementUI {

	protected boolean customDrawAntialias = true;

	public ResizableNodeUI(TNetwork network, ResizableNode node) {
		super(network, node);
	}

	public void paintBody(Graphics2D g) {
		if (!element.isCustomDraw()) {
			super.paintBody(g);
			return;
		}
		Object antialias = element.getStyle("customdraw.antialias");
		customDrawAntialias = !(antialias instanceof Boolean) || ((Boolean) antialias).booleanValue();
		paintCustomDraw(g);
	}

	protected void paintCustomDraw(Graphics2D g2d) {
		Object old = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				customDrawAntialias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
		Shape shape = createCustomDrawShape();
		paintCustomDrawBody(g2d, shape);
		paintCustomDrawOutline(g2d, shape);
		paintCustomDrawStateOutline(g2d, shape, getStateOutlineColor());
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, old);
	}

	private Shape createCustomDrawShape() {
		Rectangle r = getUIBounds();
		switch (element.getCustomDrawShapeFactory()) {
		case 2:
			return new Ellipse2D.Double(r.x, r.y, r.width, r.height);
		case 4:
			return new RoundRectangle2D.Double(r.x, r.y, r.width, r.height, Math.min(20, r.width / 3),
					Math.min(20, r.height / 3));
		// Shape factories other than 2 and 4 give the plain bounds rectangle in this stub, whereas
		// TWaver draws its other custom shapes for those values.
		default:
			return r;
		}
	}

	/**
	 * Sets the paint of the body: the color, or a gradient from it when the node asks for one.
	 */
	protected void setBodyPaint(Graphics2D g2d, Color color) {
		Rectangle r = getUIBounds();
		if (Boolean.TRUE.equals(element.getStyle("customdraw.gradient"))
				|| element.getStyle("customdraw.gradient.factory") != null
						&& element.getCustomDrawGradientFactory() > 0) {
			// Any gradient factory gives this one top-to-bottom linear gradient, from the gradient
			// color to the fill color; TWaver chooses the gradient's kind and direction by the
			// factory.
			g2d.setPaint(new GradientPaint(r.x, r.y, element.getCustomDrawGradientColor(), r.x, r.y + r.height, color));
		} else {
			g2d.setPaint(color);
		}
	}

	protected void paintCustomDrawBody(Graphics2D g2d, Shape shape) {
		if (Boolean.FALSE.equals(element.getStyle("customdraw.fill"))) {
			return;
		}
		setBodyPaint(g2d, element.getCustomDrawFillColor());
		g2d.fill(shape);
	}

	protected void paintCustomDrawOutline(Graphics2D g2d, Shape shape) {
		if (Boolean.FALSE.equals(element.getStyle("customdraw.outline"))) {
			return;
		}
		g2d.setColor(element.getCustomDrawOutlineColor());
		g2d.setStroke(TWaverUtil.createStroke((String) element.getStyle("customdraw.outline.stroke")));
		g2d.draw(shape);
		g2d.setStroke(new BasicStroke(1f));
	}

	protected void paintCustomDrawStateOutline(Graphics2D g2d, Shape shape, Color color) {
		if (color == null) {
			return;
		}
		g2d.setColor(color);
		g2d.setStroke(new BasicStroke(2f));
		g2d.draw(shape);
		g2d.setStroke(new BasicStroke(1f));
	}

	/**
	 * The selection color when the node is selected, else null.
	 */
	protected Color getStateOutlineColor() {
		return element.isSelected() ? SELECTION_COLOR : null;
	}
}
