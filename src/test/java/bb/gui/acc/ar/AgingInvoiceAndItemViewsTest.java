/*
 * Creates three customer ARs and two vendor APs, all due on one day, then runs the AR and AP aging
 * queries with an include list and an exclude list. It checks the counts and the single row each
 * query should return. Each AR has one item whose quantity and list price give its total, plus a
 * fixed amount paid, so which ARs stay open follows from these numbers.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsPayableVO;
import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.InvoiceAgingItemListResult;
import bb.common.PartPK;
import bb.common.TempArApAgingVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * The AR and AP aging's Invoice (and Tree) and item views list each open AR (AP) of the customers
 * (vendors) included and not excluded, with its customer PO (vendor invoice), total, paid, due and
 * due date, and each item of those ARs with its part, quantities, prices and its AR's due date.
 */
public class AgingInvoiceAndItemViewsTest {

	/**
	 * Parses the shared due date and formats the dates read back, so they can be compared as
	 * month/day/year text.
	 */
	private static final SimpleDateFormat DAY = new SimpleDateFormat("MM/dd/yyyy");

	@Test(timeout = 60000)
	public void viewsListTheOpenInvoicesOfTheIDsIncluded() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			Date due = DAY.parse("01/15/2027");
			// customer, quantity, price, paid
			String[] ars = {"C1 3 20 40", "C2 2 35 70", "C3 5 6 10"};
			for (int i = 0; i < ars.length; i++) {
				String[] f = ars[i].split(" ");
				AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
				ar.setCustomerId(f[0]);
				ar.setCurrency("USD");
				ar.setPaydate(due);
				ar.setCustomerPoNumber("PO-" + f[0]);
				AccountsReceivableItemVO item = a.initAccountsReceivableItemVO(ar, new BB2Part(new PartPK("P1", "PA"), "INVENTORY"), new BigDecimal(f[1]));
				item.getPk().setInvoiceItemNumber("1");
				item.setListPrice(new BigDecimal(f[2]));
				ar.getAccountsReceivableItems().add(item);
				ar.setPaid(new BigDecimal(f[3]));
				a.updateAR(ar);
			}
			// V1 gets an AP of 100 and V2 one of 200; of the two, only V2 is in the include list
			// below.
			for (int i = 0; i < 2; i++) {
				AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
				payable.setVendorId("V" + (i + 1));
				payable.setVendorAmount(new BigDecimal(100 * (i + 1)));
				payable.setVendorInvoice("VI-" + (i + 1));
				AccountsPayableVO ap = a.findAPByPk(a.addPayableWithoutReceiver(payable));
				ap.setPayDate(due);
				a.updateAP(ap);
			}
			String[] in = {"C1", "C2", " C3", "V2"};
			String[] out = {"C3"};
			// C2's AR is paid in full, C3 excluded
			assertEquals(1, a.getARCountByAddressIdSet(in, out, false, false, new Date()));
			TempArApAgingVO row = a.findARbyAddressIdSet(in, out, false, false, new Date(), 0, 30).iterator().next();
			// C1's row shows total 60.00, paid 40 and due 60 − 40 = 20.00. Total and due carry two
			// decimals, while paid keeps the scale it was set with.
			assertEquals("C1 PO-C1 60.00 40 20.00 01/15/2027", row.getCustomerId() + " " + row.getPoNumber() + " " + row.getArApTotal() + " " + row.getPaid() + " "
				+ row.getDue() + " " + DAY.format(row.getPayDate()));
			assertEquals(1, a.getAgingARItemsCount(in, out, false, false, new Date()));
			InvoiceAgingItemListResult item = a.findAgingARItems(in, out, false, false, new Date(), 0, 30).iterator().next();
			// The item row carries its AR's number and due date, with extended price 3 × 20 =
			// 60.00.
			assertEquals(row.getArApNumber() + " P1 3 20 60.00 01/15/2027", item.getInvoiceNumber() + " " + item.getPartNumber() + " " + item.getQtyOrdered() + " "
				+ item.getUnitPrice() + " " + item.getExtPrice() + " " + DAY.format(item.getPayDate()));
			assertEquals(1, a.getAPCountByAddressIdSet(in, out, false, new Date()));
			row = a.findAPbyAddressIdSet(in, out, false, new Date(), 0, 30).iterator().next();
			// V2's due equals its whole 200.00 total.
			assertEquals("V2 VI-2 200.00 200.00 01/15/2027", row.getCustomerId() + " " + row.getVendorInvoice() + " " + row.getArApTotal() + " " + row.getDue() + " "
				+ DAY.format(row.getPayDate()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
