/*
 * Shows the list of AR payment runs. It supplies AbstractListUI with its action manager and value
 * class, makes the first column a link that opens the detail action, and answers quick search by
 * asking the accounting server for payment runs whose payment number matches the typed text. The
 * page of results and the total count come from two separate server calls.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunVO;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;

import twaver.table.TTable;

public abstract class ARPaymentRunListUI extends AbstractListUI {
    @Override
    protected AbstractActionManager createActionManager() {
        return new ARPaymentRunActionManager(this);
    }

    @Override
    protected Class getVOClass() {
        return ARPaymentRunVO.class;
    }

    @Override
    public TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();

        // The clicked row, column and value are not passed on; the detail action is fired with a
        // null event.
        table.setHyperAction(0, new HyperLinkAction() {

            @Override
            public void hyperLinkClicked(int row, int col, Object value) {
                // This cast holds because createActionManager above always builds an
                // ARPaymentRunActionManager.
                ARPaymentRunActionManager actionManager = (ARPaymentRunActionManager) getActionManager();
                actionManager.getDetailAction().actionPerformed(null);
            }

        });

        return table;
    }

    @Override
    public Collection getDataOnQuickSearch(String cont, int begin, int maxCount) throws ServerActionException {
        // begin and maxCount select one page of matches, while getCountOnQuickSearch gives the
        // total for the same text.
        Collection result = AccountingServerActionManager.getInstance().findARPaymentRunsByPaymentNumberLike(
                cont, begin, maxCount);
        return result;
    }

    @Override
    public int getCountOnQuickSearch(String cont) throws ServerActionException {
        return AccountingServerActionManager.getInstance().getARPaymentRunsCountByPaymentNumberLike(cont);
    }

    @Override
    public String getQuickSearchTitle(String cont) {
        return AccountingUtil.getString("ARPaymentRunListUI.ARPaymentRunofNumberstart") + "  " + cont + ".";
    }

    @Override
    public String getQuickSearchText() {
        return "";
    }

}
