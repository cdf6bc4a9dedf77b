/*
 * Builds a single-field home-page pane that lists open purchase order items for the ID typed in.
 * The list pages, counts and fills its info pane through the server's ship-via calls, always with
 * an empty ship-via value. The input and that empty value are captured once and shared by all
 * three overrides.
 */
package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * Purpose: home page for searching open PO by vendor ID
 */
public class PurchaseOrderHomePageOpeneByID extends HomePageSingleTextFieldSearchPane
{
    public PurchaseOrderHomePageOpeneByID()
    {
        super(PurchasingUtil.getString("PurchaseOrderHomePage.2SearchOpenPOByID"), true);
    }

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException
    {
        // This fixed empty value is passed as the ship-via argument to every server call below.
        // Only the typed ID varies between searches.
        final String shipVia = "";
        PurchaseOrderOpenDueListUI ui = new PurchaseOrderOpenDueListUI(false){
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
            {
                // Paging uses the same two keys as the count, so the page boundaries line up with
                // the total.
                return PurchasingServerActionManager.getInstance().findOpenPurchaseOrderItemByShipVia(input, shipVia, firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException
            {
                return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderItemByShipVia(input, shipVia);
            }

            // Supplies the info pane with the server's total for the same ID and ship-via pair as
            // the rows.
            public Object getInfoPaneData() throws ServerActionException
            {
                return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderItemByShipViaTotal(input, shipVia);
            }
        };
        // The title and header are the same resource prefix followed directly by the input, with
        // no separator added.
        ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.PurchaseOrderOpenofID")+input);
        ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePage.PurchaseOrderOpenofID")+input);
        
        return ui;
    }
}
