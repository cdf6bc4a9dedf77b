/*
 * Looks up the swap receiving result for the clicked swap shipper number and opens SwapReceiveUI
 * with it, stopping with a message when there is no number, no result or no items.
 */
package bb.gui.swing.renderer;

import bb.common.ReceivingResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.LeftHyperRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.swapreceiving.SwapReceiveUI;

import java.awt.Component;

public class SwapReceiveRenderer extends LeftHyperRenderer implements ActionRenderer{

	@Override
	public void actionPerformed(Component parent, Object value) {
		// Messages here and below are shown against this renderer, not the parent argument.
		if (value == null) {
			CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingHomePage.PleaseinputSwapShipperNumber"));
			return;
		}
		
		try {
			ReceivingResult result = WarehouseServerActionManager.getInstance().getSwapReceivingResult(value.toString());
			if (result == null) {
				CommonUI.showNoData(this);
				return;
			}
			// An empty item list means nothing is left to receive, so the UI is not opened.
			if (result.getReceivingItems().isEmpty()) {
				CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingHomePage.NoRecordstoreceive"));
				return;
			}
			
			SwapReceiveUI ui = new SwapReceiveUI();
			ui.setVO(result);
			ui.setVisible();
		} catch (ServerActionException se) {
			ClientUtil.showException(se);
		}

	}

}
