/*
 * Checks a company unit, a month range and an include-inactive flag, then starts a budget report
 * query. The start and end months are first resolved to fiscal year settings on the server, and
 * the search stops with a message unless both fall in the same fiscal year and the start is not
 * after the end. The server queries then run inside a DetailThread built with a new
 * FiscalYearBudgetReportUI, and their results are bundled into one CashflowDataVO.
 */
package bb.gui.acc.budget;

import bb.common.AllBudgetResult;
import bb.common.CashFlowByMonthReportResult;
import bb.common.CashFlowMonthTotalResult;
import bb.common.CompanyUnitVO;
import bb.common.FiscalYearSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * Search pane
 */

public class FiscalYearBudgetReportSearchPane extends HomePageMultiRowSearchPane{
	
	public FiscalYearBudgetReportSearchPane() {
		super(new String[] { 
				AccountingUtil.getString("GLHomePageSearchBalence.CompanyUnit"),
				GeneralUtil.getString("General.FromDateSemicolon"),
				GeneralUtil.getString("General.ToDateSemicolon"),
				AccountingUtil.getString("FiscalYearBudgetReportUI.IncludeInactive")},
				new JComponent[]{
				new CompanyUnitComboBox(false),
				new GLMonthComboBox(),
				new GLMonthComboBox(),
				new JCheckBox()},
			AccountingUtil.getString("FiscalYeaBudgetReportSearchPane.Super"));
		
	}
	/**
	 * query data
	 */
	public ClientUI getSearchResultUI() throws ServerActionException {
		// The fiscal year is the first four characters of the start month's display name; a
		// display name shorter than four characters makes substring throw.
		String fiscalYear = ((GLMonthComboBox) getInputComponent(1)).getSelectedDisplayName().substring(0, 4);
		final String fromDate = ((GLMonthComboBox) getInputComponent(1)).getSelectedItem().toString();
		final String toDate = ((GLMonthComboBox) getInputComponent(2)).getSelectedItem().toString();
		
		final Date startDate = ((GLMonthComboBox) getInputComponent(1)).getSelectedDate();
		// Unlike the start date, the end date is read with getSelectedDate(true).
		final Date endDate = ((GLMonthComboBox) getInputComponent(2)).getSelectedDate(true);
		
		final boolean includeInactive = ((JCheckBox) getInputComponent(3)).isSelected();
		
		FiscalYearSettingsVO start = AccountingServerActionManager.getInstance().findFiscalYearSettingsByDate(startDate);
		FiscalYearSettingsVO end = AccountingServerActionManager.getInstance().findFiscalYearSettingsByDate(endDate);
		
		// The same-fiscal-year check runs before the order check, so a reversed range that also
		// crosses fiscal years shows SearchError, not TimeError.
		if (!start.equals(end)) {
			ClientUtil.showMessage(this, AccountingUtil.getString("FiscalYearBudgetReportUI.SearchError"));
			return null;
		}
		if (startDate.after(endDate)) {
			ClientUtil.showMessage(this, AccountingUtil.getString("FiscalYearBudgetReportUI.TimeError"));
			return null;
		}

		final CompanyUnitVO companyUnitVO = ((CompanyUnitComboBox) getInputComponent(0)).getSelectedCompanyUnitVO();
		// The returned object is the CashflowDataVO built below, which the DetailThread receives
		// together with the report UI passed here.
		new DetailThread(this, new FiscalYearBudgetReportUI()) {
			public Object queryFromServer() throws ServerActionException {
				AllBudgetResult result = AccountingServerActionManager
				.getInstance()
				.findFiscalYearBudgetByMonth(fiscalYear, startDate, endDate, companyUnitVO.getId(), includeInactive);
				
				
				Collection month = AccountingServerActionManager.getInstance().findMonthList(fromDate, toDate);
				Collection<CashFlowMonthTotalResult> totals = AccountingServerActionManager
						.getInstance().findCashFlowMonthTotalBudget(companyUnitVO.getId(),fromDate, toDate);
				
				CashFlowByMonthReportResult monthReportResult =AccountingServerActionManager.getInstance().findCashFlowByMonthReport(companyUnitVO.getId(),fromDate, toDate);
				
				// Both the month strings and the Date values go into the VO, along with the
				// include-inactive flag, so the report UI gets the same selection that drove the
				// queries.
				return new CashflowDataVO(companyUnitVO, fromDate, toDate, month, result, totals, monthReportResult, startDate , endDate,includeInactive);
			}
		}.execute();
		// The method always returns null, even after a successful search, because the report is
		// reached through the DetailThread above.
		return null;
	}

}
