/*
 * Places components in a grid whose column and row sizes come from a list of specs: fixed pixels,
 * fractions of the free space, FILL, or sizes taken from the components. Each added component gets
 * a Cell, parsed from its constraint string, that records its column and row span and its
 * alignment; insertRow and deleteRow keep these cells in step with the row list. On layout,
 * sizes() turns the specs into pixels, offsets() turns those into start positions, and each
 * component is bounded by its span and then shrunk to its preferred size if it is not
 * FULL-aligned. Nothing is cached, so each layout pass works from the current specs and children.
 */
package bb.gui.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid layout whose column and row sizes are given as numbers: 1 or more is a size in pixels,
 * between 0 and 1 a share of the free space, FILL an equal part of the space left over, PREFERRED
 * and MINIMUM the largest preferred or minimum size of the components that lie only in that column
 * or row. A component is added with a constraint string "col,row", "col1,row1,col2,row2", either
 * optionally followed by a horizontal and a vertical alignment: l, c, r or f (full), and t, c, b
 * or f.
 */
public class TableLayoutEx implements LayoutManager2, TableLayoutConstants {

	private List<Double> columns = new ArrayList<Double>();

	private List<Double> rows = new ArrayList<Double>();

	private int hGap = 0;

	private int vGap = 0;

	/**
	 * Keyed by component; a child of the container with no entry here is ignored when sizing and
	 * is not moved by layoutContainer.
	 */
	private Map<Component, Cell> cells = new HashMap<Component, Cell>();

	/**
	 * Where a component lies and how it is aligned in its cells.
	 */
	private static class Cell {
		/**
		 * Inclusive indices: a component in one cell has col1 == col2 and row1 == row2.
		 */
		int col1, row1, col2, row2;

		/**
		 * FULL by default, so a component with no alignment in its constraint fills its whole
		 * area.
		 */
		int hAlign = FULL;

		int vAlign = FULL;
	}

	public TableLayoutEx() {
		this(new double[0], new double[0]);
	}

	/**
	 * size[0] holds the column sizes and size[1] the row sizes.
	 */
	public TableLayoutEx(double[][] size) {
		// size must hold at least two arrays: columns first, rows second.
		this(size[0], size[1]);
	}

	public TableLayoutEx(double[] columns, double[] rows) {
		this(columns, rows, 0, 0);
	}

	public TableLayoutEx(double[][] size, int hGap, int vGap) {
		this(size[0], size[1], hGap, vGap);
	}

	public TableLayoutEx(double[] columns, double[] rows, int hGap, int vGap) {
		for (int i = 0; i < columns.length; i++) {
			this.columns.add(Double.valueOf(columns[i]));
		}
		for (int i = 0; i < rows.length; i++) {
			this.rows.add(Double.valueOf(rows[i]));
		}
		this.hGap = hGap;
		this.vGap = vGap;
	}

	/**
	 * A grid of the given numbers of columns and rows, each as wide or high as its components.
	 */
	public TableLayoutEx(int columnCount, int rowCount) {
		// PREFERRED makes each column and row as large as the biggest component placed only in it.
		for (int i = 0; i < columnCount; i++) {
			columns.add(Double.valueOf(PREFERRED));
		}
		for (int i = 0; i < rowCount; i++) {
			rows.add(Double.valueOf(PREFERRED));
		}
	}

	public TableLayoutEx(int columnCount, int rowCount, int hGap, int vGap) {
		this(columnCount, rowCount);
		this.hGap = hGap;
		this.vGap = vGap;
	}

	public void setColumn(double[] sizes) {
		columns.clear();
		for (int i = 0; i < sizes.length; i++) {
			columns.add(Double.valueOf(sizes[i]));
		}
	}

	public void setRow(double[] sizes) {
		rows.clear();
		for (int i = 0; i < sizes.length; i++) {
			rows.add(Double.valueOf(sizes[i]));
		}
	}

	public double[] getColumn() {
		return toArray(columns);
	}

	public double[] getRow() {
		return toArray(rows);
	}

	private static double[] toArray(List<Double> sizes) {
		double[] array = new double[sizes.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = sizes.get(i).doubleValue();
		}
		return array;
	}

	public void setHGap(int hGap) {
		this.hGap = hGap;
	}

	public void setVGap(int vGap) {
		this.vGap = vGap;
	}

	public int getHGap() {
		return hGap;
	}

	public int getVGap() {
		return vGap;
	}

	public double getRow(int index) {
		return rows.get(index).doubleValue();
	}

	public double getColumn(int index) {
		return columns.get(index).doubleValue();
	}

	public void setRow(int index, double size) {
		rows.set(index, Double.valueOf(size));
	}

	public void setColumn(int index, double size) {
		columns.set(index, Double.valueOf(size));
	}

	/**
	 * Inserts a row before the given one; components below it move down one row.
	 */
	public void insertRow(int index, double size) {
		rows.add(index, Double.valueOf(size));
		// Cells that start at or after the new row move down; a cell that spans it (row1 < index
		// <= row2) only has its end moved, so it grows by one row.
		for (Cell cell : cells.values()) {
			if (cell.row1 >= index) {
				cell.row1++;
			}
			if (cell.row2 >= index) {
				cell.row2++;
			}
		}
	}

	/**
	 * Removes a row; components below it move up one row.
	 */
	public void deleteRow(int index) {
		// Removes by position; cells below move up, and one whose last row was the deleted row now
		// ends on the row above, except that row2 never drops below 0.
		rows.remove(index);
		for (Cell cell : cells.values()) {
			if (cell.row1 > index) {
				cell.row1--;
			}
			if (cell.row2 >= index && cell.row2 > 0) {
				cell.row2--;
			}
		}
	}

	public int getNumRow() {
		return rows.size();
	}

	public int getNumColumn() {
		return columns.size();
	}

	public void addLayoutComponent(Component comp, Object constraints) {
		Cell cell = new Cell();
		// Example: "1,2,3,4,c,t" gives columns 1 to 3, rows 2 to 4, hAlign CENTER and vAlign LEFT
		// (top); "0,1" gives the single cell at column 0, row 1 with FULL alignment.
		String[] parts = constraints == null ? new String[0] : constraints.toString().split(",");
		List<Integer> numbers = new ArrayList<Integer>();
		List<String> aligns = new ArrayList<String>();
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i].trim();
			if (part.equals("")) {
				continue;
			}
			// A part starting with a digit or '-' is taken as a number; Integer.valueOf throws
			// NumberFormatException on one like "2x", and the component is then not registered.
			if (Character.isDigit(part.charAt(0)) || part.charAt(0) == '-') {
				numbers.add(Integer.valueOf(part));
			} else {
				aligns.add(part.toLowerCase());
			}
		}
		// With fewer than two numbers the cell stays at column 0, row 0; with three, the third is
		// ignored.
		if (numbers.size() >= 2) {
			cell.col1 = numbers.get(0).intValue();
			cell.row1 = numbers.get(1).intValue();
		}
		// The end defaults to the start, so a two-number constraint covers a single cell.
		cell.col2 = cell.col1;
		cell.row2 = cell.row1;
		if (numbers.size() >= 4) {
			cell.col2 = numbers.get(2).intValue();
			cell.row2 = numbers.get(3).intValue();
		}
		if (aligns.size() >= 1) {
			cell.hAlign = toAlign(aligns.get(0));
		}
		if (aligns.size() >= 2) {
			cell.vAlign = toAlign(aligns.get(1));
		}
		cells.put(comp, cell);
	}

	/**
	 * Only the first letter counts: 't' shares LEFT with 'l' and 'b' shares RIGHT with 'r', while
	 * any other letter, including 'f', gives FULL.
	 */
	private static int toAlign(String text) {
		char c = text.charAt(0);
		if (c == 'l' || c == 't') {
			return LEFT;
		}
		if (c == 'c') {
			return CENTER;
		}
		if (c == 'r' || c == 'b') {
			return RIGHT;
		}
		return FULL;
	}

	public void addLayoutComponent(String name, Component comp) {
		// Supports add(String, Component): the name is used as the constraint string.
		addLayoutComponent(comp, name);
	}

	public void removeLayoutComponent(Component comp) {
		cells.remove(comp);
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	/**
	 * Nothing to clear, since every size is recomputed from the specs and components on each call.
	 */
	public void invalidateLayout(Container target) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		return layoutSize(parent, true);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return layoutSize(parent, false);
	}

	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	/**
	 * Fractional columns and rows count 0 here, yet a gap is still added between every pair,
	 * including those of zero size.
	 */
	private Dimension layoutSize(Container parent, boolean preferred) {
		int[] widths = baseSizes(parent, columns, true, preferred);
		int[] heights = baseSizes(parent, rows, false, preferred);
		Insets insets = parent.getInsets();
		int width = insets.left + insets.right + sum(widths) + hGap * Math.max(0, widths.length - 1);
		int height = insets.top + insets.bottom + sum(heights) + vGap * Math.max(0, heights.length - 1);
		return new Dimension(width, height);
	}

	private static int sum(int[] values) {
		int total = 0;
		for (int i = 0; i < values.length; i++) {
			total += values[i];
		}
		return total;
	}

	/**
	 * The sizes of the fixed, PREFERRED and MINIMUM columns (or rows); the other ones are 0 here.
	 */
	private int[] baseSizes(Container parent, List<Double> specs, boolean horizontal, boolean preferred) {
		int[] sizes = new int[specs.size()];
		for (int i = 0; i < sizes.length; i++) {
			double spec = specs.get(i).doubleValue();
			// A size of 1 or more is fixed pixels, truncated: 80.7 becomes 80.
			if (spec >= 1.0) {
				sizes[i] = (int) spec;
			} else if (spec == PREFERRED || spec == MINIMUM || (!preferred && spec == FILL)) {
				sizes[i] = componentSize(parent, i, horizontal, spec == PREFERRED && preferred);
			} else if (spec == FILL && preferred) {
				sizes[i] = componentSize(parent, i, horizontal, true);
			}
		}
		return sizes;
	}

	/**
	 * The largest size of the visible components that lie only in this column (or row).
	 */
	private int componentSize(Container parent, int index, boolean horizontal, boolean preferred) {
		int max = 0;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component component = parent.getComponent(i);
			Cell cell = cells.get(component);
			if (cell == null || !component.isVisible()) {
				continue;
			}
			int first = horizontal ? cell.col1 : cell.row1;
			int last = horizontal ? cell.col2 : cell.row2;
			// Components spanning more than one column or row are skipped, so a column that holds
			// only spanning components gets size 0.
			if (first != index || last != index) {
				continue;
			}
			Dimension d = preferred ? component.getPreferredSize() : component.getMinimumSize();
			max = Math.max(max, horizontal ? d.width : d.height);
		}
		return max;
	}

	/**
	 * The final sizes: fixed and component sizes first, then the shares of the free space, then
	 * the space left over split between the FILL ones.
	 */
	private int[] sizes(Container parent, List<Double> specs, boolean horizontal, int available) {
		// Example with 300 pixels and specs {100, 0.5, FILL, FILL}: fixed sum 100, free 200, the
		// share takes 0.5 * 200 = 100, left 100, each FILL gets 50, giving {100, 100, 50, 50}.
		int[] sizes = baseSizes(parent, specs, horizontal, true);
		int fillCount = 0;
		for (int i = 0; i < sizes.length; i++) {
			double spec = specs.get(i).doubleValue();
			if (spec == FILL) {
				// FILL sizes are zeroed so that the component sizes baseSizes gave them do not
				// reduce the free space.
				sizes[i] = 0;
				fillCount++;
			}
		}
		int free = available - sum(sizes);
		// Fractions are of the space left after fixed and component sizes, not of the whole width;
		// if that space is negative, every share is 0.
		int freeForShares = Math.max(0, free);
		int shared = 0;
		for (int i = 0; i < sizes.length; i++) {
			double spec = specs.get(i).doubleValue();
			if (spec > 0.0 && spec < 1.0) {
				sizes[i] = (int) (spec * freeForShares);
				shared += sizes[i];
			}
		}
		// Clamped to 0, so when the shares or fixed sizes use up all the space, FILL columns get
		// nothing.
		int left = Math.max(0, free - shared);
		if (fillCount > 0) {
			// The remainder goes one pixel at a time to the first FILL columns: left 101 over 2
			// gives 51 and 50.
			int each = left / fillCount;
			int rest = left - each * fillCount;
			for (int i = 0; i < sizes.length; i++) {
				if (specs.get(i).doubleValue() == FILL) {
					sizes[i] = each + (rest > 0 ? 1 : 0);
					rest--;
				}
			}
		}
		return sizes;
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		// Gaps are taken off first, so the available space sizes() shares out covers only the
		// columns themselves.
		int width = parent.getWidth() - insets.left - insets.right - hGap * Math.max(0, columns.size() - 1);
		int height = parent.getHeight() - insets.top - insets.bottom - vGap * Math.max(0, rows.size() - 1);
		int[] widths = sizes(parent, columns, true, width);
		int[] heights = sizes(parent, rows, false, height);
		int[] xs = offsets(widths, insets.left, hGap);
		int[] ys = offsets(heights, insets.top, vGap);
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component component = parent.getComponent(i);
			Cell cell = cells.get(component);
			if (cell == null) {
				continue;
			}
			// Out-of-range indices are pulled to the nearest column or row; -1 comes back only
			// when the grid has no columns or rows, and the component is then given zero bounds.
			int c1 = clamp(cell.col1, widths.length);
			int c2 = clamp(cell.col2, widths.length);
			int r1 = clamp(cell.row1, heights.length);
			int r2 = clamp(cell.row2, heights.length);
			if (c1 < 0 || r1 < 0) {
				component.setBounds(0, 0, 0, 0);
				continue;
			}
			int x = xs[c1];
			int y = ys[r1];
			// Width runs from the start of c1 to the end of the later of c1 and c2, gaps included:
			// xs {0, 105} and widths {100, 50} for columns 0 to 1 give 105 + 50 - 0 = 155. A span
			// given backwards covers column c1 only.
			int w = xs[Math.max(c1, c2)] + widths[Math.max(c1, c2)] - x;
			int h = ys[Math.max(r1, r2)] + heights[Math.max(r1, r2)] - y;
			Dimension pref = component.getPreferredSize();
			// The area is shrunk to the preferred width only when that is smaller; a component
			// wider than its area keeps the full area width.
			if (cell.hAlign != FULL && pref.width < w) {
				if (cell.hAlign == CENTER) {
					x += (w - pref.width) / 2;
				} else if (cell.hAlign == RIGHT) {
					x += w - pref.width;
				}
				w = pref.width;
			}
			if (cell.vAlign != FULL && pref.height < h) {
				if (cell.vAlign == CENTER) {
					y += (h - pref.height) / 2;
				} else if (cell.vAlign == BOTTOM) {
					y += h - pref.height;
				}
				h = pref.height;
			}
			// Negative sizes, possible when the container is smaller than the fixed sizes, are
			// clamped to 0.
			component.setBounds(x, y, Math.max(0, w), Math.max(0, h));
		}
	}

	private static int clamp(int index, int count) {
		if (count == 0) {
			return -1;
		}
		return Math.min(Math.max(index, 0), count - 1);
	}

	/**
	 * Example: sizes {100, 50} from start 10 with gap 5 give offsets {10, 115}.
	 */
	private static int[] offsets(int[] sizes, int start, int gap) {
		int[] offsets = new int[sizes.length];
		int position = start;
		for (int i = 0; i < sizes.length; i++) {
			offsets[i] = position;
			position += sizes[i] + gap;
		}
		return offsets;
	}
}
