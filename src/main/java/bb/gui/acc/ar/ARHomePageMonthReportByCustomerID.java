/*
 * Builds a home-page search form with a from-month, a to-month, a status choice of OPEN, CLOSED or
 * ALL, a customer pick pane and a credit-memo checkbox, and turns a valid search into a list of
 * monthly AR figures per customer. getSearchResultUI first checks the two months. If a check
 * fails, it shows a message, focuses the offending editor and returns null instead of a UI. The
 * anonymous ARMonthStatListUI it returns reads the five inputs by index through getValue. It
 * passes them to the accounting server manager for the row count, the paged rows and a totals row.
 */
package bb.gui.acc.ar;

import bb.common.MonthSoOrArByCustomerResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.MonthSpinner;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JSpinner;

import twaver.table.TTable;

/**
 * Search pane for the monthly Accounts Receivable report by customer.
 */
public class ARHomePageMonthReportByCustomerID extends HomePageMultiRowSearchPane {
    /**
     * Labels and components are paired by position, and their indexes 0 to 4 are the ones the
     * getters in getSearchResultUI pass to getValue, so reordering either array means renumbering
     * those getters.
     */
    public ARHomePageMonthReportByCustomerID() {
        super(
                new String[]{
                        AccountingUtil.getString("ARhomePageMonthReportByCustomerID.MonthFrom"),
                        AccountingUtil.getString("ARhomePageMonthReportByCustomerID.To"),
                        AccountingUtil.getString("ARhomePageMonthReportByCustomerID.ARStatus"),
                        AccountingUtil.getString("ARhomePageMonthReportByCustomerID.CustomerID"),
                        AccountingUtil.getString("ARHomePageMonthReportByCustomerID.IncludeCM")},
                new JComponent[]{new MonthSpinner(),
                        new MonthSpinner(),
                        new GeneralStatusComboBox(
                                new String[]{"OPEN", "CLOSED", "ALL"}),
                        new AddressBrowserPickPane(),
                        new JCheckBox()
                },
                AccountingUtil.getString("ARhomePageMonthReportByCustomerID.SearchCustomerMonthStatReport"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        MonthSpinner dateFrom = (MonthSpinner) getInputComponent(0);
        MonthSpinner dateTo = (MonthSpinner) getInputComponent(1);

        final Date fromDate = dateFrom.getDate();
        Date toDate = dateTo.getDate();
        // The from-month is checked before the to-month, so when both are empty only the
        // from-month message appears and its editor gets the focus.
        if (fromDate == null) {
            ClientUtil.showMessage(this, AccountingUtil.getString("ARhomePageMonthReportByCustomerID.FromMonthCannotbeempty"));
            ((JSpinner.DateEditor) dateFrom.getEditor()).getTextField().requestFocus();
            return null;
        }

        if (toDate == null) {
            ClientUtil.showMessage(this, AccountingUtil.getString("ARhomePageMonthReportByCustomerID.ToMonthCannotbeempty"));
            ((JSpinner.DateEditor) dateTo.getEditor()).getTextField().requestFocus();
            return null;
        }

        // Date.before is strict, so equal months pass and a one-month range such as March to March
        // is accepted.
        if (toDate.before(fromDate)) {
            ClientUtil.showMessage(this, AccountingUtil.getString("ARhomePageMonthReportByCustomerID.ToMonthCannotbeearlierthanFrom"));
            ((JSpinner.DateEditor) dateTo.getEditor()).getTextField().requestFocus();
            return null;
        }
        // Each getter below casts the stored input at a fixed index: 0 and 1 are dates, 2 is the
        // status string, 3 is the customer id and 4 is the checkbox flag.
        ARMonthStatListUI ui = new ARMonthStatListUI() {
            private Date getFromDate() {
                return (Date) getValue(0);
            }

            private Date getToDate() {
                return (Date) getValue(1);
            }

            private String getArStatus() {
                return (String) getValue(2);
            }

            private String getCustomerId() {
                return (String) getValue(3);
            }

            private boolean isIncludeCM() {
                return ((Boolean) getValue(4)).booleanValue();
            }

            protected TTable createTable() {
                HyperElementTable table = new HyperElementTable();
                initTable(table, getFromDate(), getToDate());
                return table;
            }

            // Before each query the table columns are rebuilt for the current month range, the old
            // totals pane is cleared and replaced by one for the same range, and the status is
            // applied; the method always returns true.
            public boolean checkInput() throws ServerActionException {
                HyperElementTable table = (HyperElementTable) getTable();
                initTable(table, getFromDate(), getToDate());
                ((DefaultListUITotalInfoPane) infoPane).clear();
                infoPane = initInfoPane(getFromDate(), getToDate());
                setStatus(getArStatus());
                return true;
            }

            // The count, the paged query and the sums all receive the same five arguments, so the
            // total count, the pages and the totals row describe one result set.
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getMonthARByCustomerCount(
                        getFromDate(), getToDate(), getArStatus(), getCustomerId(), isIncludeCM());
            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findMonthARByCustomer(
                        getFromDate(), getToDate(), getArStatus(), getCustomerId(), isIncludeCM(), firstIndex, maxLength);
            }

            // This uses the months captured when the inputs were validated, not the values read
            // through getValue as checkInput does.
            public ListUIInfoPane getInfoPane() {
                return initInfoPane(fromDate, toDate);
            }

            // The server returns one map of amounts keyed by string. It is wrapped as a
            // pseudo-customer row whose id is the localized Total text and whose name is empty, so
            // the totals show like an ordinary customer row.
            @SuppressWarnings("unchecked")
            public Object getInfoPaneData() throws ServerActionException {
                Map<String, BigDecimal> map = AccountingServerActionManager.getInstance().getMonthARByCustomerSum(
                        getFromDate(), getToDate(), getArStatus(), getCustomerId(), isIncludeCM());
                MonthSoOrArByCustomerResult result = new MonthSoOrArByCustomerResult();
                result.setCustomerId(AccountingUtil.getString("ARhomePageMonthReportByCustomerID.Total"));
                result.setCustomerName("");
                result.setMonthAmountMap(map);
                return result;
            }
        };
        return ui;
    }
}
