/*
 * Adds a pane to the purchasing home page that opens the purchase order import screen instead of
 * running a search. The pane is restyled with the group's blue background and an add icon.
 */
package bb.gui.pur.po;

import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.tools.importdata.ImportPurchaseOrderUI;

/**
 * Purpose: Import Pane in Purchasing Order Home Page
 */
public class PurchaseOrderHomePageImportPOPane extends HomePageBaseSearchPane {

    public PurchaseOrderHomePageImportPOPane() {
        super(PurchasingUtil.getString("ImportPurchaseOrder.Title"));
        setBackground(HomePageGroupPane.BLUE_BACKGROUND);
        getSearchButton().setIcon(IconStore.ADD_ICON);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // A new import UI is returned on each press, and no server query is made here.
        return new ImportPurchaseOrderUI();
    }
}
