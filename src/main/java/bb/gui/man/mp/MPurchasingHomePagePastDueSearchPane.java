/*
 * Shows past-due manufacturing purchase order items in a paged list that takes no search input.
 * getSearchResultUI builds a PurchaseOrderOpenDueListUI whose page query and total count call the
 * server's past-due methods. It then sets the list's localized title and header.
 */
package bb.gui.man.mp;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.po.PurchaseOrderOpenDueListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class MPurchasingHomePagePastDueSearchPane extends HomePageBaseSearchPane {
	public MPurchasingHomePagePastDueSearchPane() {
		super(ManufacturingUtil.getString("MPurchaseOrderHomePageDueSearchPane.Super"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// This is the same list class the open-items pane uses; apart from the super label, only
		// the two server calls and the title keys differ.
		PurchaseOrderOpenDueListUI ui = new PurchaseOrderOpenDueListUI(true) {
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return ManServerActionManager.getInstance().findPastDuePurchaseOrderItems(firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				return ManServerActionManager.getInstance().getPastDuePurchaseOrderItemCount();
			}
		};

		ui.setTitle(ManufacturingUtil.getString("MPurchaseOrderHomePageDueSearchPane.Title"));
		ui.setHeaderTitle(ManufacturingUtil.getString("MPurchaseOrderHomePageDueSearchPane.HeaderTitle"));
		return ui;
	}
}
