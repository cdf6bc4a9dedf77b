/*
 * Builds a single-field home-page pane that lists open purchase orders for the buyer typed in. The
 * overrides page through the server's by-buyer results and count them with the same captured
 * input. The title and header reuse the pane's own label.
 */
package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * Purpose: home page for Search Open PO By buyer
 */
public class PurchaseOrderHomePageOpenPOByBuyerSearchPane extends HomePageSingleTextFieldSearchPane
{
    public PurchaseOrderHomePageOpenPOByBuyerSearchPane()
    {
        super(PurchasingUtil.getString("PurchaseOrderHomePage.2SearchOpenPObybuyer"), true);
    }

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException
    {
        // The second flag is true, as in the buyer-code pane. Paging and the count must share the
        // same input so that the list's totals agree with its rows.
        PurchaseOrderOpenDueListUI ui = new PurchaseOrderOpenDueListUI(false, true){
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
            {
                return PurchasingServerActionManager.getInstance().findOpenPurchaseOrderByBuyer(input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException
            {
                return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderCountByBuyer(input);
            }
        };
        ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.2SearchOpenPObybuyer"));
        // The header appends the raw input and a full stop to the label. For input "smith" it ends
        // with "smith.".
        ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePage.2SearchOpenPObybuyer")+input+".");
        return ui;
    }
}
