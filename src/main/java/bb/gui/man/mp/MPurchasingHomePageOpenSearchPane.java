/*
 * Shows open manufacturing purchase order items in a paged list that takes no search input.
 * getSearchResultUI builds a PurchaseOrderOpenDueListUI whose page query and total count call the
 * server's open-item methods. It then sets the list's localized title and header.
 */
package bb.gui.man.mp;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.po.PurchaseOrderOpenDueListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class MPurchasingHomePageOpenSearchPane extends HomePageBaseSearchPane {
	public MPurchasingHomePageOpenSearchPane() {
		super(ManufacturingUtil.getString("MPurchaseOrderHomePageOpenSearchPane.Super"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// Neither override takes a filter: pages come from firstIndex and length supplied by the
		// list, and the total comes from a separate count call.
		PurchaseOrderOpenDueListUI ui = new PurchaseOrderOpenDueListUI(true) {
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return ManServerActionManager.getInstance().findOpenPurchaseOrderItems(firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				return ManServerActionManager.getInstance().getOpenPurchaseOrderItemCount();
			}
		};

		ui.setTitle(ManufacturingUtil.getString("MPurchaseOrderHomePageOpenSearchPane.Title"));
		ui.setHeaderTitle(ManufacturingUtil.getString("MPurchaseOrderHomePageOpenSearchPane.HeaderTitle"));

		return ui;
	}
}
