// Stand-in for the outside library twaver, written from the project's callers.
package twaver.chart;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import twaver.Element;
import twaver.TDataBox;
import twaver.TWaverConst;

/**
 * A chart of the value lists of its elements against x scale texts, with a y scale from the lower
 * limit up to the largest value.
 */
public abstract class AbstractScaleChart extends AbstractChart {

	private final List<String> xScaleTexts = new ArrayList<String>();

	private boolean xAxisVisible = true;

	private boolean yAxisVisible = true;

	private boolean xScaleTextVisible = true;

	private boolean yScaleTextVisible = true;

	private boolean yScaleMinTextVisible = true;

	private boolean yScaleValueGapAutoCalculate = true;

	private double lowerLimit;

	private double xZoom = 1;

	private double yZoom = 1;

	private int xScaleTextOrientation;

	private Color xScaleTextColor = Color.black;

	private String yAxisText;

	private int selectedOffset;

	protected AbstractScaleChart(TDataBox box) {
		super(box);
	}

	public void addXScaleText(String text) {
		xScaleTexts.add(text);
		repaint();
	}

	public void setXScaleTextList(List<String> texts) {
		xScaleTexts.clear();
		if (texts != null) {
			xScaleTexts.addAll(texts);
		}
		repaint();
	}

	/**
	 * Drops the x scale texts.
	 */
	public void reset() {
		xScaleTexts.clear();
		repaint();
	}

	public void setXAxisVisible(boolean visible) {
		this.xAxisVisible = visible;
		repaint();
	}

	public void setYAxisVisible(boolean visible) {
		this.yAxisVisible = visible;
		repaint();
	}

	public void setXScaleTextVisible(boolean visible) {
		this.xScaleTextVisible = visible;
		repaint();
	}

	public void setYScaleTextVisible(boolean visible) {
		this.yScaleTextVisible = visible;
		repaint();
	}

	public void setYScaleMinTextVisible(boolean visible) {
		this.yScaleMinTextVisible = visible;
		repaint();
	}

	public void setYScaleValueGapAutoCalculate(boolean auto) {
		this.yScaleValueGapAutoCalculate = auto;
		repaint();
	}

	public void setLowerLimit(double lowerLimit) {
		this.lowerLimit = lowerLimit;
		repaint();
	}

	public void setXZoom(double xZoom) {
		this.xZoom = xZoom;
		repaint();
	}

	public void setYZoom(double yZoom) {
		this.yZoom = yZoom;
		repaint();
	}

	public void setXScaleTextOrientation(int orientation) {
		this.xScaleTextOrientation = orientation;
		repaint();
	}

	public void setXScaleTextColor(Color color) {
		this.xScaleTextColor = color;
		repaint();
	}

	public void setYAxisText(String text) {
		this.yAxisText = text;
		repaint();
	}

	public void setSelectedOffset(int offset) {
		this.selectedOffset = offset;
	}

	protected int getSelectedOffset() {
		return selectedOffset;
	}

	/**
	 * The number of x positions: the x scale texts, or the longest value list.
	 */
	protected int getXCount() {
		int count = xScaleTexts.size();
		for (Element element : getElements()) {
			count = Math.max(count, element.getChartValues().size());
		}
		return count;
	}

	protected double value(Element element, int index) {
		List values = element.getChartValues();
		return index < values.size() && values.get(index) instanceof Number ? ((Number) values.get(index)).doubleValue()
				: 0;
	}

	/**
	 * The top of the y scale: the largest value, or the largest column sum when stacked.
	 */
	protected double getMaxValue() {
		double max = lowerLimit;
		for (int i = 0; i < getXCount(); i++) {
			double sum = 0;
			for (Element element : getElements()) {
				double v = value(element, i);
				max = Math.max(max, v);
				sum += v;
			}
			if (isStacked()) {
				max = Math.max(max, sum);
			}
		}
		return max == lowerLimit ? lowerLimit + 1 : max;
	}

	protected boolean isStacked() {
		return false;
	}

	/**
	 * The y pixel of a value in the plot area.
	 */
	protected int y(Rectangle plot, double value) {
		double max = getMaxValue();
		return plot.y + plot.height - (int) ((value - lowerLimit) / (max - lowerLimit) * plot.height);
	}

	protected void paintChart(Graphics2D g, Rectangle area) {
		int scaleWidth = yScaleTextVisible ? 50 : 0;
		int textHeight = g.getFontMetrics().getHeight();
		Rectangle plot = new Rectangle(area.x + scaleWidth, area.y, (int) ((area.width - scaleWidth) * xZoom),
				(int) ((area.height - (xScaleTextVisible ? textHeight : 0)) * yZoom));
		plot.y = area.y + area.height - (xScaleTextVisible ? textHeight : 0) - plot.height;
		g.setColor(Color.gray);
		g.setStroke(TWaverConst.BASIC_STROKE);
		if (yAxisVisible) {
			g.drawLine(plot.x, plot.y, plot.x, plot.y + plot.height);
		}
		if (xAxisVisible) {
			g.drawLine(plot.x, plot.y + plot.height, plot.x + plot.width, plot.y + plot.height);
		}
		if (yScaleTextVisible) {
			double max = getMaxValue();
			int steps = yScaleValueGapAutoCalculate ? Math.max(1, Math.min(10, plot.height / (textHeight * 2))) : 5;
			for (int i = yScaleMinTextVisible ? 0 : 1; i <= steps; i++) {
				double v = lowerLimit + (max - lowerLimit) * i / steps;
				String text = TWaverConst.DEFAULT_INT_FORMATER.format(v);
				int y = y(plot, v);
				g.setColor(Color.gray);
				g.drawString(text, plot.x - 4 - g.getFontMetrics().stringWidth(text), y + textHeight / 3);
				g.drawLine(plot.x - 2, y, plot.x, y);
			}
			if (yAxisText != null) {
				g.drawString(yAxisText, area.x, area.y - 2);
			}
		}
		int count = getXCount();
		if (xScaleTextVisible && count > 0) {
			g.setColor(xScaleTextColor);
			double step = plot.width / (double) count;
			for (int i = 0; i < xScaleTexts.size() && i < count; i++) {
				String text = xScaleTexts.get(i);
				int x = plot.x + (int) (step * i + step / 2) - g.getFontMetrics().stringWidth(text) / 2;
				g.drawString(text, x, plot.y + plot.height + textHeight - 2);
			}
		}
		if (count > 0) {
			paintValues(g, plot, count);
		}
	}

	protected abstract void paintValues(Graphics2D g, Rectangle plot, int count);
}
