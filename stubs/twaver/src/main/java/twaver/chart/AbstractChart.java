// Stand-in for the outside library twaver, written from the project's callers.
package twaver.chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.Element;
import twaver.TWaverConst;
import twaver.TDataBox;
import twaver.TWaverUtil;

/**
 * What the charts share: the data box of the elements charted, a title, a legend pane below,
 * margins, value text and background settings.
 */
public abstract class AbstractChart extends JPanel {

	protected TDataBox box;

	private final JPanel legendPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 8, 2));

	private String title;

	private boolean antialias = true;

	private int shadowOffset;

	private Color shadowColor = Color.gray;

	private int xGap = 20;

	private int yGap = 20;

	private boolean valueTextVisible = true;

	private Color valueTextColor = Color.black;

	private Font valueTextFont;

	private boolean backgroundVisible;

	private Color backgroundFillColor = Color.white;

	private Color backgroundGradientColor;

	private Color highlightBackground;

	private Color highlightForeground;

	private final DataBoxAdapter boxListener = new DataBoxAdapter() {
		public void elementAdded(DataBoxEvent event) {
			changed();
		}

		public void elementRemoved(DataBoxEvent event) {
			changed();
		}

		public void elementsCleared(DataBoxEvent event) {
			changed();
		}
	};

	private final PropertyChangeListener elementListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			changed();
		}
	};

	protected AbstractChart(TDataBox box) {
		super(new BorderLayout());
		setBackground(Color.white);
		add(legendPane, BorderLayout.SOUTH);
		legendPane.setOpaque(false);
		setDataBox(box);
	}

	public TDataBox getDataBox() {
		return box;
	}

	public void setDataBox(TDataBox box) {
		if (this.box != null) {
			this.box.removeDataBoxListener(boxListener);
			this.box.removeElementPropertyChangeListener(elementListener);
		}
		this.box = box;
		box.addDataBoxListener(boxListener);
		box.addElementPropertyChangeListener(elementListener);
		changed();
	}

	private void changed() {
		updateLegend();
		repaint();
	}

	/**
	 * The charted elements, in order.
	 */
	protected List<Element> getElements() {
		List<Element> elements = new ArrayList<Element>();
		for (Object o : box.getAllElementsReverse()) {
			if (((Element) o).isVisible()) {
				elements.add((Element) o);
			}
		}
		return elements;
	}

	/**
	 * Whether the element shows highlighted; all do unless a subclass says otherwise.
	 */
	protected boolean isAppearable(Element element) {
		return true;
	}

	/**
	 * The legend text of an element, or null to leave it out of the legend.
	 */
	public String getLegendLabel(Element element) {
		return element.getName();
	}

	public JPanel getLegendPane() {
		return legendPane;
	}

	public void setLegendLayout(int layout) {
		legendPane.setLayout(layout == 1 ? new java.awt.GridLayout(0, 1) : new FlowLayout(FlowLayout.CENTER, 8, 2));
		updateLegend();
	}

	private void updateLegend() {
		legendPane.removeAll();
		if (box == null) {
			return;
		}
		for (Element element : getElements()) {
			String label = getLegendLabel(element);
			if (label != null) {
				JLabel legend = new JLabel(label, new ColorIcon(getColor(element)), JLabel.LEFT);
				legend.setFont(getFont());
				legendPane.add(legend);
			}
		}
		legendPane.revalidate();
	}

	protected Color getColor(Element element) {
		Color color = element.getChartColor();
		if (color == null) {
			color = TWaverUtil.getRandomColor();
			element.putChartColor(color);
		}
		return color;
	}

	/**
	 * The area the chart is drawn in: inside the gaps, above the legend.
	 */
	protected Rectangle getPlotArea() {
		int legendHeight = legendPane.isVisible() && legendPane.getParent() == this ? legendPane.getHeight() : 0;
		int top = yGap + (title == null ? 0 : getFontMetrics(getFont()).getHeight());
		return new Rectangle(xGap, top, Math.max(0, getWidth() - 2 * xGap),
				Math.max(0, getHeight() - top - yGap - legendHeight));
	}

	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D) graphics.create();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				antialias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
		Rectangle area = getPlotArea();
		if (backgroundVisible) {
			g.setPaint(backgroundGradientColor == null ? backgroundFillColor
					: new GradientPaint(area.x, area.y, backgroundGradientColor, area.x, area.y + area.height,
							backgroundFillColor));
			g.fill(area);
		}
		if (title != null) {
			g.setColor(getForeground());
			g.setFont(getFont());
			int w = g.getFontMetrics().stringWidth(title);
			g.drawString(title, (getWidth() - w) / 2, yGap / 2 + g.getFontMetrics().getAscent());
		}
		if (area.width > 0 && area.height > 0) {
			paintChart(g, area);
		}
		g.dispose();
	}

	protected abstract void paintChart(Graphics2D g, Rectangle area);

	/**
	 * The text shown for the element's value at the index; html text is shown as plain text.
	 */
	protected String getFormatedText(Element element, double value, int index) {
		return TWaverConst.DEFAULT_INT_FORMATER.format(value);
	}

	protected void paintValueText(Graphics2D g, String text, int x, int y) {
		if (!valueTextVisible) {
			return;
		}
		if (text.startsWith("<html>")) {
			text = text.replaceAll("<br>", " ").replaceAll("<[^>]*>", "");
		}
		g.setColor(valueTextColor);
		g.setFont(valueTextFont != null ? valueTextFont : getFont());
		g.drawString(text, x - g.getFontMetrics().stringWidth(text) / 2, y);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		repaint();
	}

	public void setAntialias(boolean antialias) {
		this.antialias = antialias;
		repaint();
	}

	public int getShadowOffset() {
		return shadowOffset;
	}

	public void setShadowOffset(int shadowOffset) {
		this.shadowOffset = shadowOffset;
		repaint();
	}

	public Color getShadowColor() {
		return shadowColor;
	}

	public void setShadowColor(Color shadowColor) {
		this.shadowColor = shadowColor;
		repaint();
	}

	public void setXGap(int xGap) {
		this.xGap = xGap;
		repaint();
	}

	public void setYGap(int yGap) {
		this.yGap = yGap;
		repaint();
	}

	public void setValueTextVisible(boolean visible) {
		this.valueTextVisible = visible;
		repaint();
	}

	public void setValueTextColor(Color color) {
		this.valueTextColor = color;
		repaint();
	}

	public void setValueTextFont(Font font) {
		this.valueTextFont = font;
		repaint();
	}

	public void setBackgroundVisible(boolean visible) {
		this.backgroundVisible = visible;
		repaint();
	}

	public void setBackgroundFillColor(Color color) {
		this.backgroundFillColor = color;
		repaint();
	}

	public void setBackgroundGradientColor(Color color) {
		this.backgroundGradientColor = color;
		repaint();
	}

	public Color getHighlightBackground() {
		return highlightBackground;
	}

	public void setHighlightBackground(Color color) {
		this.highlightBackground = color;
	}

	public Color getHighlightForeground() {
		return highlightForeground;
	}

	public void setHighlightForeground(Color color) {
		this.highlightForeground = color;
	}

	private static class ColorIcon implements Icon {

		private final Color color;

		ColorIcon(Color color) {
			this.color = color;
		}

		public void paintIcon(java.awt.Component c, Graphics g, int x, int y) {
			g.setColor(color);
			g.fillRect(x, y, 10, 10);
			g.setColor(Color.gray);
			g.drawRect(x, y, 10, 10);
		}

		public int getIconWidth() {
			return 11;
		}

		public int getIconHeight() {
			return 11;
		}
	}
}
