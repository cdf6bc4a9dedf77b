/*
 * Builds three ARs from sales order items, all invoiced on one day, pays two of them on different
 * days, and checks which invoice numbers the AR by date search returns for paid-date ranges and
 * for the invoice-date range. The helper pay posts a payment run for one AR. The helper listed
 * turns a search result into a space-joined string of invoice numbers, so a whole ordered list can
 * be compared in one assertion.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.ARPaymentRunItemVO;
import bb.common.ARPaymentRunVO;
import bb.common.ArPaymentRunItemAgent;
import bb.common.BB2Login;
import bb.common.InvoiceItemListResult;
import bb.common.MakeInvoiceAgent;
import bb.common.PartPK;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * AR by date (ARHomePageByDateSearchPane) under DATEPAID lists each AR item by its AR's paid
 * date, an AR made from SO items (which keeps its SO's number) too, and an unpaid AR in no range.
 */
public class ARItemsByDatePaidTest {

	@Test(timeout = 60000)
	public void itemsOfARsOfSOsAreListedByTheirPaidDate() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			// three ARs invoiced 11/20, each of an SO's item of 100: paid in full 12/16, 40 paid 12/10, unpaid
			String[] ars = new String[3];
			// Each pass uses its own customer Ci, so the item search below can only find the SO
			// item just added for that customer.
			for (int i = 0; i < ars.length; i++) {
				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId("C" + i);
				so = sales.addSalesOrder(so);
				SalesOrderItemVO item = sales.initSalesOrderItem(so, new PartPK("P1", "PA"), BigDecimal.ONE, false, false);
				item.setPricePerUnit(new BigDecimal("100"));
				so.getSalesOrderItems().add(item);
				sales.updateSalesOrder(so);
				MakeInvoiceAgent agent = new MakeInvoiceAgent();
				// GregorianCalendar months start at 0, so month 10 is November and month 11
				// further down is December.
				agent.setDateInvoiced(new GregorianCalendar(2026, 10, 20).getTime());
				agent.setCustomId("C" + i);
				ArrayList<SalesOrderItemPK> pks = new ArrayList<SalesOrderItemPK>();
				// Takes the first row's first item key; each customer has one SO with one item, so
				// this is that item.
				pks.add(sales.findSalesOrderItemsWithoutInvoice("C" + i, "", null, null, 0, 30).iterator().next().getSalesOrderItems().iterator().next().getPk());
				agent.setSalesItemPks(pks);
				// ars keeps each AR number in creation order, which is the order the invoice-date
				// search is expected to list them.
				ars[i] = a.makeBillAndHoldInvoiceWithSOItems(agent);
			}
			// A null amount keeps the paid value that the payment run proposes, so ars[0] is
			// settled in full, while ars[1] gets 40 of its 100.
			pay(a, ars[0], null, new GregorianCalendar(2026, 11, 16).getTime());
			pay(a, ars[1], new BigDecimal("40"), new GregorianCalendar(2026, 11, 10).getTime());
			// Nothing was paid in November, so the paid-date search over that month returns
			// nothing, even though all three ARs were invoiced in it.
			assertEquals("", listed(a, "DATEPAID", new GregorianCalendar(2026, 10, 1).getTime(), new GregorianCalendar(2026, 10, 30).getTime()));
			// ars[1] was paid on the 10th, inside days 1 to 12. ars[0], paid on the 16th, falls
			// only in the next range, and the unpaid ars[2] falls in neither.
			assertEquals(ars[1] + " ", listed(a, "DATEPAID", new GregorianCalendar(2026, 11, 1).getTime(), new GregorianCalendar(2026, 11, 12).getTime()));
			assertEquals(ars[0] + " ", listed(a, "DATEPAID", new GregorianCalendar(2026, 11, 13).getTime(), new GregorianCalendar(2026, 11, 31).getTime()));
			assertEquals(ars[0] + " " + ars[1] + " " + ars[2] + " ", listed(a, "INVOICEDATE", new GregorianCalendar(2026, 10, 1).getTime(),
					new GregorianCalendar(2026, 10, 30).getTime()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/** Receives an AR payment run of the AR, dated, paid the amount (all where null). */
	private static void pay(AccountingServerActionManager a, String ar, BigDecimal paid, Date date) throws Exception {
		ArPaymentRunItemAgent agent = new ArPaymentRunItemAgent();
		agent.setArNumber(new String[] {ar});
		// setupReceivablePayment returns the run's key, and the run is fetched so its date and
		// items can be edited before it is saved.
		ARPaymentRunVO run = a.getARPaymentRunByPk(a.setupReceivablePayment(agent));
		run.setTransactionDate(date);
		for (ARPaymentRunItemVO item : run.getPaymentRunItems()) {
			item.setPaid(paid == null ? item.getPaid() : paid);
			item.setPaymentNumber("CHK-" + ar);
		}
		// The run is saved first, and the result of updatePaymentRun is what gets received.
		a.receivePaymentFromPaymentRunExecuter(a.updatePaymentRun(run));
	}

	/** The invoice numbers that AR by date lists under the date type and range, in order. */
	private static String listed(AccountingServerActionManager a, String type, Date from, Date to) throws Exception {
		String result = "";
		// Only the date type and the range change between calls; every other argument is the same
		// each time, with 0 and 30 bounding the rows fetched.
		for (Object row : a.findInvoiceByDate("", false, "", "", "", "", false, "", "", type, "", "", false, from, to, null, null, false, null, 0, 30)) {
			// Each number is followed by a space, so an empty search yields an empty string and
			// each expected list ends in a space.
			result += ((InvoiceItemListResult) row).getInvoiceNumber() + " ";
		}
		return result;
	}
}
