/*
 * Checks, against a stub HTTP server started for each test, how the cash-flow budget's server
 * calls and screen handle months. The first test asks for month lists, saves a three-month budget
 * for two new expense accounts, and then reads the Total column of a narrower search. The second
 * test builds a cash-flow report with an added open SO and clears the summary-row box. It then
 * loads CashFlowBudgetUI and reads the top row's budget. Each test points ClientContext at the
 * server's port and logs in before any manager call, and logs out and stops the server in finally.
 */
package bb.gui.acc.budget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountMonthPK;
import bb.common.AccountsChartVO;
import bb.common.BB2Login;
import bb.common.BudgetListResult;
import bb.common.CashFlowByMonthReportResult;
import bb.common.CompanyUnitVO;
import bb.common.GlCashFlowBudgetVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class CashFlowBudgetMonthsTest {

	@Test
	public void theCashFlowBudgetHasAColumnForEachMonthOfItsSpan() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			// The port is read back from the bound server, so the client follows whatever port
			// start(0) gave it.
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager manager = AccountingServerActionManager.getInstance();

			// the months that the search pane asks for without accounting periods
			assertEquals(Arrays.asList("Dec26"), new ArrayList<Object>(manager.findMonthList("Dec26", "Dec26")));
			assertEquals(Arrays.asList("Dec26", "Jan27", "Feb27"), new ArrayList<Object>(manager.findMonthList("Dec26", "Feb27")));

			// two accounts budgeted from Dec26 to Feb27, as the update screen saves them
			ArrayList<GlCashFlowBudgetVO> budgets = new ArrayList<GlCashFlowBudgetVO>();
			String[] months = {"Dec26", "Jan27", "Feb27"};
			for (int i = 1; i <= 2; i++) {
				AccountsChartVO chart = new AccountsChartVO();
				chart.setAccountNumber("60" + i + "0");
				chart.setAccountType("E");
				chart.setLevel("1");
				manager.addAccountsChart(chart);
				for (int m = 0; m < months.length; m++) {
					GlCashFlowBudgetVO budget = new GlCashFlowBudgetVO();
					budget.setPk(new AccountMonthPK(chart.getAccountNumber(), "0", months[m]));
					// The budget is i × (m + 1): 6010 gets 1, 2, 3 and 6020 gets 2, 4, 6 for
					// Dec26, Jan27 and Feb27.
					budget.setBudget(new BigDecimal(i * (m + 1)));
					budgets.add(budget);
				}
			}
			manager.updateGlCashFlowBudget("0", budgets);
			// the Total column of a search from Jan27: each row's budget of the months shown
			String totals = "";
			for (BudgetListResult row : manager.findCashFlowBudget("0", "Jan27", "Feb27", true).getBudgetForExpenseListResult()) {
				totals += row.getAccountNumber() + " " + row.getTotal() + " ";
			}
			// Dec26 lies outside the search, so 6010 totals 2 + 3 = 5 and 6020 totals 4 + 6 = 10;
			// each row is followed by a space, in the order the server lists them.
			assertEquals("6010 5 6020 10 ", totals);
		} finally {
			FacadeWrapper.getInstance().logout();
			// stop(0) does not wait for open exchanges to finish.
			server.stop(0);
		}
	}

	@Test
	public void withTheSummaryRowsHiddenTheOpeningRowShowsItsOwnFigures() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager manager = AccountingServerActionManager.getInstance();
			ClientContext.setCompany("DEMO");
			CompanyUnitVO unit = new CompanyUnitVO();
			unit.setId("0");
			CashFlowByMonthReportResult report = manager.findCashFlowByMonthReport("0", "Dec26", "Jan27");
			// an open SO of 30 due in Jan27
			report.getOpenSo().put("Jan27", new BigDecimal("30"));
			CashFlowBudgetUI ui = new CashFlowBudgetUI();
			// the user hides the summary rows, then the screen is loaded again
			ui.cbShowPastDue.setSelected(false);
			ui.setVO(new CashflowDataVO(unit, "Dec26", "Jan27", Arrays.asList("Dec26", "Jan27"),
					manager.findCashFlowBudget("0", "Dec26", "Jan27", true), Collections.EMPTY_LIST, report));
			// BigDecimal equals also compares scale, so the opening row's Jan27 budget must be
			// exactly ZERO, with the 30 of open SO not added in.
			assertEquals(BigDecimal.ZERO, ui.table.getTopNode().getVO().getBudget().get("Jan27"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
