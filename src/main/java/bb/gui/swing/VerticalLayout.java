/*
 * Stacks the visible children from the top of the container at their preferred heights, with
 * verticalGap pixels between neighbours. layoutSize reports the widest child and the summed
 * heights plus gaps and insets; layoutContainer places each child at the left inset. No
 * per-component state is kept, so changes to the children take effect on the next layout pass.
 */
package bb.gui.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the components out top to bottom at their preferred heights, verticalGap apart. When
 * brimming is on they take the whole width of the container, otherwise that width or their
 * preferred width where it is wider.
 */
public class VerticalLayout implements LayoutManager {

	private int verticalGap = 0;

	/**
	 * true by default: every child gets exactly the inner width of the container.
	 */
	private boolean brimming = true;

	public VerticalLayout() {
	}

	public VerticalLayout(int verticalGap) {
		this.verticalGap = verticalGap;
	}

	public VerticalLayout(boolean brimming) {
		this.brimming = brimming;
	}

	public VerticalLayout(int verticalGap, boolean brimming) {
		this.verticalGap = verticalGap;
		this.brimming = brimming;
	}

	public int getVerticalGap() {
		return verticalGap;
	}

	public void setVerticalGap(int verticalGap) {
		this.verticalGap = verticalGap;
	}

	public boolean isBrimming() {
		return brimming;
	}

	public void setBrimming(boolean brimming) {
		this.brimming = brimming;
	}

	/**
	 * Empty because the children are read from the container at layout time.
	 */
	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		return layoutSize(parent, true);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return layoutSize(parent, false);
	}

	/**
	 * Example: visible heights 20 and 30, gap 4 and insets 2 on each side give 50 + 4 + 4 = 58
	 * high; the width is the widest child plus 4.
	 */
	private Dimension layoutSize(Container parent, boolean preferred) {
		Insets insets = parent.getInsets();
		int width = 0;
		int height = 0;
		int count = 0;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component component = parent.getComponent(i);
			if (!component.isVisible()) {
				continue;
			}
			Dimension d = preferred ? component.getPreferredSize() : component.getMinimumSize();
			width = Math.max(width, d.width);
			height += d.height;
			count++;
		}
		// A gap is added only between visible children; Math.max keeps an empty container from
		// getting a negative gap total.
		height += verticalGap * Math.max(0, count - 1);
		return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int width = parent.getWidth() - insets.left - insets.right;
		int y = insets.top;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component component = parent.getComponent(i);
			if (!component.isVisible()) {
				continue;
			}
			// Preferred heights are used even when the container has only its minimum size.
			Dimension d = component.getPreferredSize();
			// Without brimming, a child wider than the container keeps its preferred width and
			// runs past the right edge, while a narrower one is still widened to the container
			// width.
			component.setBounds(insets.left, y, brimming ? width : Math.max(width, d.width), d.height);
			y += d.height + verticalGap;
		}
	}
}
