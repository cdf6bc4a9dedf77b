/*
 * Builds a single text field search whose input is sent as a buyer code to fetch due purchase
 * order items. The result list gets both its page slices and its row count from the server, using
 * the same input string, and shows a header that includes that input.
 */
package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * Past due purchase order items by buyer code searching pane 
 */
public class PurchaseOrderHomePagePastDuePOByBuyerCodeSearchPane extends
		HomePageSingleTextFieldSearchPane {

	public PurchaseOrderHomePagePastDuePOByBuyerCodeSearchPane() {
		super(PurchasingUtil.getString("PurchaseOrderHomePage.2SearchDuePObybuyercode"), true);//$NON-NLS-1$
	}

	/**
	 * input is final because the anonymous list captures it. Every page and count query reuses
	 * this value, unchanged and untrimmed here.
	 */
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		PurchaseOrderOpenDueListUI ui = new PurchaseOrderOpenDueListUI(false, true) {
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return PurchasingServerActionManager.getInstance().findDuePurchaseOrderItemByBuyerCode(input, firstIndex, length);
			}
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance().getDuePurchaseOrderItemCountByBuyerCode(input);
			}
		};
		// The title is a fixed string. Only the header title includes the searched buyer code.
		ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.2SearchDuePOItemsbybuyercode"));//$NON-NLS-1$
		// The header is the resource text followed by the input and a period; for input "AB" it
		// ends with "AB.".
		ui.setHeaderTitle(
				PurchasingUtil.getString("PurchaseOrderHomePage.AllDuePOItemswhoesbuyercodestarts") + input + "."//$NON-NLS-1$
				);//$NON-NLS-1$
		return ui;
	}

}
