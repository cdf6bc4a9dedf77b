// Stand-in for the outside library twaver, written from the project's callers.
package twaver.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays components out in pairs, a label and its value a row each: the labels in a column as wide
 * as the widest label, the values filling the rest of the width. When the last component expands,
 * its row takes the height left over.
 */
public class LabelValueLayout implements LayoutManager {

	/** A size that takes a share of the space left, as table layouts read it. */
	public static final double FILL = -1.0;

	/** A size that fits the preferred size of the components, as table layouts read it. */
	public static final double PREFERRED = -2.0;

	private final int hgap;

	private final int vgap;

	private final boolean expandLastComponent;

	public LabelValueLayout() {
		this(10, 5, false);
	}

	public LabelValueLayout(boolean expandLastComponent) {
		this(10, 5, expandLastComponent);
	}

	public LabelValueLayout(int hgap, int vgap) {
		this(hgap, vgap, false);
	}

	public LabelValueLayout(int hgap, int vgap, boolean expandLastComponent) {
		this.hgap = hgap;
		this.vgap = vgap;
		this.expandLastComponent = expandLastComponent;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	private Component[] visible(Container parent) {
		java.util.List<Component> list = new java.util.ArrayList<Component>();
		for (Component c : parent.getComponents()) {
			if (c.isVisible()) {
				list.add(c);
			}
		}
		return list.toArray(new Component[list.size()]);
	}

	private int labelWidth(Component[] components) {
		int width = 0;
		for (int i = 0; i < components.length; i += 2) {
			width = Math.max(width, components[i].getPreferredSize().width);
		}
		return width;
	}

	private int rowHeight(Component[] components, int i) {
		int height = components[i].getPreferredSize().height;
		if (i + 1 < components.length) {
			height = Math.max(height, components[i + 1].getPreferredSize().height);
		}
		return height;
	}

	public Dimension preferredLayoutSize(Container parent) {
		synchronized (parent.getTreeLock()) {
			Component[] components = visible(parent);
			int valueWidth = 0;
			int height = 0;
			for (int i = 0; i < components.length; i += 2) {
				if (i + 1 < components.length) {
					valueWidth = Math.max(valueWidth, components[i + 1].getPreferredSize().width);
				}
				height += rowHeight(components, i) + (i > 0 ? vgap : 0);
			}
			Insets insets = parent.getInsets();
			return new Dimension(insets.left + insets.right + labelWidth(components) + hgap + valueWidth,
					insets.top + insets.bottom + height);
		}
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Component[] components = visible(parent);
			Insets insets = parent.getInsets();
			int labelWidth = labelWidth(components);
			int valueX = insets.left + labelWidth + hgap;
			int valueWidth = Math.max(0, parent.getWidth() - insets.right - valueX);
			int y = insets.top;
			for (int i = 0; i < components.length; i += 2) {
				int height = rowHeight(components, i);
				boolean last = i + 2 >= components.length;
				if (last && expandLastComponent) {
					height = Math.max(height, parent.getHeight() - insets.bottom - y);
				}
				if (i + 1 < components.length) {
					components[i].setBounds(insets.left, y, labelWidth, components[i].getPreferredSize().height);
					components[i + 1].setBounds(valueX, y, valueWidth, height);
				} else {
					components[i].setBounds(insets.left, y, parent.getWidth() - insets.left - insets.right, height);
				}
				y += height + vgap;
			}
		}
	}
}
