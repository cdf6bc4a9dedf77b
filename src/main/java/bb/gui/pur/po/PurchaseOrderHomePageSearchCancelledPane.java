/*
 * Home-page pane that shows cancelled purchase order items in a paged PurchaseOrderItemListUI. The
 * anonymous subclass hides the quick search pane and the add button, turns off the info pane, and
 * takes its columns from the PurchaseOrderByDate.xml configuration. Rows are fetched one page at a
 * time from the server's cancelled-item query, while a separate count call gives the total used
 * for paging.
 */
package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class PurchaseOrderHomePageSearchCancelledPane
		extends HomePageBaseSearchPane {

	public PurchaseOrderHomePageSearchCancelledPane() {
		super(PurchasingUtil.getString("PurchaseOrderHomePage.2SearchCancelledPO"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// The false argument is passed to the PurchaseOrderItemListUI constructor as it stands.
		PurchaseOrderItemListUI ui= new PurchaseOrderItemListUI(false){
			{
				getOperationPane().deleteQuickSearchPane();
				getOperationPane().getAddButton().setVisible(false);
			}

			@Override
			protected boolean hasInfoPane() {				
				return false;
			}

			@Override
			protected String getConfFileName() {
				return "PurchaseOrderByDate.xml";
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return PurchasingServerActionManager.getInstance()
				.findCancelledPurchaseOrderItems(firstIndex, maxLength);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance()
				.getCancelledPurchaseOrderItemsCount();
			}

			@Override
			public String getHeaderTitle() {
				return PurchasingUtil
						.getString("PurchaseOrderHomePageSearchCancelledPane.title");
			}
			
		};
		return ui;
	}

}
