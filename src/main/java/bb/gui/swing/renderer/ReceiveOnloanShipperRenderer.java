/*
 * Centered hyperlink cell that loads on-loan receiving data for a shipper number from the
 * warehouse server. It then opens an on-loan receive window filled with that data.
 */
package bb.gui.swing.renderer;

import bb.common.ReceivingResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.OnLoanReceiveUI;

import java.awt.Component;

public class ReceiveOnloanShipperRenderer extends CenteredHyperRenderer implements ActionRenderer {

	public ReceiveOnloanShipperRenderer() {
	}


	public void actionPerformed(Component parent, Object value) {
		// The cell text is uppercased before the server lookup.
		String id=value.toString().toUpperCase();//shipper number
		try {
			ReceivingResult result = WarehouseServerActionManager.getInstance().getOnloanReceivingResult(id);
			// A missing result, or one with no items to receive, shows a message and opens
			// nothing.
			if(result == null){
				CommonUI.showNoData(this);
				return;
			}
			if(result.getReceivingItems().isEmpty()){
				CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingHomePage.NoRecordstoreceive"));//目前没有要做的入仓项
				return;
			}
			// A new window is built on each click and filled before it is shown.
			OnLoanReceiveUI ui = new OnLoanReceiveUI();
			ui.setVO(result);
			ui.setVisible();
		} catch (ServerActionException se) {
			// Server failures are reported in an exception dialog.
			ClientUtil.showException(se);
		}
	}
}
