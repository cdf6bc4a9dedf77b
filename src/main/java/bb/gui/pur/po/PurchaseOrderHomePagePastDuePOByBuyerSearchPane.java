/*
 * Builds a single text field search whose input is sent as a buyer to fetch past-due purchase
 * orders. The anonymous result list pages through the server's results and counts them with the
 * same input, then gets a fixed title and a header that ends with the input.
 */
package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class PurchaseOrderHomePagePastDuePOByBuyerSearchPane extends
		HomePageSingleTextFieldSearchPane {

	public PurchaseOrderHomePagePastDuePOByBuyerSearchPane() {
		super(PurchasingUtil.getString("PurchaseOrderHomePage.2SearchDuePObybuyer"), true);//$NON-NLS-1$
	}

	/**
	 * The captured input feeds both queries, so the count and the pages stay consistent for one
	 * search.
	 */
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		PurchaseOrderOpenDueListUI ui = new PurchaseOrderOpenDueListUI(false, true) {
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return PurchasingServerActionManager.getInstance().findPastDuePurchaseOrderByBuyer(input, firstIndex, length);
			}
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance().getPastDuePurchaseOrderCountByBuyer(input);
			}
		};
		// The title reuses the same resource key as the search pane's own label.
		ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.2SearchDuePObybuyer"));//$NON-NLS-1$
		ui.setHeaderTitle(
				PurchasingUtil.getString("PurchaseOrderHomePage.AllDuePowhosebuyerstarts") + input + "."//$NON-NLS-1$ //$NON-NLS-2$
				);//$NON-NLS-1$
		return ui;
	}

}
