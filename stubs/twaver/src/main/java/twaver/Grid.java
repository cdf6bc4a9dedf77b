// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.awt.Insets;
import java.awt.Rectangle;

/**
 * A node divided into rows and columns; a grid hosted by another grid sits in one of its cells.
 */
public class Grid extends Follower {

	private int rowCount = 1;

	private int columnCount = 1;

	private int rowIndex;

	private int columnIndex;

	private Insets padding = new Insets(0, 0, 0, 0);

	private Insets border = new Insets(0, 0, 0, 0);

	public Grid() {
		super();
	}

	public Grid(Object id) {
		super(id);
	}

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = Math.max(1, rowCount);
		firePropertyChange("rowCount", null, rowCount);
	}

	public int getColumnCount() {
		return columnCount;
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = Math.max(1, columnCount);
		firePropertyChange("columnCount", null, columnCount);
	}

	public int getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
		firePropertyChange("rowIndex", null, rowIndex);
	}

	public int getColumnIndex() {
		return columnIndex;
	}

	public void setColumnIndex(int columnIndex) {
		this.columnIndex = columnIndex;
		firePropertyChange("columnIndex", null, columnIndex);
	}

	public Insets getPadding() {
		return padding;
	}

	public void setPadding(Insets padding) {
		this.padding = padding;
	}

	public Insets getBorder() {
		return border;
	}

	public void setBorder(Insets border) {
		this.border = border;
	}

	/**
	 * The bounds of the cell at the given column and row, inside the border and padding.
	 */
	public Rectangle getCellRect(int column, int row) {
		int x = (int) getX() + border.left + padding.left;
		int y = (int) getY() + border.top + padding.top;
		int w = getWidth() - border.left - border.right - padding.left - padding.right;
		int h = getHeight() - border.top - border.bottom - padding.top - padding.bottom;
		int cellWidth = w / columnCount;
		int cellHeight = h / rowCount;
		return new Rectangle(x + column * cellWidth, y + row * cellHeight, cellWidth, cellHeight);
	}
}
