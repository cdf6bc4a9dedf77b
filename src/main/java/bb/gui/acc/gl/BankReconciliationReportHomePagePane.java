/*
 * Search pane for bank reconciliation reports by account and month; the month combo also offers an
 * empty entry. The result is an anonymous list UI whose paging query and total count both call the
 * server with the same month, account and company unit, so the count agrees with the pages.
 */
package bb.gui.acc.gl;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthWithEmptyComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;

public class BankReconciliationReportHomePagePane extends
		HomePageMultiRowSearchPane {
	public BankReconciliationReportHomePagePane() {
		super(new String[] {
				AccountingUtil.getString("BankReconciliationReportHomePagePane.Account"),
				AccountingUtil.getString("BankReconciliationReportHomePagePane.Month")},

		new JComponent[] { new CompanyUnitAccountPickPane(),
				new GLMonthWithEmptyComboBox() },
				AccountingUtil.getString("BankReconciliationReportHomePagePane.BankReconciliationReport"));

	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		BankReconciliationReportListUI ui = new BankReconciliationReportListUI() {
			// getValue(0) is treated as a two-element array: index 1 is the account number,
			// replaced by an empty string when null, and index 0 is the company unit id, passed on
			// unchanged even when null.
			private String getAccountNumber() {
				String[] companyUnitAndChartofAccountNumber = (String[]) getValue(0);
				return companyUnitAndChartofAccountNumber[1] == null ? ""
						: companyUnitAndChartofAccountNumber[1];
			}

			private String getCompanyUnitId() {
				String[] companyUnitAndChartofAccountNumber = (String[]) getValue(0);
				return companyUnitAndChartofAccountNumber[0];
			}

			private String getMonth() {
				return (String) getValue(1);
			}

			// The filters are read again through getValue on every call, and, unlike
			// BankReconciliationHomePage, no field is checked before querying.
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.findBankReconciliationReport(this.getMonth(),
								this.getAccountNumber(),
								this.getCompanyUnitId(), firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.getBankReconciliationReportCount(this.getMonth(),
								this.getAccountNumber(), this.getCompanyUnitId());
			}

			public String getHeaderTitle() {
				return AccountingUtil.getString("BankReconciliationReportHomePagePane.Title");
			}
		};
		return ui;
	}
}
