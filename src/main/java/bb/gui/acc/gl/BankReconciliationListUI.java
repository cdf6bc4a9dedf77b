/*
 * Lists one bank account's ledger for one month in pages, using the company unit, account number
 * and month from the AccountMonthPK given to the constructor. getTotalCount closes the general
 * ledger on the server before counting. queryFromServer fetches each page in the client's
 * language, and getInfoPaneData supplies the balances shown by the total pane.
 */
package bb.gui.acc.gl;

import bb.common.AccountMonthPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountPickPane;

import java.util.Collection;

/**
 * The ledger of one bank account for one month, to reconcile it with the bank statement: the
 * transactions of the month between the starting and ending balances.
 */
public class BankReconciliationListUI extends GLLedgerListUI {

	/**
	 * Must be non-null: every server call and the header title dereference it.
	 */
	private AccountMonthPK pk = null;

	public BankReconciliationListUI(AccountMonthPK pk) {
		this.pk = pk;
	}

	@Override
	public ListUIInfoPane getInfoPane() {
		return new BankReconciliationTotalTablePane(this);
	}

	@Override
	public int getTotalCount() throws ServerActionException {
		// The ledger is closed on the server before the count is read, and this is repeated on
		// every call to getTotalCount.
		AccountingServerActionManager.getInstance().closeGeneralLedger();
		return AccountingServerActionManager.getInstance().getCurrentBalanceCount(pk.getCompanyUnitId(),
				pk.getAccountNumber(), pk.getMonth());
	}

	@Override
	public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
		return AccountingServerActionManager.getInstance().findCurrentBalanceResult(pk.getCompanyUnitId(),
				pk.getAccountNumber(), ClientContext.getLanguageCode(), pk.getMonth(), firstIndex, maxLength);
	}

	@Override
	public Object getInfoPaneData() throws ServerActionException {
		return AccountingServerActionManager.getInstance().getCurrentBalanceResult(pk.getCompanyUnitId(),
				pk.getAccountNumber(), pk.getMonth());
	}

	@Override
	public String getHeaderTitle() {
		// Title caption, year-month, account number and account description, joined by single
		// spaces.
		return AccountingUtil.getString("BankReconciliationListUI.BankReconciliationFor") + " "
				+ ClientUtil.getYearMonthString(pk.getMonth()) + " " + pk.getAccountNumber() + " "
				+ AccountPickPane.getDescriptionForAccount(pk.getAccountNumber());
	}
}
