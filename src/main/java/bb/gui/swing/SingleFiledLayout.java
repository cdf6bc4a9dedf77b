/*
 * Stacks the container's visible children in a single column or row at their preferred lengths,
 * with gap pixels between neighbours, and uses the justification to place or stretch each one
 * across that line. No per-component state is kept: layoutSize and layoutContainer both read the
 * container's children fresh on each call, so adding, removing or hiding a component only needs a
 * new layout pass.
 */
package bb.gui.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the components out in one column (COLUMN) or one row (ROW), gap apart, at their preferred
 * sizes. The justification places them across: LEFT (TOP), CENTER, FULL or RIGHT (BOTTOM), as in
 * TableLayoutConstants.
 */
public class SingleFiledLayout implements LayoutManager, TableLayoutConstants {

	public static final int COLUMN = 0;

	public static final int ROW = 1;

	/**
	 * Only COLUMN stacks top to bottom; any other value is laid out as a row, left to right.
	 */
	private int orientation;

	private int justification;

	private int gap;

	public SingleFiledLayout(int orientation) {
		this(orientation, LEFT, 0);
	}

	public SingleFiledLayout(int orientation, int justification, int gap) {
		this.orientation = orientation;
		this.justification = justification;
		this.gap = gap;
	}

	/**
	 * Empty because the layout reads parent.getComponent(i) at layout time and needs no record of
	 * additions or removals.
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
	 * Example for COLUMN: visible heights 20, 30 and 10 with gap 5 give along = 60 + 2 * 5 = 70,
	 * and across is the widest width; invisible children add neither size nor gap.
	 */
	private Dimension layoutSize(Container parent, boolean preferred) {
		int along = 0;
		int across = 0;
		int count = 0;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component component = parent.getComponent(i);
			if (!component.isVisible()) {
				continue;
			}
			Dimension d = preferred ? component.getPreferredSize() : component.getMinimumSize();
			along += orientation == COLUMN ? d.height : d.width;
			across = Math.max(across, orientation == COLUMN ? d.width : d.height);
			count++;
		}
		// Math.max keeps an empty container from getting a negative gap total (count 0 would give
		// -gap).
		along += gap * Math.max(0, count - 1);
		Insets insets = parent.getInsets();
		if (orientation == COLUMN) {
			return new Dimension(across + insets.left + insets.right, along + insets.top + insets.bottom);
		}
		return new Dimension(along + insets.left + insets.right, across + insets.top + insets.bottom);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		// space is the inner extent across the line, the one justification works in; along the
		// line children simply follow one another and may run past the end.
		int space = orientation == COLUMN ? parent.getWidth() - insets.left - insets.right : parent.getHeight() - insets.top - insets.bottom;
		int position = orientation == COLUMN ? insets.top : insets.left;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component component = parent.getComponent(i);
			if (!component.isVisible()) {
				continue;
			}
			// Always the preferred size, even when the container has only its minimum size.
			Dimension d = component.getPreferredSize();
			int size = orientation == COLUMN ? d.width : d.height;
			int offset = 0;
			// Example with space 100 and a width of 40: FULL makes it 100 wide, CENTER starts it
			// at offset 30, RIGHT at 60; any other justification, such as LEFT, leaves it at
			// offset 0.
			if (justification == FULL) {
				size = space;
			} else if (justification == CENTER) {
				offset = (space - size) / 2;
			} else if (justification == RIGHT) {
				offset = space - size;
			}
			if (orientation == COLUMN) {
				component.setBounds(insets.left + offset, position, size, d.height);
				position += d.height + gap;
			} else {
				component.setBounds(position, insets.top + offset, d.width, size);
				position += d.width + gap;
			}
		}
	}
}
