/*
 * Builds a two-row search form for product and commodity codes and opens a paged inventory list
 * filled by the server's minimum-quantity queries. An anonymous InventoryListListUI reads both
 * codes back by row index. It passes them unchanged to a count call and a page call, so the total
 * and every page come from the same filter.
 */
package bb.gui.ware.inventory;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.InventoryListListUI;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class InventoryHomePageSearchPartOnHandLessThanMinQty extends HomePageMultiRowSearchPane {

    public InventoryHomePageSearchPartOnHandLessThanMinQty() {
        // The order of labels and text fields sets the indexes used below: row 0 holds the product
        // code and row 1 the commodity code.
        super(new String[]{WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.ProductCode"), WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.CommodityCode")},
                        new JComponent[]{new JTextField(), new JTextField(), }, WareHouseUtil.getString("InventoryHomePageSearchPartOnHandLessThanMinQty.2SearchPartOnHandMinQty"));

    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        InventoryListListUI ui =
        new InventoryListListUI(false) {

            {
                // Removing the quick search pane in the initializer leaves this form's two codes
                // as the only filter on the list.
                getOperationPane().deleteQuickSearchPane();
            }

            private String getProductCode() {
                return (String) getValue(0);
            }

            private String getCommodityCode() {
                return (String) getValue(1);
            }


            // Keep the arguments identical to queryFromServer, since the paging total must count
            // the same set the pages are cut from.
            @Override
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().
                        getInventoryListResultCountOnlyWithMinQty(getProductCode(),
                        getCommodityCode());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws
                    ServerActionException {
                // Returns one page of at most length rows beginning at firstIndex; for instance
                // firstIndex 0 and length 50 asks for the first 50 matches.
                return WarehouseServerActionManager.getInstance().
                        findInventoryListResultOnlyWithMinQty(getProductCode(),
                        getCommodityCode(), firstIndex, length);
            }

            @Override
            public String getHeaderTitle() {
                   // Uses the same text key as the form title, so the header matches the search
                   // that produced it.
                   return WareHouseUtil.getString("InventoryHomePageSearchPartOnHandLessThanMinQty.2SearchPartOnHandMinQty");
            }

        };
        return ui;
    }

}
