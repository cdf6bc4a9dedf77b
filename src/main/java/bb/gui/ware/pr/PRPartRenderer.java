/*
 * Colours cells of a proforma receiver tree table by whether each child row's part and vendor part
 * exist, after the base part renderer has prepared the cell.
 */
package bb.gui.ware.pr;

import bb.common.ProformaReceiverPackingBoxItemAgent;
import bb.gui.swing.CustomBackground;
import bb.gui.swing.renderer.BB2PartRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

import twaver.Element;

public class PRPartRenderer extends BB2PartRenderer implements
		CustomBackground {

	public Component getTableCellRendererComponent(JTable table,
			Object obj, boolean isSelected, boolean hasFocus, int row,
			int column) {
		Component c = super.getTableCellRendererComponent(table, obj, isSelected, hasFocus, row, column);

		// Because of this cast, the renderer only works on a ProformaReceiverTreeTable; rows whose
		// element has no parent keep the base renderer's background.
		Element packingBoxItem = ((ProformaReceiverTreeTable)table).getElementByRowIndex(row);
		if (packingBoxItem != null && packingBoxItem.getParent() != null) {
			ProformaReceiverPackingBoxItemAgent packingboItemAgent = (ProformaReceiverPackingBoxItemAgent) packingBoxItem
					.getUserObject();

			// The cell is red when neither the part nor the vendor part exists, yellow when only
			// the part exists and green when both exist; a missing part with an existing vendor
			// part keeps the base background.
			if (!packingboItemAgent.isPartExist()) {
				if (!packingboItemAgent.isVendPartExist()) {
					c.setBackground(Color.red);
				}
			} else {
				if (!packingboItemAgent.isVendPartExist()) {
					c.setBackground(Color.yellow);
				} else {
					c.setBackground(Color.green);

				}
			}
		}

		return c;
	}

}
