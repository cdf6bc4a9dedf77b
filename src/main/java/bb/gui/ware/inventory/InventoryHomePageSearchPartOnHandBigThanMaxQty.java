/*
 * Builds a two-row search form for free-text product and commodity codes and opens a paged
 * inventory list filled by the server's greater-than-maximum-quantity queries. The list is an
 * anonymous InventoryListListUI. Its count and page methods both send the same two codes, read
 * back from the form by row index, so the total and the pages describe one result set.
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

public class InventoryHomePageSearchPartOnHandBigThanMaxQty extends HomePageMultiRowSearchPane {

    public InventoryHomePageSearchPartOnHandBigThanMaxQty() {
        // Row order fixes the value indexes the result list reads: index 0 is the product code and
        // index 1 the commodity code.
        super(new String[]{WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.ProductCode"), WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.CommodityCode")},
                        new JComponent[]{new JTextField(), new JTextField(), }, WareHouseUtil.getString("InventoryHomePageSearchPartOnHandBigThanMaxQty.2SearchPartOnHandMaxQty"));

    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        InventoryListListUI ui =
        new InventoryListListUI(false) {

            {
                // Runs in the instance initializer, so the quick search pane is gone before the
                // list is first shown and no second filter sits beside this form's codes.
                getOperationPane().deleteQuickSearchPane();
            }

            private String getProductCode() {
                return (String) getValue(0);
            }

            private String getCommodityCode() {
                return (String) getValue(1);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // Must use the same two filters as queryFromServer, or the total used for paging
                // would not match the rows returned.
                return WarehouseServerActionManager.getInstance().
                        getInventoryListResultGTMaxQtyCount(getProductCode(),
                        getCommodityCode());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws
                    ServerActionException {
                // firstIndex and length select one page. For example, firstIndex 40 with length 20
                // asks for up to 20 matching rows starting at position 40.
                return WarehouseServerActionManager.getInstance().
                        findInventoryListResultGTMaxQty(getProductCode(),
                        getCommodityCode(), firstIndex, length);
            }
            @Override
            public String getHeaderTitle() {
                   // Reuses the form's title key, so the result header reads the same as the
                   // search form.
                   return WareHouseUtil.getString("InventoryHomePageSearchPartOnHandBigThanMaxQty.2SearchPartOnHandMaxQty");
            }
        };
        return ui;
    }

}
