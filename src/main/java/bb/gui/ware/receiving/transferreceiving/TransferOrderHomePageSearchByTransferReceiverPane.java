/*
 * Single-text-field home-page search pane titled with the transfer receiver search string. A
 * search returns a transfer receiver list screen whose header title and quick-search title both
 * reuse that same resource string.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class TransferOrderHomePageSearchByTransferReceiverPane extends HomePageSingleTextFieldSearchPane {
    public TransferOrderHomePageSearchByTransferReceiverPane() {
        super(WareHouseUtil.getString("TransferOrderHomePageSearchByTransferReceiverPane.2SearchTransferReceiver"), true);
    }

    /**
     * A new list screen is created on every search.
     */
    protected ClientUI getSearchResultUI(final String text) throws ServerActionException {
        TransferReceiverListUI ui = new TransferReceiverListUI() {
            public Collection queryFromServer(int from, int pageSize) throws ServerActionException {
                return null;
            }

            public int getTotalCount() throws ServerActionException {
                return 0;
            }

            public Collection getDataOnQuickSearch(String quickSearchString, int startIndex, int count) throws ServerActionException {
                return null;
            }

            public int getCountOnQuickSearch(String quickSearchString) throws ServerActionException {
                return 0;
            }

            // The quick-search string is not part of the title, so every quick search shows the
            // same heading.
            public String getQuickSearchTitle(String quickSearchString) {
                return WareHouseUtil.getString("TransferOrderHomePageSearchByTransferReceiverPane.2SearchTransferReceiver");
            }

            public String getHeaderTitle() {
                return WareHouseUtil.getString("TransferOrderHomePageSearchByTransferReceiverPane.2SearchTransferReceiver");
            }
        };
        return ui;
    }
}
