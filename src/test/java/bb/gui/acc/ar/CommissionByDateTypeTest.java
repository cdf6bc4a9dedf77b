package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsReceivableVO;
import bb.common.ArCommissionListResult;
import bb.common.ArCommissionTotalResult;
import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

import org.junit.Test;

/**
 * Commission by date lists the ARs whose date of the type chosen (INVOICEDATE, DUEDATE, DATEPAID)
 * lies in the range, with a count that agrees; an AR without a date of that type in none. A row's
 * invoice date is its AR's typed one, and the totals bar sums the rows listed by currency.
 */
public class CommissionByDateTypeTest {

	@Test(timeout = 60000)
	public void dateTypeNarrowsByItsDate() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			long day = 86400000L;
			for (int i = 0; i < 2; i++) {
				AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
				ar.setPaydate(new Date(System.currentTimeMillis() - 10 * day * i));
				ar.setDatePaid(new Date(System.currentTimeMillis() - 10 * day * i));
				a.updateAR(ar);
			}
			// a third not paid, without a due date: in no range of either
			a.addARWithoutShipper(new AccountsReceivableVO());
			Date from = new Date(System.currentTimeMillis() - 5 * day);
			Date to = new Date(System.currentTimeMillis() + day);
			assertEquals(3, a.findArCommissionByDate("INVOICEDATE", "", "", from, to, 0, 30).size());
			assertEquals(3, a.getArCommissionCountByDate("INVOICEDATE", "", "", from, to));
			assertEquals(1, a.findArCommissionByDate("DUEDATE", "", "", from, to, 0, 30).size());
			assertEquals(1, a.findArCommissionByDate("DATEPAID", "", "", from, to, 0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test(timeout = 60000)
	public void rowsTakeTheTypedInvoiceDateAndTheBarSumsThem() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			// invoiced 09/18 in USD, 10/18 in EUR and USD
			String[] currencies = {"USD", "EUR", "USD"};
			for (int i = 0; i < 3; i++) {
				AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
				ar.setDateInvoiced(new GregorianCalendar(2026, i == 0 ? 8 : 9, 18).getTime());
				ar.setCurrency(currencies[i]);
				ar.setGrandTotal(new BigDecimal(100 + i));
				a.updateAR(ar);
			}
			Collection<ArCommissionListResult> september = a.findArCommissionByDate("INVOICEDATE", "", "", new GregorianCalendar(2026, 8, 1).getTime(), new GregorianCalendar(2026, 8, 30).getTime(), 0, 30);
			assertEquals("1 " + new GregorianCalendar(2026, 8, 18).getTime(), september.size() + " " + september.iterator().next().getInvoiceDate());
			Date from = new GregorianCalendar(2026, 9, 1).getTime(), to = new GregorianCalendar(2026, 9, 31).getTime();
			assertEquals(2, a.findArCommissionByDate("INVOICEDATE", "", "", from, to, 0, 30).size());
			// the bar: a line a currency of the October rows, summed
			String bar = "";
			for (Iterator<ArCommissionTotalResult> it = a.getArCommissionTotalAmountByDate("INVOICEDATE", "", "", from, to).iterator(); it.hasNext();) {
				ArCommissionTotalResult total = it.next();
				bar += total.getCurrency() + " " + total.getGrandTotal() + " ";
			}
			assertEquals("EUR 101 USD 102 ", bar);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
