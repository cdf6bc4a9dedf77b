/*
 * Starts a stub HTTP server on a free port, points the client at it and logs in, then writes four
 * ARs through the accounting action manager and reads them back through the aging count, row and
 * total finders. Each due string packs customer, currency, amount and days since the pay date,
 * which the loop splits into the AR's fields. The finally block logs out before it stops the
 * server, so the logout still reaches a running server.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountAgingTotalResult;
import bb.common.AccountsReceivableVO;
import bb.common.BB2Login;
import bb.common.CustomerStatementTotalResult;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;

import org.junit.Test;

/**
 * AR aging lists one row for each customer and currency with what its ARs owe, each in its bucket
 * by its days late, of the IDs included and none of those excluded, and its totals bar their sums
 * by currency; no average days to pay, which no stored record holds.
 */
public class ARAgingTest {

	@Test(timeout = 60000)
	public void agingListsEachCustomersCurrencies() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from the server's address
		// when the client's port is set.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			String[] dues = {"C1 USD 100 40", "C1 GBP 50 -5", "C2 USD 70 100", "C3 USD 30 0"};
			for (int i = 0; i < dues.length; i++) {
				// Adds a blank AR and reloads it by the returned key, so updateAR saves the fields
				// set next over a stored record.
				AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
				ar.setCustomerId(dues[i].split(" ")[0]);
				ar.setCurrency(dues[i].split(" ")[1]);
				ar.setAmountDue(new BigDecimal(dues[i].split(" ")[2]));
				// One day is 86400000 ms, so "40" puts the pay date 40 days back (the 31-60
				// bucket) and "-5" puts it five days ahead (current).
				ar.setPaydate(new Date(System.currentTimeMillis() - 86400000L * Integer.parseInt(dues[i].split(" ")[3])));
				a.updateAR(ar);
			}
			String[] none = new String[0];
			// Empty include and exclude arrays filter nothing, so all four ARs count.
			assertEquals(4, a.getAgingARsCount(none, none, false, false, new Date()));
			String rows = "";
			// Including C1 and C2 but excluding C2 leaves only C1's USD and GBP rows; the
			// exclusion wins over the inclusion.
			for (CustomerStatementTotalResult row : a.findAgingARs(new String[] {"C1", "C2"}, new String[] {"C2"}, false, false, new Date(), 0, 30)) {
				rows += row.getCustomerId() + " " + row.getCurrency() + " " + row.getTotalBalance() + " " + row.getCurrent() + " " + row.getDue31To60Total() + " " + row.getAvgDaysToPay() + ";";
			}
			assertEquals("C1 USD 100 0 100 null;C1 GBP 50 50 0 null;", rows);
			// Excluding C3 leaves USD 100 + 70 = 170, with 100 in 31-60 and 70 in 91-120, and GBP
			// 50 on its own.
			Iterator<AccountAgingTotalResult> totals = a.findAccountAgingTotalResult(none, new String[] {"C3"}, false, false, new Date()).iterator();
			// The order is assumed to be USD first, then GBP.
			AccountAgingTotalResult usd = totals.next();
			AccountAgingTotalResult gbp = totals.next();
			assertEquals("USD 170 100 70 GBP 50", usd.getCurrency() + " " + usd.getTotalDue() + " " + usd.getD31_60() + " " + usd.getD91_120() + " "
				+ gbp.getCurrency() + " " + gbp.getTotalDue());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
