/*
 * Builds the receiving home page's purchase-order search. The constructor pre-fills the text field
 * with a prefix. getSearchResultUI then turns the submitted text into a paged list of open
 * purchase orders. That list's page and count queries both go to PurchasingServerActionManager
 * with the same text.
 */
package bb.gui.ware.receiving;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class ReceivingHomeSearchPOPane extends HomePageSingleTextFieldSearchPane {
	public ReceivingHomeSearchPOPane() {
		super(WareHouseUtil.getString("ReceivingHomeSearchPOPane.2SearchPO"), true);
		// The field starts with the prefix built for "P", and the user edits or extends it before
		// searching.
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("P"));
	} 
	
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		PurchaseOrderReceivingListUI ui = new PurchaseOrderReceivingListUI() {

			// The captured final input filters both this page query and the total count below, so
			// the count matches the rows paged through.
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return PurchasingServerActionManager.getInstance().findOpenPurchaseOrderForReceiver(input, firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderForReceiverCount(input);
			}
			
		};
		ui.setTitle(WareHouseUtil.getString("ReceivingHomeSearchPOPane.ReceivingPurchaseOrders"));
		ui.setHeaderTitle(WareHouseUtil.getString("ReceivingHomeSearchPOPane.ReceivingPurchaseOrders"));
		return ui;
	}
}
