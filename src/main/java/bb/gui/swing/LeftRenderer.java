/*
 * A left-aligned table cell renderer that formats BigDecimal values to a set number of decimals
 * and shows any non-empty value as its tooltip.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class LeftRenderer extends DefaultTableCellRenderer {

	/**
	 * Four decimals unless the constructor is given a valid single digit.
	 */
	private int decimal = 4;

	public LeftRenderer() {
		this.setHorizontalAlignment(LEFT);
	}

	public LeftRenderer(String decimal) {
		// Only a single digit 0-9 is accepted; "12", "x" or null keep the default of 4.
		if(decimal != null && decimal.matches("[0-9]{1}")){
			this.decimal = Integer.valueOf(decimal);		
		}
		this.setHorizontalAlignment(LEFT);
	}
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		Object v = value;
		// Only BigDecimal values are formatted; other values go to the default renderer unchanged.
		if (v instanceof BigDecimal) {
			v = ClientUtil.getNumberString((BigDecimal) value,decimal);
		}
		super.getTableCellRendererComponent(table, v, isSelected, hasFocus, row, column);
		// Null or empty text gives no tooltip rather than an empty one.
		setToolTipText(v == null ? null : ("".equals(v.toString()) ? null : v
				.toString()));
		return this;
	}

}
