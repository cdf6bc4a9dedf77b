package bb.gui.ware.inventory;

import bb.gui.swing.NumberRenderer;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;

/**
 * Number renderer for the audit columns of an inventory adjustment: a quantity below zero, a
 * shortage found by the count, is shown in red.
 */
public class AuditNumberRenderer extends NumberRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (value instanceof Number
				&& new BigDecimal(value.toString()).compareTo(BigDecimal.ZERO) < 0) {
			setForeground(Color.RED);
		} else {
			setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		}
		return this;
	}
}
