/*
 * Renders property sheet header cells as bold centred text on the shared header colour, with a
 * light grey line on the right and bottom edges.
 */
package bb.gui.swing;

import free.FreeUtil;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Header renderer of property sheets: bold centred titles on the table header colour.
 */
public class FreeSheetHeaderRenderer extends DefaultTableCellRenderer {

	private JTable table;

	public FreeSheetHeaderRenderer(JTable table) {
		this.table = table;
		setHorizontalAlignment(SwingConstants.CENTER);
		setOpaque(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// Passes the table given to the constructor and forces unselected, unfocused state, so
		// header cells never take selection colours.
		super.getTableCellRendererComponent(this.table, value, false, false, row, column);
		setBackground(FreeUtil.TABLE_HEADER_BACKGROUND_COLOR);
		setFont(FreeUtil.getFont12Plain().deriveFont(java.awt.Font.BOLD));
		setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, java.awt.Color.LIGHT_GRAY));
		return this;
	}
}
