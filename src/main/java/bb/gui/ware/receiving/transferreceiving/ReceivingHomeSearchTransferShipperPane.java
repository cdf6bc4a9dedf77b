/*
 * Searches open transfer shippers by the number typed into a single text field, which starts with
 * a year-based "TSH" prefix from the client utilities. The paged list screen it returns asks the
 * warehouse server for a row count and for each page. Both calls use the same filters: the typed
 * text, three empty string filters, status "OPEN" and no dates.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class ReceivingHomeSearchTransferShipperPane extends HomePageSingleTextFieldSearchPane {

    public ReceivingHomeSearchTransferShipperPane() {
        super(WareHouseUtil.getString("ReceivingHomeSearchTransferShipperPane.2SearchTransferShipper"), true);
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("TSH"));
    }

    /**
     * input is final because the anonymous list captures it and reuses it on every count and page
     * call.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        TransferReceivingListUI ui = new TransferReceivingListUI() {            

            // from and pageSize are forwarded unchanged, so the server does the paging.
            public Collection queryFromServer(int from, int pageSize) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().
                        findTransferShipperByDate(input, "", "", "", "OPEN", null, null, from, pageSize);
            }

            // Must pass the same filter arguments as queryFromServer, or the total will not match
            // the rows that paging returns.
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().
                        getTransferShipperByDateCount(input, "", "", "", "OPEN", null, null);
            }

            public String getHeaderTitle() {
                return WareHouseUtil.getString("ReceivingHomeSearchTransferShipperPane.2SearchTransferShipper");
            }

        };
        return ui;
    }
}
