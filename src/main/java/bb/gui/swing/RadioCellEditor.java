/*
 * Table cell editor that makes one column behave as a radio group. Releasing the mouse on the
 * button toggles the edited row and clears every other row in that column. Cells may hold Booleans
 * or strings; string cells are written back as "Y" or an empty string.
 */
package bb.gui.swing;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

public class RadioCellEditor extends AbstractCellEditor implements
		TableCellEditor, MouseListener {

	private JRadioButton radioButton = new JRadioButton();

	/**
	 * row, col and table are set by getTableCellEditorComponent, which must run before
	 * stopCellEditing uses them.
	 */
	private int row;

	private int col;

	private JTable table;

	/**
	 * Becomes true when a string value is edited; nothing sets it back to false.
	 */
	private boolean isString = false;

	public RadioCellEditor() {
		radioButton.setHorizontalAlignment(SwingConstants.CENTER);
		radioButton.addMouseListener(this);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		this.table = table;
		this.row = row;
		this.col = column;

		boolean select = false;
		if (value instanceof Boolean) {
			select = (Boolean) value;
		} else if (value instanceof String) {
			// Any non-empty string, such as "Y", starts selected.
			select = !"".equals(value.toString());
			isString = true;
		}

		radioButton.setSelected(select);
		return radioButton;
	}

	@Override
	public Object getCellEditorValue() {
		if (isString) {
			return radioButton.isSelected() ? "Y" : "";
		} else {
			return radioButton.isSelected();
		}
	}

	// Toggles the edited row and clears every other row of the column.
	@Override
	public boolean stopCellEditing() {

		// Example: in three rows with row 1 edited and row 2 true, row 1 becomes true and row 2
		// false, while row 0 stays false. Editing a row that is already true turns it off and
		// leaves no row selected.
		for (int r = 0; r < table.getRowCount(); r++) {
			if (r == row) {
				if (getValueAt(row, col)) {
					setValueAt(false, row, col);
					// The button state is kept in step with the write because getCellEditorValue
					// reports the button, not the table.
					radioButton.setSelected(false);
				} else {
					setValueAt(true, row, col);
					radioButton.setSelected(true);
				}
			} else {
				if (getValueAt(r, col)) {
					setValueAt(false, r, col);
				}
			}
		}

		fireEditingStopped();
		return true;
	}

	private boolean getValueAt(int row, int col) {
		Object value = table.getValueAt(row, col);

		if (value == null) {
			return false;
		}

		if (isString) {
			// For string cells, both "" and "false" read as unselected; for other cells, only
			// Boolean.TRUE counts.
			return !"".equals(value) && !"false".equals(value);
		} else {
			return Boolean.TRUE.equals(value);
		}
	}

	private void setValueAt(boolean value, int row, int col) {
		if (isString) {
			table.setValueAt((value ? "Y" : ""), row, col);
		} else {
			table.setValueAt(value, row, col);
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	/**
	 * Editing ends on mouse release over the button, so a single click applies the toggle.
	 */
	@Override
	public void mouseReleased(MouseEvent e) {
		stopCellEditing();
	}
}
