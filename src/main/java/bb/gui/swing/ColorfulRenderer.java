/*
 * Gives table cells a fixed foreground colour and alignment, formats BigDecimal values through
 * ClientUtil.getNumberString with 4, and repeats the shown text as the tooltip. The constructors
 * differ only in their defaults: red and "right" unless given.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.base.StringLeftRenderer;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;

import twaver.TWaverUtil;

/**
 * 特别针对表格增加One BigDecimal
 * 
 */
public class ColorfulRenderer extends StringLeftRenderer {

	/**
	 * 缺省是红色, 并且是右对齐
	 */
	public ColorfulRenderer() {
		init(Color.RED, "right");
	}

	/**
	 * 缺省是红色
	 */
	public ColorfulRenderer(String align) {
		init(Color.RED, align);
	}

	public ColorfulRenderer(Color color) {
		init(color, "right");
	}

	public ColorfulRenderer(String colorText, String align) {
		Color color = Color.BLACK;
		// Only "red" and "blue" are recognised, ignoring case; anything else gives black, and a
		// null text throws.
		if (colorText.equalsIgnoreCase("red")) {
			color = Color.RED;
		} else if (colorText.equalsIgnoreCase("blue")) {
			color = Color.BLUE;
		} else {
			color = Color.BLACK;
		}
		init(color, align);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		Object v = value;
		if (v instanceof BigDecimal) {
			// Formatted before the superclass sees it, so the cell and the tooltip show the same
			// text.
			v = ClientUtil.getNumberString((BigDecimal) value, 4);
		}
		super.getTableCellRendererComponent(table, v,
				isSelected, hasFocus,
				row, column);

		// A null value gets an empty tooltip.
		this.setToolTipText((v == null) ? "" : v.toString());
		return this;
	}

	void init(Color color, String align) {
		setForeground(color);
		TWaverUtil.setHorizontalAlignment(this, align);
	}
}
