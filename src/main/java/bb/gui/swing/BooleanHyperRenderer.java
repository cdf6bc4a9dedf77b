/*
 * Extends the check-mark renderer so that checked cells look like links: the plain check icon is
 * swapped for a blue one. In a HyperTable, the cell at the focus row and column also gets
 * FOCUS_COLOR. isHyperLinkable tells the table which cells act as links.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;

/**
 * A cell renderer which draw icon with a "check" if value is <code>true</code>.
 *
 */
public class BooleanHyperRenderer extends BooleanRenderer implements HyperLinkable {

	protected static Icon hyperIcon = ClientUtil.getIcon("check_blue.gif");

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (getIcon() != null) {
			// The identity test swaps only the unselected true case; a selected true cell keeps
			// selectIcon.
			if (getIcon() == checkIcon) {
				setIcon(hyperIcon);
				if (table instanceof HyperTable) {
					HyperTable hyperTable = (HyperTable) table;
					if (hyperTable.getFocusRow() == row && hyperTable.getFocusColumn() == column) {
						this.setBackground(FOCUS_COLOR);
						return this;
					}
				}
			}
		}

		// Every other cell gets its background reset, because the same renderer instance paints
		// every cell.
		if (isSelected) {
			this.setBackground(table.getSelectionBackground());
		} else {
			this.setBackground(Color.white);
		}
		return this;
	}

	public boolean isHyperLinkable(JTable table, int row, int column) {
		Object value = table.getValueAt(row, column);
		if (value instanceof String) {
			String s = (String) value;
			// Strings are links unless they are one of four placeholder texts, and Booleans are
			// links when true; anything else, including null, is not.
			if (!s.equals("") && !s.equals(".") && !s.equals("NA") && !s.equals("<html><br></html>")) {
				return true;
			} else {
				return false;
			}
		} else if (value instanceof Boolean) {
			return (Boolean) value;
		}
		return false;
	}
	
}
