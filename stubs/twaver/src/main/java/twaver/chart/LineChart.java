// Stand-in for the outside library twaver, written from the project's callers.
package twaver.chart;

import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.List;

import twaver.Element;
import twaver.TDataBox;
import twaver.TWaverConst;
import twaver.TWaverUtil;

/**
 * A line for each element through its values at the x positions, with a dot at each value when
 * inflexions are visible.
 */
public class LineChart extends AbstractScaleChart {

	private Stroke stroke = TWaverConst.BASIC_STROKE;

	private boolean inflexionVisible;

	public LineChart() {
		this(new TDataBox());
	}

	public LineChart(TDataBox box) {
		super(box);
	}

	/**
	 * Sets the line stroke by name, such as "solid.1".
	 */
	public void setStroke(String stroke) {
		this.stroke = TWaverUtil.createStroke(stroke);
		repaint();
	}

	public void setInflexionVisible(boolean visible) {
		this.inflexionVisible = visible;
		repaint();
	}

	protected void paintValues(Graphics2D g, java.awt.Rectangle plot, int count) {
		List<Element> elements = getElements();
		double step = plot.width / (double) count;
		for (Element element : elements) {
			g.setColor(getColor(element));
			g.setStroke(stroke);
			int size = element.getChartValues().size();
			int lastX = 0;
			int lastY = 0;
			for (int i = 0; i < size; i++) {
				double value = value(element, i);
				int x = plot.x + (int) (step * i + step / 2);
				int y = y(plot, value);
				if (i > 0) {
					g.drawLine(lastX, lastY, x, y);
				}
				if (inflexionVisible) {
					g.fillOval(x - 3, y - 3, 6, 6);
				}
				paintValueText(g, TWaverConst.DEFAULT_INT_FORMATER.format(value), x, y - 4);
				g.setColor(getColor(element));
				lastX = x;
				lastY = y;
			}
		}
		g.setStroke(TWaverConst.BASIC_STROKE);
	}
}
