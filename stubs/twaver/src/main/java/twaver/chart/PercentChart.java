// Stand-in for the outside library twaver, written from the project's callers.
package twaver.chart;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import twaver.Element;
import twaver.TDataBox;

/**
 * A bar filled to the percent that its first element's chart value gives (0 to 100), across in
 * percent type 1 and upwards in type 2, with the percent as its label.
 */
public class PercentChart extends AbstractChart {

	private Color outlineColor = Color.gray;

	private boolean gradient;

	private boolean percentLabelCenter;

	private int percentType = 1;

	private int thickness = 20;

	public PercentChart() {
		this(new TDataBox());
	}

	public PercentChart(TDataBox box) {
		super(box);
	}

	public void setOutlineColor(Color color) {
		this.outlineColor = color;
		repaint();
	}

	public void setGradient(boolean gradient) {
		this.gradient = gradient;
		repaint();
	}

	public void setPercentLabelCenter(boolean center) {
		this.percentLabelCenter = center;
		repaint();
	}

	public void setPercentType(int type) {
		this.percentType = type;
		repaint();
	}

	public void setThickness(int thickness) {
		this.thickness = thickness;
		repaint();
	}

	protected void paintChart(Graphics2D g, Rectangle area) {
		if (getElements().isEmpty()) {
			return;
		}
		Element element = getElements().get(0);
		double percent = Math.max(0, Math.min(100, element.getChartValue()));
		Rectangle bar = percentType == 2
				? new Rectangle(area.x + (area.width - Math.min(thickness, area.width)) / 2, area.y,
						Math.min(thickness, area.width), area.height)
				: new Rectangle(area.x, area.y + (area.height - Math.min(thickness, area.height)) / 2, area.width,
						Math.min(thickness, area.height));
		Rectangle fill = percentType == 2
				? new Rectangle(bar.x, bar.y + bar.height - (int) (bar.height * percent / 100), bar.width,
						(int) (bar.height * percent / 100))
				: new Rectangle(bar.x, bar.y, (int) (bar.width * percent / 100), bar.height);
		Color color = getColor(element);
		g.setPaint(gradient ? new GradientPaint(bar.x, bar.y, color.brighter(), bar.x, bar.y + bar.height, color) : color);
		g.fill(fill);
		g.setColor(outlineColor);
		g.draw(bar);
		String text = Math.round(percent) + "%";
		int tx = percentLabelCenter ? (int) bar.getCenterX() : fill.x + fill.width;
		paintValueText(g, text, tx, (int) bar.getCenterY() + g.getFontMetrics().getAscent() / 2);
	}
}
