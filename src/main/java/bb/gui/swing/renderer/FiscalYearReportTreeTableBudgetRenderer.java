package bb.gui.swing.renderer;

import bb.gui.swing.RightRenderer;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;

/**
 * Budget variance percentage of the fiscal year report: negative values in red, others in black.
 * getColor gives the colour of the cell drawn last, for printing.
 */
public class FiscalYearReportTreeTableBudgetRenderer extends RightRenderer {

	private Color color = Color.BLACK;

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		color = Color.BLACK;
		if (value instanceof Number && new BigDecimal(value.toString()).signum() < 0) {
			color = Color.RED;
		}
		setForeground(color);
		return this;
	}

	public Color getColor() {
		return color;
	}
}
