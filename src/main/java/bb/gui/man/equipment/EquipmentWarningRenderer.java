/*
 * Builds on the date cell renderer: the superclass formats the cell, and this code only picks its
 * background according to whether the date has passed.
 */
package bb.gui.man.equipment;

import bb.common.BB2Util;
import bb.gui.ColorStore;
import bb.gui.swing.DateRenderer;

import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;

/**
 * Shows the next scheduled maintenance date, on the warning background when the date has passed.
 */
public class EquipmentWarningRenderer extends DateRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (!isSelected) {
			// A date before the start of today counts as overdue, but today does not. Other rows
			// are set back to the table background because Swing reuses one renderer component for
			// many cells. Selected cells keep what the superclass painted.
			boolean overdue = value instanceof Date
					&& ((Date) value).compareTo(BB2Util.getDateWithMinTime(new Date())) < 0;
			c.setBackground(overdue ? ColorStore.BACKGROUND_WARNING_FIELD : table.getBackground());
		}
		return c;
	}
}
