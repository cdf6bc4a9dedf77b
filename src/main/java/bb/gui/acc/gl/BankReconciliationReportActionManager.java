/*
 * Links the bank reconciliation report list to its actions. Detail and edit both open the
 * reconciliation for the report's account and month, add opens a dialog built on
 * AddBankReconciliationReportPane, and delete sends the report to the server.
 */
package bb.gui.acc.gl;

import bb.common.AccountMonthPK;
import bb.common.BankReconciliationReportVO;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;

public class BankReconciliationReportActionManager extends AbstractActionManager {

    public BankReconciliationReportActionManager(BankReconciliationReportListUI ui) {
        super(ui);
    }

    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
    	showBankReconciliationUI(((BankReconciliationReportVO)vo).getPk());
        // Returns null because showBankReconciliationUI has already opened the view through the
        // home-page search.
        return null;
    }

    protected ClientUI getEditUI(Object vo) throws ServerActionException {
    	showBankReconciliationUI(((BankReconciliationReportVO)vo).getPk());
        return null;
    }

    protected ClientUI getAddUI() {
    	return AddUI.createAddDialog(new AddBankReconciliationReportPane(), AccountingUtil.getString("BankReconciliationReportActionManager.AddTitle"));
    }

    protected void deleteVO(Object vo) throws ServerActionException {
    	BankReconciliationReportVO result=(BankReconciliationReportVO)vo;
    	AccountingServerActionManager.getInstance().deleteBankReconciliationReport(result);
    }
	protected boolean isDeletable() {
		return true;
	}
	// Opens the reconciliation by running a prefilled search
	public static void showBankReconciliationUI(AccountMonthPK pk){
		// The pk supplies the account and month that the home page's search validation requires;
		// the status row starts at NOTCLEARED.
		new BankReconciliationHomePage(pk.getMonth(),pk.getAccountNumber(),pk.getCompanyUnitId()).getSearchButton().doClick();
	}
}
