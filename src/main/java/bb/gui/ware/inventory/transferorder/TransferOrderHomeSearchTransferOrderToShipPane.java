/*
 * Searches open transfer orders for shipping by a single typed text. The field is pre-filled with
 * a "T" prefix built with the year. The returned TransferShipListUI runs its first load with the
 * captured input. Its quick-search methods instead use whatever text is searched later. Both paths
 * call the same pair of server methods, findOpenTransferOrderForShipper and
 * getOpenTransferOrderForShipperCount.
 */
package bb.gui.ware.inventory.transferorder;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class TransferOrderHomeSearchTransferOrderToShipPane extends HomePageSingleTextFieldSearchPane {

    public TransferOrderHomeSearchTransferOrderToShipPane() {
        super(WareHouseUtil.getString("TransferOrderHomeSearchTransferOrderToShipPane.2SearchTransferOrder"), true);
        // The field starts with ClientUtil.getSearchPrefixWithYear("T") so the user only types the
        // rest of the number.
        this.getTextField().setText(ClientUtil.getSearchPrefixWithYear("T"));
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        TransferOrderShipListUI ui = new TransferOrderShipListUI() {

            {
                super.getOperationPane().setSearchText(input);
            }

            // Uses the captured input, not the search box. After a quick search,
            // getDataOnQuickSearch is the path that sees the new text.
            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findOpenTransferOrderForShipper(input, firstIndex, length);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getOpenTransferOrderForShipperCount(input);
            }

            // Same server call as queryFromServer, but filtered by the newly entered searchText.
            @Override
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findOpenTransferOrderForShipper(searchText, firstIndex, length);
            }

            @Override
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getOpenTransferOrderForShipperCount(searchText);
            }

            @Override
            public String getHeaderTitle() {
                return WareHouseUtil.getString("TransferOrderHomeSearchTransferOrderToShipPane.2SearchTransferOrder");
            }
        };
        return ui;
    }
}
