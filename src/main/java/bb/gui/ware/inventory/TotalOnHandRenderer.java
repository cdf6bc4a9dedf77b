/*
 * Extends the on-hand cell renderer to paint the cell with a warning background when the row's
 * PartOnhandResult is flagged as a warning, and with the normal row color otherwise.
 */
package bb.gui.ware.inventory;

import bb.common.PartOnhandResult;
import bb.gui.ColorStore;
import bb.gui.base.BaseListTable;
import bb.gui.swing.CustomBackground;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.OnHandRenderer;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;

public class TotalOnHandRenderer extends OnHandRenderer implements CustomBackground {
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		PartOnhandResult vo = null;

		// In a BaseListTable, the row's result is the last value of the row vector. In any other
		// table, it is the row element's user object, and a table that is not a HyperElementTable
		// fails the cast.
		if ((table instanceof BaseListTable)) {
			BaseListTable listTable = (BaseListTable) table;
			Vector rowData = listTable.getRowDataByRowIndex(row);

			Object voObject = rowData.lastElement();
			vo = (PartOnhandResult) voObject;
		} else {
			HyperElementTable listTable = (HyperElementTable) table;
			vo = (PartOnhandResult) listTable.getElementByRowIndex(row).getUserObject();
		}

		if (vo.isWarning()) {
			setBackground(ColorStore.BACKGROUND_WARNING_FIELD);
		} else {
			// The default row color depends on the row index and the selection state.
			setBackground(HyperElementTable.getDefaultRowColor(row, isSelected));
		}

		return this;
	}
}
