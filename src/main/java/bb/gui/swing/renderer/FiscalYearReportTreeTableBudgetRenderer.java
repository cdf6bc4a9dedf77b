package bb.gui.swing.renderer;

import bb.gui.swing.RightRenderer;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;

/**
 * Budget variance percentage of the fiscal year report: negative values in red, others in black.
 * getColor gives the cells' background, which the report paints them with (as ColorRenderer's):
 * the colour named where one is given (the year-to-date columns' "@green"), else the default one.
 */
public class FiscalYearReportTreeTableBudgetRenderer extends RightRenderer {

	private Color color = Color.BLACK;

	private Color background = getBackground();

	public FiscalYearReportTreeTableBudgetRenderer() {
	}

	public FiscalYearReportTreeTableBudgetRenderer(String background) {
		this.background = "green".equalsIgnoreCase(background.trim()) ? Color.GREEN : this.background;
	}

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
		return background;
	}
}
