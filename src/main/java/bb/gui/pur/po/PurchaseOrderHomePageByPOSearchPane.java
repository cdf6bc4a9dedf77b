/*
 * Builds the home-page pane that searches open purchase orders by the text typed into its single
 * field. On search it returns a purchase order list whose paging queries and quick-search queries
 * all go to the server's open-PO lookup. The list also carries an extra button that opens a
 * separate tab paging through all purchase orders. The typed input is captured as a final local
 * and shared by every anonymous override and the header title.
 */
package bb.gui.pur.po;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIOperationButton;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

/**
 * Purpose: home page for PO search by PO number
 */
public class PurchaseOrderHomePageByPOSearchPane extends HomePageSingleTextFieldSearchPane {

    public PurchaseOrderHomePageByPOSearchPane() {
        super(PurchasingUtil.getString("PurchaseOrderHomePageByPOSearchPane.SearchOPENPO"), true);
        // The field starts out holding a prefix that ClientUtil builds from "P", so the user only
        // types the rest of the number.
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("P"));
    }

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        // The anonymous subclass sends both the first page and the total count to the open-PO
        // server calls, keyed on the captured input.
        PurchaseOrderListUI ui = new PurchaseOrderListUI(false) {
            {
                // This instance initializer runs after the superclass constructor, so the
                // operation pane exists and can show the same text the user searched for.
                super.getOperationPane().setSearchText(input);
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findOpenPurchaseOrder(input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderCount(input);
            }

            // Quick searches inside the list ignore the original input and re-query open POs with
            // the new text. The count and data methods must use the same filter so that paging
            // matches the total.
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderCount(searchText);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findOpenPurchaseOrder(searchText, firstIndex, length);
            }

            public String getQuickSearchTitle(String searchText) {
                return PurchasingUtil.getString(
                        "PurchaseOrderHomePageByPOSearchPane.Title");
            }
        };

        ListUIOperationButton btn = new ListUIOperationButton(PurchasingUtil.getString("PurchaseOrderHomePageByPOSearchPane.AllPO"));
        ui.getOperationPane().addRelationButton(btn);
        btn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // A fresh, unfiltered list: it pages over every purchase order, not only open
                // ones.
                PurchaseOrderListUI ui = new PurchaseOrderListUI(false) {
                    public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                        return PurchasingServerActionManager.getInstance().findAllPurchaseOrders(firstIndex, length);
                    }

                    public int getTotalCount() throws ServerActionException {
                        return PurchasingServerActionManager.getInstance().getAllPurchaseOrdersCount();
                    }
                };
                ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePageByPOSearchPane.Title"));
                ui.setHeaderTitle(PurchasingUtil.getString(
                        "PurchaseOrderHomePageByPOSearchPane.HeaderTitle", ""));
                AbstractMainUI.getInstance().showTab(ui);

            }
        });
        ClientUtil.setupWindow(btn);

        ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePageByPOSearchPane.Title"));
        ui.setHeaderTitle(PurchasingUtil.getString(
                "PurchaseOrderHomePageByPOSearchPane.HeaderTitle", input));
        return ui;
    }
}
