/*
 * Shows every transfer order approval in a paged list, with no filter. The base search pane has no
 * input fields. The quick-search overrides ignore searchText and call the same server methods as
 * the normal load. As a result, a quick search returns the same full list and the same count as
 * the initial view.
 */
package bb.gui.ware.inventory.transferorder;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class TransferOrderHomepageSearchByTransferOrderApprovalPane extends HomePageBaseSearchPane {

    public TransferOrderHomepageSearchByTransferOrderApprovalPane() {
        // The constructor only gives the pane its label. There are no fields, so getSearchResultUI
        // takes no input.
        super(WareHouseUtil.getString("TransferOrderHomepageSearchByTransferOrderApprovalPane.AllTransferOrderApproval"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        TransferOrderApprovalListUI ui = new TransferOrderApprovalListUI() {

            // Pages through every approval, using firstIndex as the offset and maxLength as the
            // page size.
            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findAllTransferOrderApproval(firstIndex, maxLength);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getAllTransferOrderApprovalCount();
            }

            // searchText is not passed to the server. Any quick search yields the same page as
            // queryFromServer for the same firstIndex and length.
            @Override
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findAllTransferOrderApproval(firstIndex, length);
            }

            // Also ignores searchText, which keeps the count consistent with getDataOnQuickSearch.
            @Override
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getAllTransferOrderApprovalCount();
            }

            // Returns the same fixed title whatever the search text, matching the unfiltered
            // results.
            @Override
            public String getQuickSearchTitle(String searchText) {
                return WareHouseUtil.getString("TransferOrderHomepageSearchByTransferOrderApprovalPane.AllTransferOrderApproval");
            }

            @Override
            public String getHeaderTitle() {
                return WareHouseUtil.getString("TransferOrderHomepageSearchByTransferOrderApprovalPane.AllTransferOrderApproval");
            }
        };
        return ui;
    }
}
