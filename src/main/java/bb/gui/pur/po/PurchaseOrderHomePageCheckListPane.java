/*
 * Builds a home-page pane with no input fields whose search opens a purchase order check list.
 * Paging and the total count both come from the server's unfiltered check-list calls. The list's
 * title and header are fixed resource strings.
 */
package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * Purpose: home page pane for PO search by check list
 */
public class PurchaseOrderHomePageCheckListPane extends HomePageBaseSearchPane {

    public PurchaseOrderHomePageCheckListPane() {
        super(PurchasingUtil.getString("PurchaseOrderHomePageCheckListPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Both overrides take no filter, so every search shows the full check-list result set,
        // fetched one page (firstIndex, length) at a time.
        PurchaseOrderCheckListUI ui = new PurchaseOrderCheckListUI(false) {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findAllPurchaseOrderCheckListResults(firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getAllPurchaseOrderCheckListResultsCount();
            }
        };
        ui.setTitle(PurchasingUtil.getString(
                "PurchaseOrderHomePageCheckListPane.Title"));
        ui.setHeaderTitle(PurchasingUtil.getString(
                "PurchaseOrderHomePageCheckListPane.HeaderTitle"));
        return ui;
    }
}
