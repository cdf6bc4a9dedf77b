/*
 * Home-page search that lists general ledger transactions for one account over a range of months,
 * optionally including unposted entries. getSearchResultUI checks that an account is picked, reads
 * the four inputs, and runs a DetailThread. That thread asks AccountingServerActionManager for the
 * matching bank or cash GL records and passes them to a CashEntryListUI of the CategoriesGL type.
 * The static getFYFirstMonthYear helper finds the fiscal year containing today and returns its
 * start month.
 */
package bb.gui.acc.gl;

import bb.common.FiscalYearSettingsVO;
import bb.common.GLInfoByPeriodResult;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class GLHomePageCategoriesGLTransaction extends HomePageMultiRowSearchPane {

	public GLHomePageCategoriesGLTransaction(){
		// The account label is marked as required. The from month starts at the current month, and
		// the to month uses the box's default.
		super(new String[] {
				ClientUtil.getRequisiteLabelString(AccountingUtil
						.getString("GLHomePageSearchJounalEntry.account")),
				AccountingUtil.getString("GLHomePageSearchJounalEntry.fromDate"),
				AccountingUtil
						.getString("GLHomePageSearchJounalEntry.toDate"),
				AccountingUtil
						.getString("GLHomePageDetailAccountTransaction.includeUnPost")
		}, new JComponent[] { new CompanyUnitAccountPickPane(),
				new GLMonthComboBox(ClientUtil.getCurrentMonthYear(), false),
				new GLMonthComboBox(), new JCheckBox() }, AccountingUtil
				.getString("GLHomePageSearchJounalEntry.searchCategoriesGL"));
		// The check box takes the home-page background color so it matches the pane.
		JCheckBox cbIncludeunPost = (JCheckBox)this.getInputComponent(3);
		cbIncludeunPost.setBackground(ColorStore.BACKGROUND_HOMEPAGE);
	}
	
	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		CompanyUnitAccountPickPane companyUnitPicker = (CompanyUnitAccountPickPane) this.getInputComponent(0);
		// Without an account, an input-required message is shown and no query is sent.
		if(companyUnitPicker.getChartOfAccount() == null) {
			CommonUI.showInputRequied(this,AccountingUtil.getString("GLHomePageSearchBalence.AccountName"));
			return null;
		}
		final String accountNumber = companyUnitPicker.getChartOfAccount();
		final String companyUnit = companyUnitPicker.getCompanyUnitID();
		GLMonthComboBox cbFromDate = (GLMonthComboBox)this.getInputComponent(1);
		GLMonthComboBox cbToDate = (GLMonthComboBox)this.getInputComponent(2);
		final String fromDate = (String)cbFromDate.getSelectedItem();
		final String toDate = (String)cbToDate.getSelectedItem();
		JCheckBox cbIncludeunPost = (JCheckBox) this.getInputComponent(3);
		// The check box state decides whether unposted entries are requested.
		final boolean includeUnpost = cbIncludeunPost.isSelected();
		
		// The anonymous subclass only overrides the title, so the list window shows the same text
		// as the search button.
		CashEntryListUI ui = new CashEntryListUI(this, CashEntryListUI.CashEntyType.CategoriesGL){
			@Override
			public String getTitle() {
				return AccountingUtil.getString("GLHomePageSearchJounalEntry.searchCategoriesGL");
			}
		};

		DetailThread detail = new DetailThread(this, ui){
			@Override
			public Object queryFromServer() throws ServerActionException {
				GLInfoByPeriodResult vo = AccountingServerActionManager.getInstance().findAllBankOrCashGLByDate(accountNumber,
						companyUnit, fromDate, toDate, includeUnpost,false, 0, Integer.MAX_VALUE);
				return vo;
			}
		};
		detail.execute();
		return null;
	}
	
	public static String getFYFirstMonthYear() {
		// Stays empty when no fiscal year covers today or when the lookup fails. Callers therefore
		// get an empty string, never null.
		String monthYear = "";
		try {
			FiscalYearSettingsVO fy = AccountingServerActionManager
					.getInstance().findFiscalYearSettingsByDate(
							new Date());
			if (fy != null) {
				monthYear = AccountingServerActionManager.getInstance()
						.getYearMonth(fy.getStartDate());
			}
		} catch (ServerActionException e) {
			// The error is shown to the user and not rethrown, so the empty result is returned.
			ClientUtil.showException(e);
		}
		return monthYear;
	}

}
