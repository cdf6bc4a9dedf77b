// Stand-in for the outside library twaver, written from the project's callers.
package twaver.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays components out in one column (0) or one row (1), a gap apart, at their preferred sizes;
 * across they are placed at the start (0), centered (1), stretched (2) or at the end (3).
 */
public class SingleFiledLayout implements LayoutManager {

	public static final int COLUMN = 0;

	public static final int ROW = 1;

	private final int orientation;

	private final int justification;

	private final int gap;

	public SingleFiledLayout(int orientation, int justification, int gap) {
		this.orientation = orientation;
		this.justification = justification;
		this.gap = gap;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		synchronized (parent.getTreeLock()) {
			int along = 0;
			int across = 0;
			int count = 0;
			for (Component c : parent.getComponents()) {
				if (!c.isVisible()) {
					continue;
				}
				Dimension d = c.getPreferredSize();
				along += orientation == COLUMN ? d.height : d.width;
				across = Math.max(across, orientation == COLUMN ? d.width : d.height);
				count++;
			}
			along += gap * Math.max(0, count - 1);
			Insets insets = parent.getInsets();
			return orientation == COLUMN
					? new Dimension(across + insets.left + insets.right, along + insets.top + insets.bottom)
					: new Dimension(along + insets.left + insets.right, across + insets.top + insets.bottom);
		}
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			int space = orientation == COLUMN ? parent.getWidth() - insets.left - insets.right
					: parent.getHeight() - insets.top - insets.bottom;
			int position = orientation == COLUMN ? insets.top : insets.left;
			for (Component c : parent.getComponents()) {
				if (!c.isVisible()) {
					continue;
				}
				Dimension d = c.getPreferredSize();
				int size = orientation == COLUMN ? d.width : d.height;
				int offset = 0;
				if (justification == 2) {
					size = space;
				} else if (justification == 1) {
					offset = (space - size) / 2;
				} else if (justification == 3) {
					offset = space - size;
				}
				if (orientation == COLUMN) {
					c.setBounds(insets.left + offset, position, size, d.height);
					position += d.height + gap;
				} else {
					c.setBounds(position, insets.top + offset, d.width, size);
					position += d.width + gap;
				}
			}
		}
	}
}
