/*
 * Two tests of the budget report. The first sets up an expense account 5100 and a cash account
 * 1010 through a stub server. It posts two GL entries that each debit 5100 and credit 1010 by 40,
 * the second credit with an empty company unit. It then types a budget of 120 for the current
 * month. The fiscal-year report row for 5100 must show actual 80, budget to date 120, variance -40
 * and a variance percentage of -33. The statement for 1010 must list both credit lines and a
 * period credit of 80. The second test calls `FiscalYearBudgetReportUI.combine` directly to check
 * how it adds an account's months to a total row when a month has no amount.
 */
package bb.gui.acc.budget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.AccountCreditDebitPK;
import bb.common.AccountCreditVO;
import bb.common.AccountDebitVO;
import bb.common.AccountMonthPK;
import bb.common.AccountsChartVO;
import bb.common.AllBudgetResult;
import bb.common.BB2Login;
import bb.common.BudgetListResult;
import bb.common.GLInfoByPeriodResult;
import bb.common.GeneralLedgerVO;
import bb.common.GlFiscalYearBudgetVO;
import bb.common.JounalEntryListResult;
import bb.common.YearMonthManager;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The fiscal-year budget report's rows hold the budget typed and the GL's actual by month, with
 * their sums to date and variances; a cash account's statement lists the period's GL lines, those
 * of no company unit too, with their balance.
 */
public class BudgetActualAndStatementTest {

	@Test(timeout = 60000)
	public void budgetReportAndStatementHoldTheGLLines() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			// Each pair is an account number and its type code, added as level-1 accounts before
			// any GL line uses them.
			String[][] accounts = {{"5100", "E"}, {"1010", "A"}};
			for (int i = 0; i < accounts.length; i++) {
				AccountsChartVO chart = new AccountsChartVO();
				chart.setAccountNumber(accounts[i][0]);
				chart.setAccountType(accounts[i][1]);
				chart.setLevel("1");
				a.addAccountsChart(chart);
			}
			for (int i = 0; i < 2; i++) {
				GeneralLedgerVO gl = new GeneralLedgerVO();
				AccountDebitVO debit = new AccountDebitVO();
				debit.setPk(new AccountCreditDebitPK());
				// Debit and credit get distinct item numbers, 1 and 2, within each entry.
				debit.getPk().setItemNumber(Integer.valueOf(1));
				debit.setAccountNumber("5100");
				debit.setDebit(new BigDecimal("40"));
				debit.setCompanyUnitId("0");
				AccountCreditVO credit = new AccountCreditVO();
				credit.setPk(new AccountCreditDebitPK());
				credit.getPk().setItemNumber(Integer.valueOf(2));
				credit.setAccountNumber("1010");
				credit.setCredit(new BigDecimal("40"));
				// the Add GL wizard's line of no company unit is of the default unit
				credit.setCompanyUnitId(i == 0 ? "0" : "");
				gl.getAccountDebit().add(debit);
				gl.getAccountCredit().add(credit);
				a.addNewGeneralLedger(gl);
			}
			// Budget, report and statement all use the current month's key, the same key the
			// result maps are read back with.
			String month = YearMonthManager.getYearMonth(new Date());
			GlFiscalYearBudgetVO budget = new GlFiscalYearBudgetVO();
			budget.setPk(new AccountMonthPK("5100", "0", month));
			budget.setBudget(new BigDecimal("120"));
			// The budget is typed for unit "0", the unit that both the report and the statement
			// query.
			a.updateGlfiscalYearBudget("0", new ArrayList<GlFiscalYearBudgetVO>(Collections.singletonList(budget)));
			// as FiscalYearBudgetReportSearchPane asks: the fiscal year's months
			AllBudgetResult result = a.findFiscalYearBudgetByMonth("2026", YearMonthManager.getMonthFirstDate(month), YearMonthManager.getMonthEndDate(month), "0", true);
			BudgetListResult row = result.getBudgetForExpenseListResult().get(0);
			// Actual is 40 + 40 = 80, the two debits to 5100 in this month.
			assertEquals(0, new BigDecimal("80").compareTo((BigDecimal) row.getActual().get(month)));
			assertEquals(0, new BigDecimal("120").compareTo((BigDecimal) row.getBudgetYTD().get(month)));
			assertEquals(0, new BigDecimal("80").compareTo((BigDecimal) row.getActualYTD().get(month)));
			// Variance is 80 - 120 = -40, and -40 / 120 = -33.3 %, which `intValue` truncates to
			// -33.
			assertEquals("-40 -33", ((BigDecimal) row.getVarianceAMT().get(month)).intValue() + " " + ((BigDecimal) row.getVariancePercentageYTD().get(month)).intValue());
			// as the cash/bank statement search asks, its months as the GL month boxes write them (NOV26), unposted entries included
			String before = YearMonthManager.getYearMonth(new Date(System.currentTimeMillis() - 40L * 24 * 3600 * 1000)).toUpperCase();
			// The page size of `Integer.MAX_VALUE` puts every line on one page, so the count below
			// is not cut short.
			GLInfoByPeriodResult statement = a.findAllBankOrCashGLByDate("1010", "0", before, month.toUpperCase(), true, false, 0, Integer.MAX_VALUE);
			// Takes the first inner group of the month's daily map; both lines must fall under
			// that single group for the count of 2 to hold.
			Collection<JounalEntryListResult> lines = statement.getDailyList().get(month).values().iterator().next();
			assertEquals(2, lines.size());
			assertNotNull("the other account that the line's link opens", lines.iterator().next().getRelevantAccount());
			// The period credit is 40 + 40 = 80, the credits of both entries to 1010.
			assertEquals(0, new BigDecimal("80").compareTo(statement.getPeriodBalance().get(month).getPeriodCreditAmount()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Needs no server, so it runs without a login or a timeout.
	 */
	@Test
	public void aTotalRowKeepsItsSumWhereAnAccountHasNoAmount() {
		// the report's total row adds each child account's months to its own
		Map<String, BigDecimal> total = new HashMap<String, BigDecimal>();
		total.put("Jan27", new BigDecimal("5"));
		total.put("Feb27", new BigDecimal("2"));
		Map<String, BigDecimal> account = new HashMap<String, BigDecimal>();
		// A null month for the account must leave the total's 5 unchanged, while Feb27 gives 2 + 3
		// = 5.
		account.put("Jan27", null);
		account.put("Feb27", new BigDecimal("3"));
		// The result is read as a raw `Map` keyed by month; the `false` flag and account "5100"
		// are passed as the report would pass them for a child account.
		Map sum = (Map) FiscalYearBudgetReportUI.combine(total, account, false, "5100");
		assertEquals(new BigDecimal("5"), sum.get("Jan27"));
		assertEquals(new BigDecimal("5"), sum.get("Feb27"));
	}
}
