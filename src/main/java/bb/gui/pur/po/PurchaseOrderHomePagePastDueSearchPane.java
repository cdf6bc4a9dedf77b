/*
 * Builds a no-input search that lists every past-due purchase order item, paged through the
 * server. While building the list, it also fetches the past-due totals once, one Money per
 * currency. It appends them to the titles: on separate lines in the header, and inline in the
 * title.
 */
package bb.gui.pur.po;

import bb.common.Money;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;
import java.util.Iterator;

public class PurchaseOrderHomePagePastDueSearchPane extends HomePageBaseSearchPane {

	public PurchaseOrderHomePagePastDueSearchPane() {
		super(PurchasingUtil.getString("PurchaseOrderHomePageDueSearchPane.Super"));//$NON-NLS-1$
	}
	
 	/**
 	 * The totals are fetched here, once per call, and are not part of the list's paging queries.
 	 */
 	public ClientUI getSearchResultUI() throws ServerActionException {
 		 		
		PurchaseOrderOpenDueListUI ui = new PurchaseOrderOpenDueListUI(false, true) {
			public Collection queryFromServer(final int firstIndex,
					final int length) throws ServerActionException {
				return PurchasingServerActionManager.getInstance().findPastDuePurchaseOrderItems(firstIndex, length);
			}
			
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance().getPastDuePurchaseOrderItemCount();
			}
		};
		// These plain titles stay in place when the totals query returns null.
		ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePageDueSearchPane.Title"));//$NON-NLS-1$
		ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePageDueSearchPane.HeaderTitle"));//$NON-NLS-1$
		
		// Each element is cast to Money, so the collection must hold only Money objects.
		Collection result = PurchasingServerActionManager.getInstance().findPastDuePurchaseOrderTotal();
		// sMoney collects the one-line form for the title; it starts empty and each entry adds its
		// own ".  " prefix.
		String sMoney = "";
		if (result != null) {
			// strMoney starts with a newline so the first amount sits on the line below the header
			// text.
			String strMoney = "\n";
			Iterator it = result.iterator();
			
			// For totals 100 USD and 50 EUR (as formatted by getNumberString), strMoney becomes a
			// newline, "100 USD", a newline, "50 EUR", and sMoney becomes ".  100 USD.  50 EUR".
			// An empty collection leaves only the leading newline on the header.
			while (it.hasNext()) {
				Money money = (Money) it.next();
				strMoney += ClientUtil.getNumberString(money.getValue()) + " " + money.getCurrency();
				sMoney += ".  "+ ClientUtil.getNumberString(money.getValue()) + " " + money.getCurrency();
				// A newline is added between entries only, so there is none after the last amount.
				if (it.hasNext()) {
					strMoney += "\n";
				}
			}
			
			// Overwrites the plain titles set above with versions that include the totals.
			ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePageDueSearchPane.HeaderTitle") + strMoney);//$NON-NLS-1$
			ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePageDueSearchPane.Title") + sMoney);//$NON-NLS-1$
		}
		
		return ui;
	}

}
