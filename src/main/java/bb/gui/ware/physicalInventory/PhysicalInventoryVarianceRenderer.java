package bb.gui.ware.physicalInventory;

import bb.gui.swing.RightRenderer;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;

/**
 * Shows the variance between the counted and the recorded onhand quantity; any variance other
 * than zero is shown in red.
 */
public class PhysicalInventoryVarianceRenderer extends RightRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (value instanceof Number
				&& new BigDecimal(value.toString()).compareTo(BigDecimal.ZERO) != 0) {
			setForeground(Color.RED);
		} else {
			setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		}
		return this;
	}
}
