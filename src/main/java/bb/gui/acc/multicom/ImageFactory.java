/*
 * Builds square ARGB icons in a glass style: a gradient-filled ball or rounded rectangle, an
 * optional image centred and clipped to that shape, then a translucent white highlight on top.
 * Each public method paints into a new BufferedImage and disposes its graphics before returning.
 * The private helpers only compute the highlight shapes.
 */
package bb.gui.acc.multicom;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;

import twaver.TWaverUtil;

public class ImageFactory
{
	/**
	 * Example: size 50 gives center and radius 25, so the circle fills the image. The gradient
	 * runs from color at y 25 to a lighter tint at y 75, which is past the bottom. The top half is
	 * therefore plain color, and the bottom edge reaches only halfway to the tint.
	 */
	public static Image createGlassBallImage(Image phantom, int size, Color color)
	{
		BufferedImage bi = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = bi.createGraphics();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		int S = size;
		int center = S / 2;
		int radius = center;

		// A null color is replaced by a random one before any painting.
		if(color == null)
			color = TWaverUtil.getRandomColor();

		Ellipse2D.Double circle = new Ellipse2D.Double(center - radius, center - radius, radius * 2, radius * 2);
		g2d.setColor(color);
		GradientPaint paint = new GradientPaint(center, center, color, center, center + radius * 2, color.brighter().brighter());
		g2d.setPaint(paint);
		g2d.fill(circle);

		if(phantom != null)
		{
			g2d.setClip(circle);
			g2d.drawImage(phantom, center - phantom.getWidth(null) / 2, center - phantom.getHeight(null) / 2, null);
			g2d.setClip(null);
		}


		Shape highlightArea = createGlassBallHighlightShape(center, center, radius);
		g2d.setColor(new Color(255, 255, 255, 150));
		g2d.fill(highlightArea);

		g2d.dispose();

		return bi;
	}

	/**
	 * The highlight is the overlap of two circles of 0.8 times the radius, the second raised by a
	 * further fifth of that radius. Example: radius 25 gives circles of radius 20 at x 5, with
	 * tops at y 1 and y -3, so the lens spans y 1 to 37.
	 */
	private static Shape createGlassBallHighlightShape(int centerX, int centerY, int radius)
	{
		double myRadius = radius * 0.8;
		double x = centerX - myRadius;
		double y1 = centerY - myRadius - myRadius / 5D;
		double y2 = centerY - myRadius - (myRadius / 5D * 2);

		Ellipse2D.Double circle1 = new Ellipse2D.Double(x, y1, myRadius * 2, myRadius * 2);
		Ellipse2D.Double circle2 = new Ellipse2D.Double(x, y2, myRadius * 2, myRadius * 2);

		Area area = new Area(circle1);
		area.intersect(new Area(circle2));

		return area;
	}

	public static Image createGlassRectangleImage(Image phantom, int size, Color color)
	{
		BufferedImage bi = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = bi.createGraphics();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// Width and height are size minus 1 so that the dark-gray outline drawn last stays inside
		// the image. Corner arcs are a third of the size.
		RoundRectangle2D body = new RoundRectangle2D.Float(0, 0, size - 1, size - 1, size / 3, size / 3);
		g2d.setColor(color);
		GradientPaint paint = new GradientPaint(0F, 0F, color.darker(), 0F, (float) size, color.brighter().brighter());
		g2d.setPaint(paint);
		g2d.fill(body);

		if(phantom != null)
		{
			g2d.setClip(body);
			g2d.drawImage(phantom, (size - phantom.getWidth(null)) / 2, (size - phantom.getHeight(null)) / 2, null);
			g2d.setClip(null);
		}

		Shape highlightArea = createGlassRectangleHighlightShape(0, 0, size, body);
		g2d.setColor(new Color(255, 255, 255, 150));
		g2d.fill(highlightArea);

		g2d.setColor(Color.darkGray);
		g2d.draw(body);

		g2d.dispose();

		return bi;

	}

	/**
	 * A circle four times the size, placed far up and left, is intersected with the body. For size
	 * 50 it spans x -115 to 85 and y -160 to 40, so the highlight is the part of the body above
	 * its curved lower edge.
	 */
	private static Shape createGlassRectangleHighlightShape(int centerX, int centerY, int size, Shape body)
	{
		double myRadius = size * 4;
		double x = centerX - size * 2.3;
		double y = centerY - size * 3.2;

		Ellipse2D.Double circle = new Ellipse2D.Double(x, y, myRadius, myRadius);

		Area area = new Area(circle);
		area.intersect(new Area(body));

		return area;
	}
}
