/*
 * Left-aligned hyperlink renderer for manufacturer cells; a click opens the manufacturer detail
 * for the cell's text.
 */
package bb.gui.swing.renderer;

import bb.gui.addr.mfr.MfrAddressActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.LeftHyperRenderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;

public class MfrRenderer extends LeftHyperRenderer implements ActionRenderer {

	public MfrRenderer() {
		setHorizontalAlignment(SwingConstants.LEFT);
	}
	public void actionPerformed(Component parent, Object value) {
		MfrAddressActionManager.showMfrDetail(parent, value.toString());
	}
	/**
	 * A cell links only when the superclass allows it and its value is non-null with non-empty
	 * text.
	 */
	public boolean isHyperLinkable(JTable table, int row, int column) {
		boolean b = super.isHyperLinkable(table, row, column);
		return table.getValueAt(row, column) != null && !"".equals(table.getValueAt(row, column).toString()) && b;
	}
}
