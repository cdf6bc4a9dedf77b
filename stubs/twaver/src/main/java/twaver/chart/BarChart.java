// Stand-in for the outside library twaver, written from the project's callers.
package twaver.chart;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;

import twaver.Element;
import twaver.TDataBox;
import twaver.TWaverConst;

/**
 * Bars for the values of its elements at each x position, side by side, or stacked in bar type 2.
 */
public class BarChart extends AbstractScaleChart {

	/** Bars side by side. */
	public static final int BAR_TYPE_CLUSTER = 1;

	/** Bars stacked on each other. */
	public static final int BAR_TYPE_STACK = 2;

	private int barType = BAR_TYPE_CLUSTER;

	public BarChart() {
		this(new TDataBox());
	}

	public BarChart(TDataBox box) {
		super(box);
	}

	public void setBarType(int barType) {
		this.barType = barType;
		repaint();
	}

	protected boolean isStacked() {
		return barType == BAR_TYPE_STACK;
	}

	protected void paintValues(Graphics2D g, Rectangle plot, int count) {
		List<Element> elements = getElements();
		if (elements.isEmpty()) {
			return;
		}
		double step = plot.width / (double) count;
		int bottom = plot.y + plot.height;
		for (int i = 0; i < count; i++) {
			int x = plot.x + (int) (step * i + step / 8);
			int width = (int) (step * 3 / 4);
			int stackTop = bottom;
			for (int e = 0; e < elements.size(); e++) {
				Element element = elements.get(e);
				double value = value(element, i);
				Rectangle bar;
				if (isStacked()) {
					int h = Math.max(0, (int) (value / getMaxValue() * plot.height));
					bar = new Rectangle(x, stackTop - h, width, h);
					stackTop -= h;
				} else {
					int w = Math.max(1, width / elements.size());
					int top = y(plot, value);
					bar = new Rectangle(x + e * w, top, w, bottom - top);
				}
				if (getShadowOffset() > 0) {
					g.setColor(getShadowColor());
					g.fillRect(bar.x + getShadowOffset(), bar.y + getShadowOffset(), bar.width, bar.height);
				}
				g.setColor(getColor(element));
				g.fill(bar);
				g.setColor(getColor(element).darker());
				g.setStroke(TWaverConst.BASIC_STROKE);
				g.draw(bar);
				if (value != 0) {
					paintValueText(g, getFormatedText(element, value, i), (int) bar.getCenterX(), bar.y - 2);
				}
			}
		}
	}
}
