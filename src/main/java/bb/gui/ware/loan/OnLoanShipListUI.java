/*
 * Lists on-loan orders fetched from the warehouse server and opens one for shipping. The first
 * table column is a link that loads that order's ShippingResult and shows it in a new OnLoanShipUI
 * tab. Quick search pages through orders matched by loan number, with a separate count call and a
 * title built from the search text.
 */
package bb.gui.ware.loan;

import bb.common.OnLoanListResult;
import bb.common.ShippingResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperLinkAction;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import twaver.table.TTable;

/**
 * 调拨入库清单
 * @see OnLoanShipUI
 * OnLoanActionManager
 */

public abstract class OnLoanShipListUI extends AbstractListUI {
    OnLoanActionManager actionManager = new OnLoanActionManager(this);

    public OnLoanShipListUI() {
    }

    protected AbstractActionManager createActionManager() {
        return new OnLoanActionManager(this);
    }

    protected Class getVOClass() {
        return OnLoanListResult.class;
    }

    protected String getConfFileName() {
        return "OnLoanShipListUI.xml";
    }

    public TTable createTable() {
        BaseListTable table = (BaseListTable)super.createTable();
        // Column 0 holds the loan number, and the clicked value's toString is sent to the server.
        // A ServerActionException is shown over this list and no tab is opened.
        table.setHyperAction(0, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                String loanNumber = value.toString();
                try {
                    ShippingResult res =
                            WarehouseServerActionManager.getInstance().
                            getOnLoanShippingResult(loanNumber);
                    OnLoanShipUI ui = new OnLoanShipUI();
                    ui.setVO(res);
                    AbstractMainUI.getInstance().showTab(ui);
                }
                catch (ServerActionException e) {
                    ClientUtil.showException(
                            OnLoanShipListUI.this, e);
                }
            }
        });

        return table;
    }

    /**
     * firstIndex and length select one page of the matches for searchText. getCountOnQuickSearch
     * gives the total for the same text, which is what paging needs.
     */
    public Collection getDataOnQuickSearch(String searchText, int firstIndex,
                                           int length) throws
            ServerActionException {
        return WarehouseServerActionManager.getInstance().
                findOnLoansByLoanNumber(searchText, firstIndex, length);
    }

    public int getCountOnQuickSearch(String searchText) throws
            ServerActionException {
        return WarehouseServerActionManager.getInstance().
                getOnLoansByLoanNumberCount(searchText);
    }

    public String getQuickSearchTitle(String searchText) {
        // The title is the localized prefix, then the raw search text, then a closing quote and
        // full stop.
        return WareHouseUtil.getString("OnLoanShipListUI.OnLoansthartstartwith") +
                searchText + "\".";
    }
}
