/*
 * Fetches transfer receiving data from the warehouse server for the clicked number and opens the
 * transfer receive screen with it. It runs the server call only for a non-null value, and opens
 * the screen only when the result has items to receive.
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
import bb.gui.ware.receiving.transferreceiving.TransferReceiveUI;

import java.awt.Component;

/**
 * 
 * Rederer for transfer receiving from receiving homepage
 *
 */
public class TransferReceiveRenderer extends LeftHyperRenderer implements ActionRenderer{
	public void actionPerformed(Component parent, Object value){
		// A null value asks for a number instead of calling the server.
		if(value== null){
			CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingHomePage.PleaseinputOnloannumber"));
			return;
		}
		try {
			ReceivingResult result = WarehouseServerActionManager.getInstance().getTransferReceivingResult(value.toString());
			// A missing result and a result without receiving items each show a message and stop,
			// so the screen never opens empty.
			if(result == null){
				CommonUI.showNoData(this);
				return;
			}
			if(result.getReceivingItems().isEmpty()){
				CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingHomePage.NoRecordstoreceive"));
				return;
			}
			// The result is handed to the screen before the screen is made visible.
			TransferReceiveUI ui = new TransferReceiveUI();
			ui.setVO(result);
			ui.setVisible();
		} catch (ServerActionException se) {
			ClientUtil.showException(se);
		}
	}
}
