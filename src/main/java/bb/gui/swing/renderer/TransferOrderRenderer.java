/*
 * Opens the transfer order detail view, using the cell value's text as the order number.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.LeftHyperRenderer;
import bb.gui.ware.inventory.transferorder.TransferOrderActionManager;

import java.awt.Component;

public class TransferOrderRenderer extends LeftHyperRenderer implements ActionRenderer {
	public void actionPerformed(Component parent, Object value) {
		try {
			// Null cells are skipped, and any exception from opening the view is shown against the
			// parent component.
			if (value != null) {
				TransferOrderActionManager.showDetailUI(parent, value.toString());
			}
		} catch (Exception e) {
			ClientUtil.showException(parent, e);
		}
	}
}
