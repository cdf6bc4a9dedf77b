/*
 * Draws a BOM link cell from the row's data rather than the cell value. A row whose element holds
 * a PartToAuditFlagResult with a null or blank flag string is drawn with the text BOM. Every other
 * row is drawn with null.
 */
package bb.gui.eng.part;

import bb.common.PartToAuditFlagResult;
import bb.gui.swing.renderer.BOMRenderer;

import java.awt.Component;

import javax.swing.JTable;

import twaver.Element;
import twaver.table.TElementTable;

public class ReverseBOMRenderer extends BOMRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		if (table instanceof TElementTable) {
			Element element = ((TElementTable) table)
					.getElementByRowIndex(row);
			Object userObject = element.getUserObject();
			if (userObject instanceof PartToAuditFlagResult) {
				PartToAuditFlagResult vo = (PartToAuditFlagResult) userObject;
				String flagString = vo.getFlagString();
				// trim makes a flag of only spaces count as blank.
				if (flagString == null || flagString.trim().equals("")) {
					return super.getTableCellRendererComponent(table, "BOM",
							isSelected, hasFocus, row, column);
				}
			}
		}
		return super.getTableCellRendererComponent(table, null, isSelected,
				hasFocus, row, column);
	}

}
