/*
 * Home-page search pane for cash-flow budgets: the user picks a company unit and a range of
 * months, and the search loads budget data for that range into a CashFlowBudgetUI through a
 * DetailThread. The constructor presets the range from the server when the current fiscal year is
 * not period-based. The month keys are worked out one of two ways, depending on whether the
 * current fiscal year uses accounting periods. The same start and end keys then feed all three
 * server queries, whose results are bundled into one CashflowDataVO.
 */
package bb.gui.acc.budget;

import bb.common.AllBudgetResult;
import bb.common.CashFlowByMonthReportResult;
import bb.common.CashFlowMonthTotalResult;
import bb.common.CompanyUnitVO;
import bb.common.GlMonthBudgetVO;
import bb.common.YearMonthManager;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.MonthSpinner;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JSpinner;

public class CashFlowBudgetSearchPane extends HomePageMultiRowSearchPane {
	public CashFlowBudgetSearchPane() {
        super(new String[] {AccountingUtil.getString("CashFlowBudgetSearchPane.CompanyUnit"),
        		AccountingUtil.getString("GLHomePageSearchBalence.Month"), AccountingUtil.getString("GLHomePageSearchGLByConditions.To")},
              new JComponent[] {new CompanyUnitComboBox(false), new MonthSpinner(), new MonthSpinner()},
        	  AccountingUtil.getString("CashFlowBudgetPane.CashFlowBudget"));
        // Input indexes follow the constructor arrays: 0 is the company unit combo, 1 the from
        // month, 2 the to month. When the fiscal year uses accounting periods, the spinners keep
        // their default values.
        try {
            if(!AccountingServerActionManager.getInstance().isCurrentFYUseAccountingPeriod()){
                GlMonthBudgetVO monthCurrent = AccountingServerActionManager.getInstance().getCurrentMonthYear();
                if(monthCurrent != null)
                    ((MonthSpinner) getInputComponent(1)).setDate(monthCurrent.getStartMonth());
                GlMonthBudgetVO month12Ago = AccountingServerActionManager.getInstance().getMonthYearAfter12Month();
                if(month12Ago != null)
                    ((MonthSpinner) getInputComponent(2)).setDate(month12Ago.getStartMonth());
            }

        } catch (ServerActionException e) {
            // A failed preset is reported, but construction continues with whatever the spinners
            // already hold.
            ClientUtil.showException(e);
        }
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        final MonthSpinner dateFrom = (MonthSpinner) getInputComponent(1);
        final MonthSpinner dateTo = (MonthSpinner) getInputComponent(2);
        // Rejects a range whose end comes before its start, for example from March to January, and
        // puts focus in the 'to' field; equal months pass.
        if (dateTo.getDate().before(dateFrom.getDate())) {
            ClientUtil.showMessage(this, AccountingUtil.getString("CashFlowBudgetPane.DateError"));
            ((JSpinner.DateEditor) dateTo.getEditor()).getTextField().requestFocus();
            return null;
        }
        
        CompanyUnitComboBox cbCompanyUnit = (CompanyUnitComboBox) getInputComponent(0);
        final CompanyUnitVO companyUnitVO = cbCompanyUnit.getSelectedCompanyUnitVO();

        // The company unit is captured here, but the spinner dates are read inside
        // queryFromServer, so the range used is whatever the spinners hold when the query runs.
        new DetailThread(this, new CashFlowBudgetUI()) {
            @Override
            public Object queryFromServer() throws ServerActionException {
                String start = "";
                String end = "";

                Collection month = null;
                // Period-based year: the server maps each spinner date to a year-month key (a null
                // key becomes empty), then to that period's first date. From those two dates it
                // derives the start key, the end key and the list of months.
                if (AccountingServerActionManager.getInstance().isCurrentFYUseAccountingPeriod()) {
                	String fromMonthYear = AccountingServerActionManager.getInstance().getYearMonth(dateFrom.getDate());
                	fromMonthYear = (fromMonthYear == null) ? "" : fromMonthYear;
                    Date fromDate = AccountingServerActionManager.getInstance().getMonthFirstDate(fromMonthYear);
                    String toMonthYear = AccountingServerActionManager.getInstance().getYearMonth(dateTo.getDate());
                    toMonthYear = (toMonthYear == null) ? "" : toMonthYear;
                    Date toDate = AccountingServerActionManager.getInstance().getMonthFirstDate(toMonthYear);

                    start = AccountingServerActionManager.getInstance().getFirstMonthYearByDate(fromDate, toDate);
                    end = AccountingServerActionManager.getInstance().getLastMonthYearByDate(fromDate, toDate);
                    month = AccountingServerActionManager.getInstance().getYearMonths(fromDate, toDate);
                } else {
                    // Calendar months: the keys come straight from the dates, and the server lists
                    // the months from start to end.
                    start = YearMonthManager.getYearMonth(dateFrom.getDate());
                    end = YearMonthManager.getYearMonth(dateTo.getDate());
                    month = AccountingServerActionManager.getInstance().findMonthList(start, end);
                }

                AllBudgetResult result = AccountingServerActionManager.getInstance().findCashFlowBudget(companyUnitVO.getId(), start, end, true);
                Collection<CashFlowMonthTotalResult> totals = AccountingServerActionManager.getInstance().findCashFlowMonthTotalBudget(companyUnitVO.getId(), start, end);
                CashFlowByMonthReportResult monthReportResult = AccountingServerActionManager.getInstance().findCashFlowByMonthReport(companyUnitVO.getId(), start, end);
                return new CashflowDataVO(companyUnitVO, start, end, month, result, totals, monthReportResult);
            }
        }.execute();

        // Returns null on both paths; the results go to the CashFlowBudgetUI handed to
        // DetailThread, not to the caller.
        return null;
    }
 }
