package bb.gui.print;

import javax.swing.JTable;

/**
 * Gives the value that is written to the sheet for a table cell.
 */
public interface TableCellFilter {

	Object getValueAt(JTable table, int row, int column);
}
