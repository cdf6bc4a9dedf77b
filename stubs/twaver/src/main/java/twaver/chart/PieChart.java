// Stand-in for the outside library twaver, written from the project's callers.
package twaver.chart;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.util.List;

import twaver.Element;
import twaver.TDataBox;

/**
 * A pie of its elements' chart values, each slice in the element's chart color.
 */
public class PieChart extends AbstractChart {

	public PieChart() {
		this(new TDataBox());
	}

	public PieChart(TDataBox box) {
		super(box);
	}

	/**
	 * A pie of the items, which are added to a new data box.
	 */
	public PieChart(List items) {
		this(new TDataBox());
		for (Object item : items) {
			box.addElement((Element) item);
		}
	}

	protected void paintChart(Graphics2D g, Rectangle area) {
		List<Element> elements = getElements();
		double total = 0;
		for (Element element : elements) {
			total += Math.max(0, element.getChartValue());
		}
		if (total <= 0) {
			return;
		}
		int size = Math.min(area.width, area.height) - getShadowOffset();
		int x = area.x + (area.width - size) / 2;
		int y = area.y + (area.height - size) / 2;
		if (getShadowOffset() > 0) {
			g.setColor(getShadowColor());
			g.fillOval(x + getShadowOffset(), y + getShadowOffset(), size, size);
		}
		double start = 90;
		for (Element element : elements) {
			double extent = -360 * Math.max(0, element.getChartValue()) / total;
			Color color = getColor(element);
			g.setColor(isAppearable(element) ? color : color.darker());
			Arc2D arc = new Arc2D.Double(x, y, size, size, start, extent, Arc2D.PIE);
			g.fill(arc);
			double middle = Math.toRadians(start + extent / 2);
			int tx = (int) (x + size / 2.0 + Math.cos(middle) * size / 3);
			int ty = (int) (y + size / 2.0 - Math.sin(middle) * size / 3);
			paintValueText(g, Math.round(100 * element.getChartValue() / total) + "%", tx, ty);
			start += extent;
		}
	}
}
