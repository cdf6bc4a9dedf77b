/*
 * Builds a multi-company profit and loss table for the selected month. It fetches the subcompanies
 * and the mother company's first-level account balances and keeps only revenue and expense
 * accounts. It fills one column per subcompany, one for the mother company, and a last column from
 * the balanceTotal map. setupData is run by a ReportWorkerThread, so server calls happen on that
 * thread, while every table change goes through SwingUtilities.invokeAndWait and finishes on the
 * event thread before the next step begins. The last step appends revenue rows, expense rows,
 * their category total rows and a net profit row computed from those totals.
 */
package bb.gui.acc.multicom;

import bb.common.AmountsStatementResult;
import bb.common.SubcompanyVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class ProfitLossStatementReportUI extends BaseReportUI {

    public ProfitLossStatementReportUI() {
        super();
        initComponents();
    }

    private void initComponents() {
        setTitle(AccountingUtil.getString("ProfitLossStatementReportUI.Title"));
    }

    /**
     * Progress messages reuse the balance-sheet resource keys, and the percentages rise from 5 to
     * 100 across the steps.
     */
    public void setupData(final ReportWorkerThread worker) throws Exception {
        worker.updateMessage(AccountingUtil.getString("BalanceSheetReportUI.Gettingcompanyinformation"), 5);

        worker.updateMessage(AccountingUtil.getString("BalanceSheetReportUI.Gettingallsubcompanies"), 10);
        // The iteration order of this collection decides each subcompany's column index further
        // down.
        final Collection<SubcompanyVO> subcompanies = CompanySettingServerActionManager.getInstance().findAllSubcompanysById("", 0, Integer.MAX_VALUE);

        worker.updateMessage(AccountingUtil.getString("BalanceSheetReportUI.Settingtablecolumns"), 15);
        // Columns must exist before any row is filled; invokeAndWait blocks this worker until
        // initColumns and packTable have run on the event thread.
        SwingUtilities.invokeAndWait(new Runnable() {

            public void run() {
                try {
                    initColumns(subcompanies);
                    packTable();
                } catch (Exception ex) {
                    ClientUtil.showException(ProfitLossStatementReportUI.this, ex);
                }
            }
        });

        worker.updateMessage(AccountingUtil.getString("BalanceSheetReportUI.Gettingmothercompanybalances"), 20);
        AccountingServerActionManager.getInstance().closeGeneralLedger();
        Collection<AmountsStatementResult> balances = AccountingServerActionManager.getInstance().getAllFirstLevelAccountBalanceByMonth(getSelectedMonth());

        //Keep only expense and revenue accounts.
        for (Iterator<AmountsStatementResult> iterator = balances.iterator(); iterator.hasNext();) {
            AmountsStatementResult r = iterator.next();
            String type = r.getAccountType().toUpperCase();
            // Balances whose account type starts with E or R, after upper-casing, are kept and all
            // others are removed, so the row headers and totals below cover only these accounts.
            if (type.toUpperCase().startsWith("E") || type.toUpperCase().startsWith("R")) {
            } else {
                iterator.remove();
            }
        }

        //Row headers.
        final SortedMap<String, Vector> rows = initRowHeaders(balances);

        //Add up the mother company balances.
        worker.updateMessage(AccountingUtil.getString("BalanceSheetReportUI.Addingupmothercompanybalances"), 25);
        // balanceTotal starts from the mother company's totals, keyed by account number; the same
        // map is passed to addUpSubCompanyBalance for each subcompany, and whatever it holds
        // afterward fills the last column.
        SortedMap<String, BigDecimal> balanceTotal = Collections.synchronizedSortedMap(new TreeMap<String, BigDecimal>());
        for (AmountsStatementResult r : balances) {
            String accountNumber = r.getAccountNumber();
            BigDecimal total = r.getTotalAmount();
            balanceTotal.put(accountNumber, total);
        }

        worker.updateMessage(AccountingUtil.getString("BalanceSheetReportUI.Updatingtabledata"), 30);
        SwingUtilities.invokeAndWait(new Runnable() {

            public void run() {
                for (AmountsStatementResult result : balances) {
                    String accountNumber = result.getAccountNumber();
                    BigDecimal total = result.getTotalAmount();
                    final Vector row = rows.get(accountNumber);
                    // The mother company column comes right after the subcompany columns: with 2
                    // subcompanies, column 0 is the row header, 1 and 2 are subcompanies and 3 is
                    // the mother company.
                    int columnIndex = 1 + subcompanies.size();
                    row.setElementAt(total, columnIndex);
                }
            }
        });

//Add up the sub-company balances.
        worker.updateMessage(AccountingUtil.getString("BalanceSheetReportUI.Addingupsubcompanybalances"), 35);
        if (subcompanies.size() > 0) {
            // Subcompany progress spans 45 points starting at 35. With 3 subcompanies the step is
            // 15 and the messages show 50, 65 and 80; with more than 45, integer division gives a
            // step of 0 and the bar stays at 35. The size check above keeps the division from
            // dividing by zero.
            int step = 45 / subcompanies.size();
            // Subcompany column indexes start at 1 and follow the collection's iteration order.
            int subCompanyColumnIndex = 1;
            for (SubcompanyVO vo : subcompanies) {
                worker.updateMessage(AccountingUtil.getString("BalanceSheetReportUI.AddingupBalances", vo.getCompanyName()), 35 + step * subCompanyColumnIndex);
                addUpSubCompanyBalance(vo, balanceTotal, rows, subCompanyColumnIndex);
                subCompanyColumnIndex++;
            }
        }

//Last column.
        worker.updateMessage(AccountingUtil.getString("BalanceSheetReportUI.Calculatingtotals"), 80);
        for (Iterator it = balanceTotal.keySet().iterator(); it.hasNext();) {
            String acctNumber = (String) it.next();
            BigDecimal total = balanceTotal.get(acctNumber);
            // The last column is one past the mother company column, for example index 4 with 2
            // subcompanies.
            int columnIndex = 1 + subcompanies.size() + 1;
            Vector row = rows.get(acctNumber);
            // Account numbers in balanceTotal that have no row are skipped.
            if (row != null) {
                row.setElementAt(total, columnIndex);
            }
        }

        worker.updateMessage(AccountingUtil.getString("BalanceSheetReportUI.Finishdisplayingreport"), 100);
        SwingUtilities.invokeAndWait(new Runnable() {

            public void run() {
                // Revenue rows and their total row are added before the expense rows, and
                // fillNetProfitRow depends on this order because it treats the first
                // total-category row as revenue.
                addRowsByCategory("R", rows);
                table.getTableModel().addRow(createEmptyRowData());
                Vector row = createEmptyRowData();
                row.setElementAt("bb2.total.category " + AccountingUtil.getString("BalanceSheetReportUI.Revenues"), 0);
                table.getTableModel().addRow(row);

                addRowsByCategory("E", rows);
                table.getTableModel().addRow(createEmptyRowData());
                row = createEmptyRowData();
                row.setElementAt("bb2.total.category " + AccountingUtil.getString("BalanceSheetReportUI.Expenses"), 0);
                table.getTableModel().addRow(row);

                table.getTableModel().addRow(createEmptyRowData());

                // fillNetProfitRow reads the numbers in the total-category rows, so it runs after
                // fillTotals.
                fillTotals();

                fillNetProfitRow();
            }
        });
    }

    /**
     * Appends a blank row and then the net profit row. For each column from 1 up to the one before
     * last, it scans every row whose first cell starts with the total-category prefix, takes the
     * first match as revenue and a later one as expense, and stores revenue minus expense. The
     * last column gets the sum of those results. Example: revenue 500 and expense 300 give 200 in
     * that column, and columns of 200 and 50 give 250 in the last column.
     */
    private void fillNetProfitRow() {
        table.getTableModel().addRow(createEmptyRowData());
        Vector netProfitRow = createEmptyRowData();
        // The html prefix makes the label render bold in its table cell.
        netProfitRow.set(0, "<html><b>" + AccountingUtil.getString("ProfitLossStatementReportUI.NET_PROFIT"));
        BigDecimal motherCompanyTotal = BigDecimal.ZERO;
        for (int column = 1; column < table.getColumnCount() - 1; column++) {
            BigDecimal revenueTotal = null;
            BigDecimal expenseTotal = null;
            for (int row = 0; row < table.getRowCount(); row++) {
                Object o = table.getTableModel().getValueAt(row, 0);
                if (o != null && o.toString().trim().startsWith("bb2.total.category")) {
                    BigDecimal subcompanyTotal = (BigDecimal) table.getTableModel().getValueAt(row, column);
                    if (revenueTotal == null) {
                        revenueTotal = subcompanyTotal;
                    } else {
                        expenseTotal = subcompanyTotal;
                    }
                }
            }
            BigDecimal subcompanyTotal = revenueTotal.subtract(expenseTotal);
            netProfitRow.set(column, subcompanyTotal);
            motherCompanyTotal = motherCompanyTotal.add(subcompanyTotal);
        }
        netProfitRow.set(table.getColumnCount() - 1, motherCompanyTotal);
        table.getTableModel().addRow(netProfitRow);
    }

    @Override
    public String getPrintFileName() {
        return "multicom_profit_loss_report";
    }
}
