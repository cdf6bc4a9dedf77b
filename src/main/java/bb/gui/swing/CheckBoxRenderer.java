/*
 * Renders a table cell as a centred check box, reusing one component for every cell and taking its
 * colours from the table's selection state.
 */
package bb.gui.swing;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Check box for Boolean cells; the strings "Y" and "true" count as checked.
 */
public class CheckBoxRenderer extends JCheckBox implements TableCellRenderer {

	public CheckBoxRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		if (isSelected) {
			setBackground(table.getSelectionBackground());
			setForeground(table.getSelectionForeground());
		} else {
			setBackground(table.getBackground());
			setForeground(table.getForeground());
		}
		boolean checked = false;
		if (value instanceof Boolean) {
			checked = ((Boolean) value).booleanValue();
		} else if (value != null) {
			// Any other non-null value counts as checked only when its text is "Y" or "true",
			// ignoring case; "yes" or "1" stay unchecked.
			checked = "Y".equalsIgnoreCase(value.toString()) || "true".equalsIgnoreCase(value.toString());
		}
		setSelected(checked);
		return this;
	}
}
