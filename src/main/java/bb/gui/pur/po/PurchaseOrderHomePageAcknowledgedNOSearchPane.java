/*
 * Home-page search pane whose result is a PurchaseOrderListUI of open purchase orders not yet
 * acknowledged, paged from the purchasing server. An anonymous subclass removes the quick search
 * pane, reads its layout from its own configuration file and supplies its own title. The list size
 * comes from getTotalCount and the rows from queryFromServer.
 */
package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class PurchaseOrderHomePageAcknowledgedNOSearchPane extends HomePageBaseSearchPane {

	public PurchaseOrderHomePageAcknowledgedNOSearchPane() {
		super(PurchasingUtil.getString("PurchaseOrderHomePageOpenSearchPane.SearcbyAcknowledged"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		PurchaseOrderListUI ui = new PurchaseOrderListUI(false) {
			{
			// This instance initializer runs after the PurchaseOrderListUI constructor, so the
			// operation pane already exists when its quick search pane is removed.
			getOperationPane().deleteQuickSearchPane();
			}

			protected String getConfFileName() {
				return "PurchaseOrderAcknowledgedisNOResult.xml";
			}

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return PurchasingServerActionManager.getInstance().findOpenPurchaseOrderNotAcknowledged(firstIndex, length);
			}

			// The total and the pages come from two separate server calls, which must select the
			// same orders for paging to match.
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderNotAcknowledged();
			}

			public String getHeaderTitle() {
				return PurchasingUtil.getString("PurchaseOrderHomePageAcknowledgedNOSearchPane.Title");
			}

		};
		return ui;
	}

}
