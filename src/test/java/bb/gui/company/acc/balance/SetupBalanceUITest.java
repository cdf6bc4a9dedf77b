/*
 * Checks the company setup's balance step over a chart of accounts stored on a stub server. Each
 * test adds accounts through AccountingServerActionManager, builds a SetupBalanceUI and finds its
 * ChartOfAccountTreeTable. The first test checks the table's columns and rows and that isBalance
 * follows new debit and credit values stored as client properties on the table's elements. The
 * second test checks that an expense account under an asset account gets no row.
 */
package bb.gui.company.acc.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsChartVO;
import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.acc.gl.ChartOfAccountTreeTable;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;

import org.junit.Test;

/**
 * The company setup's balance step over a chart with accounts: its table has the columns that
 * its totals read, and the totals follow the new balances entered.
 */
public class SetupBalanceUITest {

	@Test
	public void theBalanceStepOfAChartWithAccountsTotalsTheNewBalances() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			// The company is set on the client context as well as in the login.
			ClientContext.setCompany("DEMO");
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// Each row is {account number, type, debit or credit side}.
			String[][] accounts = {{"1000", "A", "D"}, {"2000", "L", "C"}, {"4000", "R", "C"}};
			for (String[] account : accounts) {
				AccountsChartVO chart = new AccountsChartVO();
				chart.setAccountNumber(account[0]);
				chart.setAccountType(account[1]);
				chart.setDebitOrCredit(account[2]);
				chart.setLevel("1");
				chart.setDescription("Account " + account[0]);
				AccountingServerActionManager.getInstance().addAccountsChart(chart);
			}

			SetupBalanceUI ui = new SetupBalanceUI(true);
			ChartOfAccountTreeTable table = find(ui);
			// the account, its description, type and side, then current and new debit and credit
			assertEquals(8, table.getColumnCount());
			// Three accounts but two rows; 2000 is read from row 1 at the end, so the revenue
			// account 4000 is the one left out.
			assertEquals(2, table.getRowCount());
			// New balances are client properties on the element named by the account number; debit
			// 250 alone against no credit is not balanced.
			table.getDataBox().getElementByName("1000").putClientProperty(SetupBalanceUI.KEY_NEW_BALANCE_DEBIT, new BigDecimal("250"));
			assertFalse(ui.isBalance());
			table.getDataBox().getElementByName("2000").putClientProperty(SetupBalanceUI.KEY_NEW_BALANCE_CREDIT, new BigDecimal("250"));
			// Credit 250 now matches debit 250, so the step balances.
			assertTrue(ui.isBalance());
			// Column 7 is the new credit, and row 1 is account 2000.
			assertEquals(new BigDecimal("250"), table.getValueAt(1, 7));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void anExpenseAccountUnderABalanceSheetAccountIsLeftOut() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			ClientContext.setCompany("DEMO");
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// The fourth value is the up-level account, which puts 6000 under 1000.
			String[][] accounts = {{"1000", "A", "D", ""}, {"6000", "E", "D", "1000"}};
			for (String[] account : accounts) {
				AccountsChartVO chart = new AccountsChartVO();
				chart.setAccountNumber(account[0]);
				chart.setAccountType(account[1]);
				chart.setDebitOrCredit(account[2]);
				chart.setUpLevelAccount(account[3]);
				chart.setLevel("1");
				chart.setDescription("Account " + account[0]);
				AccountingServerActionManager.getInstance().addAccountsChart(chart);
			}

			ChartOfAccountTreeTable table = find(new SetupBalanceUI(true));
			assertEquals(1, table.getRowCount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Returns the first ChartOfAccountTreeTable in depth-first order, or null when there is none,
	 * which would make the tests fail when the table is used.
	 */
	private static ChartOfAccountTreeTable find(Container container) {
		for (Component component : container.getComponents()) {
			if (component instanceof ChartOfAccountTreeTable) {
				return (ChartOfAccountTreeTable) component;
			}
			ChartOfAccountTreeTable table = component instanceof Container ? find((Container) component) : null;
			if (table != null) {
				return table;
			}
		}
		return null;
	}
}
