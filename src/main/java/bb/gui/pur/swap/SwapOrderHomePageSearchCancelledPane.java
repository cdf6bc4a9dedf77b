/*
 * A home page search with no input fields that lists cancelled swap order items in a
 * SwapOrderItemListUI. It pages through findCancelledSwapOrder and sizes the list with
 * getCancelledSwapOrderCount.
 */
package bb.gui.pur.swap;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class SwapOrderHomePageSearchCancelledPane extends HomePageBaseSearchPane {

	public SwapOrderHomePageSearchCancelledPane() {
		super(PurchasingUtil.getString("SwapOrderHomePageSearchCancelledPane.2SearchCancelledSwapItems"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		SwapOrderItemListUI ui = new SwapOrderItemListUI() {
			{
				// The quick search pane is removed; neither server call below takes a search
				// value.
				this.getOperationPane().deleteQuickSearchPane();
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance().getCancelledSwapOrderCount();
			}

			// firstIndex and maxLength go straight through, so the server picks which page of
			// cancelled items comes back.
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return PurchasingServerActionManager.getInstance().findCancelledSwapOrder(firstIndex, maxLength);
			}

			@Override
			public String getHeaderTitle() {
				// The header uses the same resource key as the pane's button text.
				return PurchasingUtil.getString("SwapOrderHomePageSearchCancelledPane.2SearchCancelledSwapItems");
			}
		};
		return ui;
	}
}
