/*
 * Draws a stacked vertical bar chart. Each item gets a band whose height matches its share of the
 * summed values, labeled with its name, its percentage and the total. On the first paint with
 * items, the widest label plus the horizontal insets sets the preferred width, and revalidate lets
 * the layout resize to it. Band colors are picked at random once per item count and reused on
 * later repaints. All bands are filled and outlined first, then a second pass draws every label so
 * the text lands on top of the bands.
 */
package bb.gui.man.wi;

import bb.gui.ClientUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

public class WorkInstructionChart extends JComponent {
	public static class Item {
		private String name = null;
		private float value = 0.0f;

		public Item(String name, float value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public float getValue() {
			return value;
		}
	}

	/**
	 * Null means nothing is painted. setItems only swaps the array; it does not repaint or reset
	 * the measured width or colors.
	 */
	private Item[] items = null;
	private Random random = new Random();
	/**
	 * Starts at 1 as a marker for "not yet measured". Once the labels have been measured it
	 * normally grows past 1, so later paints skip the measuring loop.
	 */
	private int preferredWidth = 1;
	private Color[] colors = null;

	public WorkInstructionChart() {
		this(null);
	}

	public WorkInstructionChart(Item[] items) {
		this.items = items;

		init();
	}

	private void init() {
		setBorder(BorderFactory.createEmptyBorder(10, 0, 10, 0));
	}

	public void setItems(Item[] items) {
		this.items = items;
	}

	public float getTotalValue() {
		float totalValue = 0.0f;

		for (int i = 0; i < items.length; i++) {
			Item item = items[i];
			totalValue += item.getValue();
		}

		return totalValue;
	}

	public void paintChildren(Graphics g) {
		super.paintChildren(g);

		if (items != null) {

			float totalValue = getTotalValue();

			// These fallback insets match the empty border set in init and are used when the
			// border reports no insets.
			Insets insets = new Insets(10, 0, 10, 0);
			if (getBorder() != null && getBorder().getBorderInsets(this) != null) {
				insets = getBorder().getBorderInsets(this);
			}

			if (preferredWidth == 1) {
				for (int i = 0; i < items.length; i++) {
					Item item = items[i];

					String label = getItemLabel(item, totalValue);

					Rectangle2D bounds = g.getFontMetrics().getStringBounds(label, g);
					this.preferredWidth = (int) Math.max(preferredWidth, bounds.getWidth() + insets.left + insets.right);
				}
				if (this.preferredWidth != -1) {
					revalidate();
				}
			}

			int y = insets.top;
			// Colors are drawn once and reused so slices keep their colors between repaints; they
			// are drawn again when the number of items changes.
			boolean firstTime = (colors == null || colors.length != items.length);
			if (firstTime) {
				colors = new Color[items.length];
			}
			for (int i = 0; i < items.length; i++) {
				Item item = items[i];

				// Usable height times the item's share, minus one pixel for the outline. Example:
				// a height of 120 with 10/10 insets and a value of 25 out of 100 gives
				// 100*25/100-1 = 24 pixels.
				int height = (int) ((getHeight() - insets.top - insets.bottom) * item.getValue() / totalValue) - 1;
				height = Math.max(height, 2);

				if (firstTime) {
					// Each channel ranges from 125 to 249, which keeps the colors light behind the
					// black outline and text.
					Color color = new Color(125 + random.nextInt(125), 125 + random.nextInt(125), 125 + random
							.nextInt(125));

					g.setColor(color);

					colors[i] = color;
				} else {
					g.setColor(colors[i]);
				}

				g.fillRect(insets.left, y, preferredWidth - insets.left - insets.right - 1, height);

				g.setColor(Color.black);

				g.drawRect(insets.left, y, preferredWidth - insets.left - insets.right - 1, height);

				y += height;
			}

			y = insets.top;
			for (int i = 0; i < items.length; i++) {
				Item item = items[i];
				String label = getItemLabel(item, totalValue);

				int height = (int) ((getHeight() - insets.top - insets.bottom) * item.getValue() / totalValue) - 1;

				Rectangle2D bounds = g.getFontMetrics().getStringBounds(label, g);
				// Horizontal offset that centers the label within the band width.
				int xx = (int) ((preferredWidth - insets.left - insets.right - bounds.getWidth()) / 2.0);
				// Puts the baseline at the middle of the band plus half the font size, so the text
				// sits roughly centered vertically.
				g.drawString(label, insets.left + xx, y + height / 2 + g.getFont().getSize() / 2);
				y += height;
			}
		}
	}

	/**
	 * Builds "name(percent% of total)", with the percentage and the total formatted by
	 * ClientUtil.getNumberString using arguments 2 and 4.
	 */
	public static String getItemLabel(Item item, double totalValue) {
		String percent = ClientUtil.getNumberString(item.getValue() / totalValue * 100.0, 2);
		return (item.getName() + "(" + percent + "% of " + ClientUtil.getNumberString(totalValue, 4) + ")");
	}

	/**
	 * Height is fixed at 100. Width comes from the label measurement done in paintChildren.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(preferredWidth, 100);
	}

}
