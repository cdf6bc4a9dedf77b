/*
 * Home-page pane that opens a paged list of RFQ messages with status WAITING. An anonymous
 * RfqMessageListUI subclass removes the quick search pane in its instance initializer and supplies
 * the title, the total count and the page query. The count and the page query pass the same
 * one-element status array and empty id, so the reported total matches the rows that paging
 * returns.
 */
package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.rfq.RfqMessageListUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class PurchaseOrderHomePageRfqMessageSearchPane
		extends HomePageBaseSearchPane {

	public PurchaseOrderHomePageRfqMessageSearchPane() {
		super(PurchasingUtil.getString("RfqHomePage.RFQMessageCheckList"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		RfqMessageListUI ui = new RfqMessageListUI() {
			{
				getOperationPane().deleteQuickSearchPane();
			}

			public String getHeaderTitle() {
				return PurchasingUtil
						.getString("RfqHomePage.AllWaitingRFQMessages");
			}

			public int getTotalCount() throws ServerActionException {
				String[] status = { "WAITING" };
				return PurchasingServerActionManager.getInstance()
						.getRfqMessageCountByStatusAndID(status, "");
			}

			// firstIndex and length come from the list's paging and are passed to the server
			// unchanged.
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				String[] status = { "WAITING" };
				return PurchasingServerActionManager.getInstance()
						.findRfqMessagesByStatusAndID(status, "", firstIndex,
								length);
			}
		};
		ui.setTitle(PurchasingUtil.getString("RfqHomePage.AllWaitingRFQMessages"));
		ui.setHeaderTitle(PurchasingUtil
				.getString("RfqHomePage.AllWaitingRFQMessages"));
		return ui;
	}
}
