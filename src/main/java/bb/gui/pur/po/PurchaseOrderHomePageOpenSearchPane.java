/*
 * Builds a home-page pane with no input that lists all open purchase order items. Paging and the
 * count come from the server's open-item calls. After the list is built, a separate server call
 * fetches open totals, which are appended to the header one currency per line. This replaces the
 * header set just before whenever totals are returned.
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

/**
 * Purpose: home page for PO search by open PO
 */
public class PurchaseOrderHomePageOpenSearchPane extends HomePageBaseSearchPane {

    public PurchaseOrderHomePageOpenSearchPane() {
       super(PurchasingUtil.getString("PurchaseOrderHomePageOpenSearchPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        PurchaseOrderOpenDueListUI ui = new PurchaseOrderOpenDueListUI(false) {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findOpenPurchaseOrderItems(firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderItemCount();
            }
        };
        // The plain header is set first so that the list still has a header when the totals call
        // returns null.
        ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePageOpenSearchPane.Title"));
        ui.setHeaderTitle(PurchasingUtil.getString(
                "PurchaseOrderHomePageOpenSearchPane.HeaderTitle"));
        // One server round trip for the totals, made once here when the list is built. Each
        // element is cast to Money.
        Collection result = PurchasingServerActionManager.getInstance().findOpenPurchaseOrderTotal();
        if (result != null) {
            // The string starts with a newline so that the first total sits below the header text.
            String strMoney = "\n";
            for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                Money money = (Money) iterator.next();
                // Each line is the formatted amount, a space and the currency code. Two totals
                // give "\n<amount1> <cur1>\n<amount2> <cur2>" with no trailing newline. An empty
                // collection leaves just "\n".
                strMoney += ClientUtil.getNumberString(money.getValue()) + " "
                               + money.getCurrency();
                if (iterator.hasNext()) {
                    strMoney += "\n";
                }
            }
            ui.setHeaderTitle(PurchasingUtil.getString(
                    "PurchaseOrderHomePageOpenSearchPane.HeaderTitle") + strMoney);
        }
        return ui;
    }
}
