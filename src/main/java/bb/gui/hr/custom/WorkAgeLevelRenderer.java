/*
 * Shows an Integer work-age level as a five-year range, level n becoming "(n-1)*5+1~n*5".
 */
package bb.gui.hr.custom;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class WorkAgeLevelRenderer extends DefaultTableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (value instanceof Integer) {
			Integer i = (Integer) value;
			// For example, 1 shows "1~5" and 8 shows "36~40"; 9 gets the fixed open-ended label,
			// and 0 shows "0".
			if (i == 9)
				setText("41（含）以上");
			else if (i == 0)
				setText("0");
			else
				setText((i - 1) * 5 + 1 + "~" + i * 5);
		}
		return this;
	}
	

}
