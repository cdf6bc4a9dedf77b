/*
 * Right-aligned table renderer that shows a QtyAndQty cell as one formatted number when both
 * quantities are equal, and uses the displayed text as the tooltip.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.base.QtyAndQty;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class QtyAndQtyRenderer extends DefaultTableCellRenderer {
	/**
	 * Sets the number of decimal places; the string constructor replaces the default of 4 only
	 * with a single digit from 0 to 9, so "2" gives 2 while "10" or null keep 4.
	 */
	private int decimal = 4;
	private String text = "";

	public QtyAndQtyRenderer() {
		this.setHorizontalAlignment(SwingConstants.RIGHT);
	}
	
	public QtyAndQtyRenderer(String decimal){
		if(decimal == null || !decimal.matches("[0-9]{1}"))
			;
		else
			this.decimal = Integer.valueOf(decimal);
		
		this.setHorizontalAlignment(SwingConstants.RIGHT);
	}

	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column) {

		Object v = value;
		if(v instanceof QtyAndQty){
			QtyAndQty q = (QtyAndQty)v;
			// Unequal pairs and all other values reach the default renderer unchanged and so
			// display through their own toString.
			if(q.getQty().equals(q.getQty2())){
				v = ClientUtil.getNumberString(q.getQty(), decimal);
			}
		} 
		super.getTableCellRendererComponent(table, v, isSelected, hasFocus, row, column);

		setToolTipText(v == null ? "" : v.toString());

		return this;
	}
}
