/*
 * Search pane that opens the bank reconciliation list for one account and month. Its four input
 * rows are account, month, status and address, and getInputComponent indexes follow that order, so
 * the casts in the constructor and in getSearchResultUI depend on it. The three-argument
 * constructor prefills account, company unit and month; the no-argument one passes empty strings
 * for all three.
 */
package bb.gui.acc.gl;

import bb.common.AccountMonthPK;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.AddressAndEmployeeBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JComponent;

public class BankReconciliationHomePage extends HomePageMultiRowSearchPane {
	public BankReconciliationHomePage() {
		this("", "","");
	}

	public BankReconciliationHomePage(String month, String accountNumber, String companyUnitID) {
		super(new String[] {
				ClientUtil.getRequisiteLabelString(AccountingUtil.getString("GLHomePageSearchBalence.Accounts")),
				ClientUtil.getRequisiteLabelString(AccountingUtil.getString("BankReconciliationReportHomePagePane.Month")),
				BB2Translator
				.getString("General.StatusColon"),
                AccountingUtil.getString("ARHomePageAuditSearchPane.AddressID")}, new JComponent[] { 
				new CompanyUnitAccountPickPane(), new GLMonthComboBox(),
				new GeneralStatusComboBox(
						new String[] { "ALL", "CLEARED", "NOTCLEARED" }),
                new AddressAndEmployeeBrowserPickPane(false,new String[]{Constant.CVAddressType.CUSTOMER,Constant.CVAddressType.VENDOR}) }, AccountingUtil
						.getString("BankReconciliationHomePage.BankReconciliation"));

		if(ClientUtil.isNotNullString(month))
			((GLMonthComboBox) this.getInputComponent(1)).setSelectedItem(month);

		if (ClientUtil.isNotNullString(accountNumber))
			((CompanyUnitAccountPickPane) this.getInputComponent(0))
					.setText(accountNumber);
		if (ClientUtil.isNotNullString(companyUnitID))
			((CompanyUnitAccountPickPane) this.getInputComponent(0))
					.setCompanyUnitID(companyUnitID);

		((GeneralStatusComboBox) this.getInputComponent(2))
				.setSelectedItem("NOTCLEARED");

	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		CompanyUnitAccountPickPane txtAccountNumber = (CompanyUnitAccountPickPane) getInputComponent(0);
		GLMonthComboBox txtMonth = (GLMonthComboBox) getInputComponent(1);
		// Either check returns null, which abandons the search, when the account or the month is
		// empty. The status and address rows are not read here, so they do not affect the
		// AccountMonthPK given to BankReconciliationListUI.
		if (ClientUtil.isNullString(AccountingUtil.getString("GLHomePageSearchPane.ChartofAccounts"), txtAccountNumber.getTextField(), this)) return null;
		if (ClientUtil.isNullString(AccountingUtil.getString("BankReconciliationReportHomePagePane.Month"), txtMonth, this)) return null;
		return new BankReconciliationListUI(new AccountMonthPK(txtAccountNumber.getChartOfAccount(), txtAccountNumber.getCompanyUnitID(), txtMonth.getSelectedItem().toString()));
	}

}
