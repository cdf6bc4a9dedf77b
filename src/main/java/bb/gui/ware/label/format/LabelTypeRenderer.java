/*
 * Table cell renderer that shows a label type as the localized text found under
 * "LabelTypeComboBox." plus the value.
 */
package bb.gui.ware.label.format;

import bb.gui.ware.WareHouseUtil;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a label type by the text of "LabelTypeComboBox." plus the type.
 */
public class LabelTypeRenderer extends DefaultTableCellRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// Colours, border and default text are set here first, and a non-null value then replaces
		// only the text.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (value != null) {
			setText(WareHouseUtil.getString("LabelTypeComboBox." + value));
		}
		return this;
	}
}
