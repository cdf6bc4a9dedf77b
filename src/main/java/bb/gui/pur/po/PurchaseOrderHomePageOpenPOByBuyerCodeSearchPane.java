/*
 * Builds a single-field home-page pane that lists open purchase order items whose buyer code
 * matches the input. Paging and counting both go to the server's buyer-code calls with the same
 * captured input. Unlike the open-PO panes that pass one flag, the list is constructed with a
 * second true flag.
 */
package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * Purpose: home page for Search Open PO By buyer code
 */
public class PurchaseOrderHomePageOpenPOByBuyerCodeSearchPane extends HomePageSingleTextFieldSearchPane
{
    public PurchaseOrderHomePageOpenPOByBuyerCodeSearchPane()
    {
        super(PurchasingUtil.getString("PurchaseOrderHomePage.2SearchOpenPObybuyercode"), true);
    }

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException
    {
        // The input is captured as a final local, so each page request and the total count use the
        // same filter.
        PurchaseOrderOpenDueListUI ui = new PurchaseOrderOpenDueListUI(false, true){
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
            {
                return PurchasingServerActionManager.getInstance().findOpenPurchaseOrderItemByBuyerCode(input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException
            {
                return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderItemCountByBuyerCode(input);
            }
        };
        ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.2SearchOpenPOItemsbybuyercode"));
        // The header is a resource prefix followed by the raw input and a full stop. For input
        // "AB" it ends with "AB.".
        ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePage.AllOpenPOtemswhosebuyercodestarts")+input+".");

        return ui;
    }
}
