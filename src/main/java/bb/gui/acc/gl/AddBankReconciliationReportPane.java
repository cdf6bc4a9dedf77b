/*
 * Collects an account, with its company unit, and a GL month for a bank reconciliation report. add
 * requires both fields and builds an AccountMonthPK from them. If a report for that key already
 * exists, add shows a message and opens it; otherwise it creates the report and then opens it.
 * getFollowingUI returns null because add opens the report window itself.
 */
package bb.gui.acc.gl;

import bb.common.AccountMonthPK;
import bb.common.BankReconciliationReportVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;

public class AddBankReconciliationReportPane extends AddActionPane {
	private CompanyUnitAccountPickPane txtAccount = new CompanyUnitAccountPickPane();
	private GLMonthComboBox txtMonth = new GLMonthComboBox();

	public AddBankReconciliationReportPane() {
		init();
	}

	private void init() {
		setLayout(new TableLayout());
		add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("BankReconciliationReportHomePagePane.Account"))));
		add(txtAccount);

		add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("BankReconciliationReportHomePagePane.Month"))));
		add(txtMonth);
	}

	@Override
	public boolean add() throws Exception {
		// The account is checked first, and the month is checked only if the account passes; if
		// either is empty, add returns false before any server call.
		if (ClientUtil.isNullString(AccountingUtil.getString("BankReconciliationReportHomePagePane.Account"), txtAccount.getTextField(), this)
				|| ClientUtil.isNullString(AccountingUtil.getString("BankReconciliationReportHomePagePane.Month"), txtMonth, this)) {
			return false;
		} else {
			AccountMonthPK pk = new AccountMonthPK();
			pk.setAccountNumber(txtAccount.getChartOfAccount());
			pk.setCompanyUnitId(txtAccount.getCompanyUnitID());
			// The month key is the selected combo item's string form.
			pk.setMonth(txtMonth.getSelectedItem().toString());

			// An existing report still counts as success: the user is told and the existing report
			// is opened instead of a new one.
			if (AccountingServerActionManager.getInstance().isBankReconciliationReportExistent(pk)) {
				ClientUtil.showMessage(this, AccountingUtil.getString("AddBankReconciliationReportPane.BankReconciliationReportAlreadyExist"));
				BankReconciliationReportActionManager.showBankReconciliationUI(pk);
				return true;
			} else {
				BankReconciliationReportVO vo = new BankReconciliationReportVO();
				vo.setPk(pk);

				// After creation the report window is opened by key, in the same way as for an
				// existing report.
				vo = AccountingServerActionManager.getInstance().addBankReconciliationReport(vo);
				BankReconciliationReportActionManager.showBankReconciliationUI(pk);
				return true;
			}
		}
	}

	public ClientUI getFollowingUI() throws Exception {
		return null;
	}
}
