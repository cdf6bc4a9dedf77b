// Stand-in for the outside library twaver, written from the project's callers.
package twaver.base.A.J;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import twaver.TDataBox;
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

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		visibleRow = row;
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		return this;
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
