// Stand-in for the outside library twaver, written from the project's callers.
package twaver.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Lays components out in a grid of columns and rows sized FILL (a share of the space left),
 * PREFERRED (the widest or tallest component in it), a fraction below 1 of the whole, or a pixel
 * size. A component is added with the constraint "column,row" or "column1,row1,column2,row2".
 */
public class TableLayout implements LayoutManager2 {

	public static final double FILL = -1.0;

	public static final double PREFERRED = -2.0;

	private final double[] columns;

	private final double[] rows;

	private final int hgap;

	private final int vgap;

	private final Map<Component, int[]> constraints = new HashMap<Component, int[]>();

	public TableLayout(double[] columns, double[] rows) {
		this(columns, rows, 0, 0);
	}

	public TableLayout(double[] columns, double[] rows, int hgap, int vgap) {
		this.columns = columns.clone();
		this.rows = rows.clone();
		this.hgap = hgap;
		this.vgap = vgap;
	}

	public void addLayoutComponent(Component comp, Object constraint) {
		String[] parts = String.valueOf(constraint).split(",");
		if (parts.length == 4 && !Character.isDigit(parts[2].trim().charAt(0))) {
			// "column,row,horizontal,vertical": one cell with its alignment letters
			parts = new String[] {parts[0], parts[1]};
		}
		int[] cell = new int[4];
		for (int i = 0; i < 4; i++) {
			cell[i] = Integer.parseInt(parts[i < parts.length ? i : i - 2].trim());
		}
		constraints.put(comp, cell);
	}

	public void addLayoutComponent(String name, Component comp) {
		addLayoutComponent(comp, name);
	}

	public void removeLayoutComponent(Component comp) {
		constraints.remove(comp);
	}

	private int[] sizes(Container parent, double[] specs, boolean horizontal, int available) {
		int[] sizes = new int[specs.length];
		int used = 0;
		int fills = 0;
		for (int i = 0; i < specs.length; i++) {
			double spec = specs[i];
			if (spec == PREFERRED) {
				for (Map.Entry<Component, int[]> entry : constraints.entrySet()) {
					int[] cell = entry.getValue();
					int start = horizontal ? cell[0] : cell[1];
					int end = horizontal ? cell[2] : cell[3];
					if (start == i && end == i && entry.getKey().isVisible() && entry.getKey().getParent() == parent) {
						Dimension d = entry.getKey().getPreferredSize();
						sizes[i] = Math.max(sizes[i], horizontal ? d.width : d.height);
					}
				}
			} else if (spec == FILL) {
				fills++;
			} else if (spec > 0 && spec < 1) {
				sizes[i] = (int) (available * spec);
			} else if (spec >= 1) {
				sizes[i] = (int) spec;
			}
			used += sizes[i];
		}
		if (fills > 0 && available >= 0) {
			int share = Math.max(0, available - used) / fills;
			for (int i = 0; i < specs.length; i++) {
				if (specs[i] == FILL) {
					sizes[i] = share;
				}
			}
		}
		return sizes;
	}

	private Dimension size(Container parent) {
		int[] widths = sizes(parent, columns, true, -1);
		int[] heights = sizes(parent, rows, false, -1);
		int w = hgap * Math.max(0, widths.length - 1);
		int h = vgap * Math.max(0, heights.length - 1);
		for (int width : widths) {
			w += width;
		}
		for (int height : heights) {
			h += height;
		}
		Insets insets = parent.getInsets();
		return new Dimension(w + insets.left + insets.right, h + insets.top + insets.bottom);
	}

	public Dimension preferredLayoutSize(Container parent) {
		return size(parent);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return size(parent);
	}

	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			int width = parent.getWidth() - insets.left - insets.right - hgap * Math.max(0, columns.length - 1);
			int height = parent.getHeight() - insets.top - insets.bottom - vgap * Math.max(0, rows.length - 1);
			int[] widths = sizes(parent, columns, true, width);
			int[] heights = sizes(parent, rows, false, height);
			int[] xs = new int[widths.length + 1];
			int[] ys = new int[heights.length + 1];
			xs[0] = insets.left;
			for (int i = 0; i < widths.length; i++) {
				xs[i + 1] = xs[i] + widths[i] + hgap;
			}
			ys[0] = insets.top;
			for (int i = 0; i < heights.length; i++) {
				ys[i + 1] = ys[i] + heights[i] + vgap;
			}
			for (Component c : parent.getComponents()) {
				int[] cell = constraints.get(c);
				if (cell == null) {
					continue;
				}
				int c1 = Math.min(cell[0], widths.length - 1);
				int r1 = Math.min(cell[1], heights.length - 1);
				int c2 = Math.min(Math.max(cell[2], c1), widths.length - 1);
				int r2 = Math.min(Math.max(cell[3], r1), heights.length - 1);
				// Each component is stretched over its whole range of cells. The alignment letters
				// that addLayoutComponent drops are never used here, whereas TableLayout places a
				// component within its cells by those letters.
				c.setBounds(xs[c1], ys[r1], xs[c2 + 1] - hgap - xs[c1], ys[r2 + 1] - vgap - ys[r1]);
			}
		}
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}
}
