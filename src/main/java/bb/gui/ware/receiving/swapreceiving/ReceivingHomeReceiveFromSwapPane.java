/*
 * Home-page pane that turns a typed swap shipper number into a receiving screen, with the field
 * prefilled as "SWS". The input goes to the warehouse server for a receiving result. A
 * SwapReceiveUI is returned only when that result exists and has receiving items; otherwise a
 * message is shown and null is returned.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.ReceivingResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class ReceivingHomeReceiveFromSwapPane extends HomePageSingleTextFieldSearchPane{

	public ReceivingHomeReceiveFromSwapPane(){
		super(WareHouseUtil.getString("ReceivingHomePage.2ReceivefromSwapShipper"),false);
		getTextField().setText("SWS");
	}
	
	protected ClientUI getSearchResultUI(String input)throws ServerActionException{
		String reqReceive = input;
		if(reqReceive == null){
			CommonUI.showMessage(this,WareHouseUtil.getString("ReceivingHomePage.PleaseinputSwapShipperNumber"));
			return null;
		}else{
			try{
				ReceivingResult result = WarehouseServerActionManager.getInstance().getSwapReceivingResult(reqReceive);
				if(result == null){
					CommonUI.showNoData(this);
					return null;
				}else if(result.getReceivingItems().isEmpty()){
					CommonUI.showMessage(this,WareHouseUtil.getString("ReceivingHomePage.NoRecordstoreceive"));
					return null;
				}else{
					SwapReceiveUI ui = new SwapReceiveUI();
					ui.setVO(result);
					return ui;
				}		
			}catch(ServerActionException se){
				ClientUtil.showException(se);
				return null;
			}
		}
	}

}
