/*
 * Action manager for the AP aging list that cannot add or update rows and opens a vendor statement
 * when a row's detail is requested. getDetailUI() passes the row's id and currency to
 * getVendorStatementUI(), which runs four server queries, shows a notice and returns null when
 * both statement lists are empty, and otherwise opens the statement tab itself before returning
 * it.
 */
package bb.gui.acc.ap;

import bb.common.CustomerStatementTotalResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.StatementData;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;

import java.util.Collection;
import java.util.Date;

public class APAgingActionManager extends AbstractActionManager {

    @Override
    protected boolean isAddable() {
        return false;
    }

    @Override
    protected boolean isUpdateable() {
        return false;
    }

    public APAgingActionManager(AbstractListUI ui) {
        super(ui);
    }

    /**
     * Rows are CustomerStatementTotalResult objects; their customer id is used as the vendor id
     * for the statement.
     */
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        CustomerStatementTotalResult info = (CustomerStatementTotalResult) vo;
        return getVendorStatementUI(getListUI(), info.getCustomerId(), info.getCurrency());
    }

    public static ClientUI getVendorStatementUI(java.awt.Component parent, String id, String currency) {
        // A null as-of date is passed straight on to the server queries.
        return getVendorStatementUI(parent, id, currency, null);
    }

    public static ClientUI getVendorStatementUI(java.awt.Component parent, String id, String currency, Date asOf) {
        try {
            VendorStatementUI detailUI = new VendorStatementUI();
            // Statement lines and prepay lines are each fetched in full (first index 0, length
            // Integer.MAX_VALUE), alongside their totals.
            Collection result = AccountingServerActionManager.getInstance().findVendorStatementById(id, currency, asOf, 0, Integer.MAX_VALUE);
            Collection money = AccountingServerActionManager.getInstance().findVendorStatementsTotal(id, currency, asOf);
            Collection prepayResult = AccountingServerActionManager.getInstance().findVendorPrepayStatementById(id, currency,
                    asOf, 0, Integer.MAX_VALUE);
            Collection prepayMoney = AccountingServerActionManager.getInstance().findVendorPrepayStatementsTotal(id, currency, asOf);
           
            // Only the two line lists decide the no-data case; the totals are not checked, so a
            // vendor with prepay lines but no statement lines still gets a tab.
            if ((result == null || result.size() <= 0) && (prepayResult == null || prepayResult.size() <= 0)) {
                ClientUtil.showMessage(null, AccountingUtil.getString("APAgingActionManager.NoData"));
                return null;
            }

            StatementData data = new StatementData(id, currency, result, money, prepayResult, prepayMoney);
            data.setAsOf(asOf);
            detailUI.setVO(data);
            
            AbstractMainUI.getInstance().showTab(detailUI);
            return detailUI;
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            return null;
        }
    }

    @Override
    protected ClientUI getAddUI() {
        return null;
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public boolean isPrintable() {
        return false;
    }

    @Override
    public boolean isSeatchable() {
        return false;
    }
}
