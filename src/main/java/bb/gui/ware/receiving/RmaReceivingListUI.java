/*
 * Supplies the setup for a list of RMAs that can be received, with columns from
 * "RmaReceivingListUI.xml" over RMAListResult rows. Quick search looks up RMAs by RMA number
 * through the sales server, with a count for paging. Clicking the link in column 0 fetches that
 * RMA's receiving result from the warehouse server and opens it in an RmaReceiveUI tab. If nothing
 * comes back or there are no items to receive, a message is shown instead.
 */
package bb.gui.ware.receiving;

import bb.common.RMAListResult;
import bb.common.ReceivingResult;
import bb.gui.AbstractMainUI;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.rma.RmaActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperLinkAction;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import twaver.table.TTable;

public abstract class RmaReceivingListUI extends AbstractListUI {

    @Override
    protected AbstractActionManager createActionManager() {
        return new RmaActionManager(this);
    }

    @Override
    public String getHeaderTitle() {
        return SalesUtil.getString("RmaListUI.ReturnText");
    }

    @Override
    protected Class getVOClass() {
        return RMAListResult.class;
    }

    @Override
    protected String getConfFileName() {
        return "RmaReceivingListUI.xml";
    }

    @Override
    public TTable createTable() {
        // The superclass builds the table, and the cast assumes it is a BaseListTable.
        BaseListTable table = (BaseListTable) super.createTable();

        table.setHyperAction(0, new HyperLinkAction() {

            @Override
            public void hyperLinkClicked(int row, int col, Object value) {
                try {
                    // The clicked cell's value, as text, is used as the RMA order number for the
                    // lookup.
                    ReceivingResult result = WarehouseServerActionManager.getInstance().getRmaReceivingResult(value.toString());
                    if (result == null) {
                        CommonUI.showNoData(RmaReceivingListUI.this);
                        return;
                    }
                    // An RMA with no receiving items left opens no window, so RmaReceiveUI never
                    // starts with an empty item panel from here.
                    if (result.getReceivingItems().isEmpty()) {
                        CommonUI.showMessage(RmaReceivingListUI.this, WareHouseUtil.getString("RmaReceivingListUI.NoRecordstoreceive"));//There is no records to receive.
                        return;
                    }
                    RmaReceiveUI ui = new RmaReceiveUI();
                    // setVO runs before the tab is shown, so the window's first-show freight
                    // prompt sees the loaded result.
                    ui.setVO(result);
                    AbstractMainUI.getInstance().showTab(ui);
                } catch (ServerActionException se) {
                    // A server failure here is printed to the stack trace and shown to the user;
                    // no window opens.
                    CommonUI.showException(RmaReceivingListUI.this, se);
                }
            }
        });
        return table;
    }

    @Override
    public Collection getDataOnQuickSearch(String testValue, int firstIndex, int length) throws ServerActionException {
        // Returns one page of RMAs matching the search text, starting at firstIndex and holding at
        // most length rows.
        return SalesServerActionManager.getInstance().findRMAsByRmaNumber(testValue, firstIndex, length);
    }

    @Override
    public int getCountOnQuickSearch(String testValue) throws ServerActionException {
        return SalesServerActionManager.getInstance().getRMAsCountByRmaNumber(testValue);
    }

    @Override
    public String getQuickSearchTitle(String testValue) {
        // For the search text "R12", the title is the localized prefix followed by " R12.".
        return WareHouseUtil.getString("RmaReceivingListUI.RMAsofrmaNumberstart") + " " + testValue + ".";
    }
}
