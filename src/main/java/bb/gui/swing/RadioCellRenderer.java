/*
 * Draws a table cell as a centred radio button whose on state comes from the cell value. One
 * instance is reused for every cell, so each call sets the background and the selection again.
 */
package bb.gui.swing;

import java.awt.Component;

import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Radio button for the cells RadioCellEditor edits: a true Boolean or a non-empty string is on.
 */
public class RadioCellRenderer extends JRadioButton implements TableCellRenderer {

	public RadioCellRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		boolean select = false;
		if (value instanceof Boolean) {
			select = ((Boolean) value).booleanValue();
		} else if (value instanceof String) {
			select = !"".equals(value);
		}
		setSelected(select);
		return this;
	}
}
