/*
 * Builds the search of receivers by buyer code. Unlike the other receiving panes, it sets no
 * prefix in the field. Its result list drops the quick-search pane and reads its own configuration
 * file name. It takes rows and totals from WarehouseServerActionManager, filtered by the entered
 * code.
 */
package bb.gui.ware.receiving;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class ReceivingPOHomePageByBuyerCodeSearchPane extends HomePageSingleTextFieldSearchPane {
	public ReceivingPOHomePageByBuyerCodeSearchPane() {
		super(WareHouseUtil.getString("ReceivingPOHomePageByBuyerCodeSearchPane.Super"), true);
	}

	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		ReceiverItemListUI ui = new ReceiverItemListUI() {

			{
				// This instance initializer runs after the ReceiverItemListUI constructor has
				// finished, removing the quick-search pane before the list is returned.
				getOperationPane().deleteQuickSearchPane();
			}
			
			protected String getConfFileName() {
				return "ReceiverItemListResultbyBuyerCode.xml";
			}
			
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return WarehouseServerActionManager.getInstance().findReceiversByBuyerCode(input, firstIndex, length);		
			}

			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance().getReceiversByBuyerCodeCount(input);
			}
		};
		// The title and header both reuse the RN search pane's resource keys, with the entered
		// buyer code passed as an argument.
		ui.setTitle(WareHouseUtil.getString("ReceivingPOHomePageByRNSearchPane.Title", input));
		ui.setHeaderTitle(WareHouseUtil.getString("ReceivingPOHomePageByRNSearchPane.HeaderTitle", input));
		return ui;
	}
}
