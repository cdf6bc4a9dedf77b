/*
 * Home-page lookup that opens one transfer shipper by its number, with the text field prefilled
 * with the prefix "TSH". Both the server query and the opening of the result run inside an
 * AbstractDetailThread.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.TransferShipperVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class TransferHomePageLookupTransferShipperPane extends HomePageSingleTextFieldSearchPane{
	
	
	public TransferHomePageLookupTransferShipperPane(){
		super(WareHouseUtil.getString("TransferHomePageLookupTransferShipperPane.2LookupTransferShipper"),false);
		this.getTextField().setText("TSH");
	}

	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		new AbstractDetailThread(this){
			public void actionPerformed(Object result) throws Exception {
				// Any result other than a TransferShipperVO, null included, shows the no-data
				// message instead of a detail window.
				if(result instanceof TransferShipperVO) {
					final TransferShipperVO vo = (TransferShipperVO)result;
					TransferShipperDetailUI ui = new TransferShipperDetailUI();
					ui.setVO(vo);
					ui.setVisible();
				} else {
					CommonUI.showNoData(TransferHomePageLookupTransferShipperPane.this);
				}
			}
			
			public Object queryFromServer() throws ServerActionException {
				return WarehouseServerActionManager.getInstance().getTransferShipper(input);
			}
		}.execute();
		// Null is returned because the detail window, if there is one, is opened by the thread
		// above rather than by the caller.
		return null;
	}

}
