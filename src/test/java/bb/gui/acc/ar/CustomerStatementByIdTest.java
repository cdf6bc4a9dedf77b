/*
 * Seeds ARs and a credit memo for two customers, checks the customer statement queries and the All
 * Statements list, then checks that the statement screen's refresh keeps its as-of date. The first
 * test traces one set of dues through the statement by customer ID and by bill-to, its totals, the
 * month's statement and the per-currency month totals, so every expected balance comes from the
 * same numbers. The second test builds a StatementData from the queries and hands it to
 * CustomerStatementUI before pressing refresh.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsReceivableVO;
import bb.common.AllStatementsListResult;
import bb.common.BB2Login;
import bb.common.CustomerStatementListResult;
import bb.common.CustomerStatementResult;
import bb.common.CustomerStatementTotalResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.acc.StatementData;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * A customer's statement, by customer ID and by bill-to, lists its ARs and CMs with something due,
 * a CM's balance against the customer; its totals and All Statements' row sum them, and its
 * statement of the month lists them with the balance due, its totals of the month being that
 * statement in each currency and none in a currency with nothing.
 */
public class CustomerStatementByIdTest {

	@Test(timeout = 60000)
	public void statementListsTheCustomersARsAndCMs() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			// Each entry is customer, bill-to and amount due. C1's zero-due AR should show among
			// the month's transactions but not on the statement.
			String[] dues = {"C1 B1 117", "C1 B1 192", "C2 B2 50", "C1 B1 0"};
			String first = null;
			for (int i = 0; i < dues.length; i++) {
				AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
				ar.setCustomerId(dues[i].split(" ")[0]);
				ar.setBillTo(dues[i].split(" ")[1]);
				ar.setAmountDue(new BigDecimal(dues[i].split(" ")[2]));
				ar.setCurrency("USD");
				ar.setDateInvoiced(new Date());
				a.updateAR(ar);
				// Keeps the first AR's number, C1's AR of 117, which the credit memo is raised
				// against.
				first = first == null ? ar.getInvoiceNumber() : first;
			}
			AccountsReceivableVO cm = a.addCreditMemo(first, "RETURNED");
			cm.setCustomerId("C1");
			cm.setAmountDue(new BigDecimal("31.70"));
			cm.setCurrency("USD");
			cm.setDateInvoiced(new Date());
			a.updateAR(cm);
			// C1's statement lists 117, 192 and the memo; its zero-due AR is left out.
			assertEquals(3, a.findStatementById("C1", "", 0, Integer.MAX_VALUE).size());
			assertEquals(1, a.findStatementById("C2", "", null, 0, Integer.MAX_VALUE).size());
			BigDecimal balance = BigDecimal.ZERO;
			for (Iterator it = a.findStatementById("B1", "BILLTO", "", null, 0, Integer.MAX_VALUE).iterator(); it.hasNext();) {
				balance = balance.add(((CustomerStatementListResult) it.next()).getBalance());
			}
			// 117 + 192 − 31.70 = 277.30, with the memo's balance counted against the customer.
			assertEquals(0, new BigDecimal("277.30").compareTo(balance));
			CustomerStatementTotalResult total = a.findCustomerStatementsTotal("C1", "CUSTOMER", null, "").iterator().next();
			assertEquals(0, balance.compareTo(total.getTotalBalance()));
			AllStatementsListResult all = a.findAllStatements().iterator().next();
			// Two customers have statements, and C1 is expected first with the same 277.30.
			assertEquals("2 C1 277.30", a.findAllStatements().size() + " " + all.getCustomerId() + " " + all.getArTotalDue());
			Date start = ClientUtil.getMonthFirstDay(new Date());
			Date end = ClientUtil.getMonthEndDay(new Date());
			CustomerStatementResult month = a.getCustomerStatementByDate("C1", start, end, "");
			// The month's transactions hold C1's three ARs and the memo, four in all, with the
			// same balance due.
			assertEquals("4 277.30", month.getTransactionInvoices().size() + " " + month.getBalanceDue());
			List<CustomerStatementResult> c1 = a.findCustomerStatementTotalByDate("C1", start, end, "");
			List<CustomerStatementResult> c2 = a.findCustomerStatementTotalByDate("C2", start, end, "");
			// C1 has one USD total of 277.30, and C2 one total of 50, since all were invoiced this
			// month.
			assertEquals("1 USD 277.30 1 C2 50", c1.size() + " " + c1.get(0).getCurrency() + " " + c1.get(0).getBalanceDue() + " " + c2.size() + " "
				+ c2.get(0).getCustomerId() + " " + c2.get(0).getBalanceDue());
			// C1 has nothing in GBP, so no statement comes back for that currency.
			assertNull(a.getCustomerStatementByDate("C1", start, end, "GBP"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Refresh keeps the as-of date that the statement was opened with: a due paid today is 31-60 days
	 * past due as of 45 days on, and stays so after refresh.
	 */
	@Test(timeout = 60000)
	public void refreshKeepsTheAsOfDate() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
			ar.setCustomerId("C1");
			ar.setAmountDue(new BigDecimal("80"));
			ar.setCurrency("USD");
			ar.setPaydate(new Date());
			a.updateAR(ar);
			// 45L keeps the arithmetic in long: 45 × 86400000 = 3,888,000,000, which is past the
			// int range.
			Date asOf = new Date(System.currentTimeMillis() + 45L * 86400000L);
			// The statement and its totals are both queried as of asOf, so the 80 due today is
			// already 45 days past due in the data given to the screen.
			StatementData data = new StatementData("C1", "CUSTOMER", "USD", a.findStatementById("C1", "CUSTOMER", "USD", asOf, 0,
					Integer.MAX_VALUE), a.findCustomerStatementsTotal("C1", "CUSTOMER", asOf, "USD"), new ArrayList(), new ArrayList());
			data.setAsOf(asOf);
			CustomerStatementUI ui = new CustomerStatementUI();
			ui.setVO(data);
			// doClick runs the refresh button's action at once, so its result can be read on the
			// next lines.
			ui.buttonPane.getRefreshButton().doClick();
			CustomerStatementTotalResult total = (CustomerStatementTotalResult) ui.getData().getArMoney().iterator().next();
			assertEquals(asOf, ui.getData().getAsOf());
			// 80 in the 31-60 bucket shows that the refresh queried as of asOf; as of today the 80
			// would not yet be 31 days past due.
			assertEquals(0, new BigDecimal("80").compareTo(total.getDue31To60Total()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
