// Stand-in for the outside library twaver, written from the project's callers.
package twaver.base.A.J;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.TDataBox;
import twaver.VisibleFilter;
import twaver.table.TElementTable;
import twaver.tree.TTree;

/**
 * The renderer of a tree table's tree column: the tree, painted one row at a time.
 */
public class H extends TTree implements TableCellRenderer {

	private final JTable table;

	private int visibleRow;

	public H(JTable table, TDataBox dataBox) {
		super(dataBox);
		this.table = table;
	}

	/**
	 * Paints the tree's row of the table row's element, since the table may arrange its rows
	 * (send to top or bottom) other than the tree; a row without an element is the root's, row 0.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		Element element = ((TElementTable) table).getElementByRowIndex(row);
		visibleRow = element == null ? 0 : getRowForPath(getTreePathByElement(element));
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		return this;
	}

	/**
	 * The table's rows are the tree's rows, so they are rebuilt when a filter hides or shows
	 * nodes.
	 */
	public void addVisibleFilter(VisibleFilter filter) {
		super.addVisibleFilter(filter);
		updateTable();
	}

	public void removeVisibleFilter(VisibleFilter filter) {
		super.removeVisibleFilter(filter);
		updateTable();
	}

	private void updateTable() {
		if (table instanceof TElementTable) {
			((TElementTable) table).updateTViewUI();
		}
	}

	public void setBounds(int x, int y, int w, int h) {
		super.setBounds(x, 0, w, table == null ? h : table.getHeight());
	}

	public void paint(Graphics g) {
		g.setColor(getBackground());
		g.fillRect(0, visibleRow * getRowHeight(), getWidth(), getRowHeight());
		g.translate(0, -visibleRow * getRowHeight());
		super.paint(g);
	}
}
