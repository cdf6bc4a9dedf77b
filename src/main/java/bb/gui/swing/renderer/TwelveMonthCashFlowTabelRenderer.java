package bb.gui.swing.renderer;

import bb.gui.ClientUtil;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * All the element which inherits the celltable and used the TableCellRenderer
 * should not be used to renderer or editor. It is not good practice allowing
 * renderer present itself as content.
 */
public class TwelveMonthCashFlowTabelRenderer extends DefaultTableCellRenderer {
	/**
	 * Negative values are shown in red inside parentheses, accounting style.
	 */
	private static final String LEFT = "<html><font color=red>(";
	private static final String RIGHT = ")</font></html>";

	public TwelveMonthCashFlowTabelRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The superclass call sets colours and default text first; numbers then get their text and
		// tooltip replaced.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (value instanceof Number) {
			Number data = (Number) value;
			setText(getHtmlFromNumber(data));
			setToolTipText(ClientUtil.getNumberStringWithTwoDigits(data));
		}
		return this;
	}

	private final static String getHtmlFromNumber(Number number) {
		// substring(1) drops the leading minus sign, so -1234.5 becomes "(1,234.50)" in red, if
		// the formatted string starts with '-'.
		if (number.floatValue() < 0) {
			return LEFT + ClientUtil.getNumberStringWithTwoDigits(number).substring(1) + RIGHT;
		} else {
			return ClientUtil.getNumberStringWithTwoDigits(number);
		}

	}
}
