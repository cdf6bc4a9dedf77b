/*
 * Centred table renderer for month values. Null clears the text and tooltip, and strings become
 * display text that is also used as the tooltip.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;

import java.awt.Component;

import javax.swing.JTable;

public class MonthRenderer extends CenteredRenderer {

	/**
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable,
	 *      java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
				row, column);

		if (value == null) {
			setText(null);
			setToolTipText(null);
		}
		// for month picker
		if (value instanceof String) {
			String date = (String) value;
			String text = "";
			// A leading space alone does not count, because index 0 fails the > 0 test.
			if (date.indexOf(" ") > 0) {// values containing spaces are translated via resource keys
				// Example: " Last Month " is trimmed and its spaces removed, giving the key
				// "MonthRenderer.LastMonth".
				text = BB2Translator
						.getString("MonthRenderer." + date.trim().replaceAll(" ", ""));
			} else {
				// Values without an inner space are treated as dates and formatted for the locale
				// by ClientUtil.
				text = ClientUtil.getMonthYearLocaleString(date);
			}			
			setText(text);
			setToolTipText(text);
		}

		return this;
	}
}
