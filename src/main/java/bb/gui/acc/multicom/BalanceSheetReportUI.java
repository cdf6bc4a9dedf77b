/*
 * Fills a consolidated balance sheet table with one row per first-level account whose type starts
 * with A, L or Q. It has a column per subcompany, one for the parent company and one for the
 * combined total. setupData runs on the report worker thread and reports progress from 5 to 100.
 * It hands column setup, the parent amounts and the final row insertion to
 * SwingUtilities.invokeAndWait, so the worker waits for each of them. Amounts are summed per
 * account number in balanceTotal, which starts with the parent's balances and then takes each
 * subcompany's amounts. The totals go into the last column before the rows are appended by
 * category.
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

/**
 * 综合资产负债表
 */
public class BalanceSheetReportUI extends BaseReportUI {

	public BalanceSheetReportUI() {
		initComponents();
	}

	private void initComponents() {
		setTitle(AccountingUtil.getString("BalanceSheetReportUI.Title"));
	}

	@Override
	public void setupData(final ReportWorkerThread worker) throws Exception {
		// 获得公司信息
		worker.updateMessage(AccountingUtil
				.getString("BalanceSheetReportUI.Gettingcompanyinformation"), 5);

		// 获得所有子公司信息
		worker.updateMessage(AccountingUtil
				.getString("BalanceSheetReportUI.Gettingallsubcompanies"), 10);
		// The count N of this collection places the parent column at N+1 and the total column at
		// N+2 further down.
		final Collection<SubcompanyVO> subcompanies = CompanySettingServerActionManager
				.getInstance().findAllSubcompanysById("", 0, Integer.MAX_VALUE);

		// 初始化表格列
		worker
				.updateMessage(AccountingUtil
						.getString("BalanceSheetReportUI.Settingtablecolumns"),
						15);
		// Blocks the worker until the columns are set up on the event thread. An exception there
		// is shown to the user and not rethrown, so setupData carries on.
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				try {
					initColumns(subcompanies);
					packTable();
				} catch (Exception ex) {
					ClientUtil.showException(BalanceSheetReportUI.this, ex);
				}
			}
		});

		// 获得母公司资产负债表数据
		worker.updateMessage(AccountingUtil
				.getString("BalanceSheetReportUI.Gettingmothercompanybalances"),
				20);
		AccountingServerActionManager.getInstance().closeGeneralLedger();
		final Collection<AmountsStatementResult> balances = AccountingServerActionManager
				.getInstance().getAllFirstLevelAccountBalanceByMonth(
						getSelectedMonth());
		// 去除类别不是A/L/Q
		Iterator<AmountsStatementResult> iterator = balances.iterator();
		// Removes items in place through the iterator, so every later loop over balances sees only
		// accounts whose upper-cased type starts with A, L or Q. For example, "asset" stays and
		// "R" is dropped.
		while (iterator.hasNext()) {
			AmountsStatementResult item = iterator.next();
			final String type = item.getAccountType().toUpperCase();
			if (!type.toUpperCase().startsWith("A")
					&& !type.toUpperCase().startsWith("L")
					&& !type.toUpperCase().startsWith("Q")) {
				iterator.remove();
			}
		}
		final SortedMap<String, Vector> rows = initRowHeaders(balances);

		// 将母公司平衡表数据添加至平衡表总数中
		worker
				.updateMessage(AccountingUtil
						.getString("BalanceSheetReportUI.Addingupmothercompanybalances"),
						25);
		// Maps account number to running total, sorted by account number; the parent's amounts are
		// the starting values.
		final SortedMap<String, BigDecimal> balanceTotal = Collections
				.synchronizedSortedMap(new TreeMap<String, BigDecimal>());
		for (AmountsStatementResult item : balances) {
			final String accountNumber = item.getAccountNumber();
			final BigDecimal totalAmount = item.getTotalAmount();
			balanceTotal.put(accountNumber, totalAmount);
		}

		// 将母公司余额表数据添加至table model当中
		worker.updateMessage(AccountingUtil
				.getString("BalanceSheetReportUI.Updatingtabledata"), 30);
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				for (final AmountsStatementResult item : balances) {
					final String accountNumber = item.getAccountNumber();
					final BigDecimal totalAmount = item.getTotalAmount();
					final Vector row = rows.get(accountNumber);
					// Parent amounts go right after the subcompany columns, with column 0 holding
					// the row header: with 3 subcompanies this is column 4. This relies on
					// initRowHeaders having built a row for every account left in balances.
					final int columnIndex = 1 + subcompanies.size();
					row.setElementAt(totalAmount, columnIndex);
				}
			}
		});

		// 获得子公司平衡表数据，并统计，生成table model当中的子公司期间中
		worker.updateMessage(AccountingUtil
				.getString("BalanceSheetReportUI.Addingupsubcompanybalances"),
				35);
		// The guard avoids dividing by zero. The integer step spreads 45 progress points: 4
		// subcompanies give a step of 11 and messages at 46, 57, 68 and 79, while more than 45
		// subcompanies give a step of 0.
		if (subcompanies.size() > 0) {
			final int step = 45 / subcompanies.size();
			// cIndex runs from 1 to N in collection order and is passed to addUpSubCompanyBalance
			// along with the shared totals and rows.
			int cIndex = 1;
			for (SubcompanyVO vo : subcompanies) {
				worker
						.updateMessage(AccountingUtil
								.getString(
										"BalanceSheetReportUI.AddingupBalances",
										vo.getCompanyName()), 35
								+ step * cIndex);
				addUpSubCompanyBalance(vo, balanceTotal, rows, cIndex);
				cIndex++;
			}
		}

		// 将母公司与子公司平衡表总数填入total period中
		worker.updateMessage(AccountingUtil
				.getString("BalanceSheetReportUI.Calculatingtotals"), 80);
		final Iterator it = balanceTotal.keySet().iterator();
		while (it.hasNext()) {
			String acctNumber = (String) it.next();
			BigDecimal total = balanceTotal.get(acctNumber);
			// Totals go in the last column, N+2; the null check skips account numbers in
			// balanceTotal that have no row.
			final int columnIndex = 1 + subcompanies.size() + 1;
			Vector row = rows.get(acctNumber);
			if (row != null) {
				row.setElementAt(total, columnIndex);
			}
		}

		// 增加平衡表数据
		worker.updateMessage(AccountingUtil
				.getString("BalanceSheetReportUI.Finishdisplayingreport"), 100);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Rows are appended in a fixed order: asset rows, a blank row, the assets total
				// row and another blank. Then come liability rows, a blank and the
				// liabilities-and-equity total row, after which fillTotals runs.
				addRowsByCategory("A", rows);
				table.getTableModel().addRow(createEmptyRowData());
				final Vector assetsTotalRow = createEmptyRowData();
				assetsTotalRow.setElementAt("bb2.total.category "
						+ AccountingUtil
								.getString("BalanceSheetReportUI.Assets"), 0);
				table.getTableModel().addRow(assetsTotalRow);

				table.getTableModel().addRow(createEmptyRowData());

				addRowsByCategory("L", rows);
				table.getTableModel().addRow(createEmptyRowData());

				final Vector liabilitiesTotalRow = createEmptyRowData();
				liabilitiesTotalRow.setElementAt("bb2.total.category "
						+ AccountingUtil
								.getString("BalanceSheetReportUI.LiabilitiesAndEquity"),
						0);
				table.getTableModel().addRow(liabilitiesTotalRow);

				fillTotals();
			}
		});
	}

	@Override
	public String getPrintFileName() {
		return "multicom_balance_sheet_report";
	}

}
