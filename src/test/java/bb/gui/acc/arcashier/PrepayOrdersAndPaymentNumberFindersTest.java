/*
 * Checks two groups of finders against records it makes through a stub HTTP server. One
 * `PrepayAgent` is reused for every prepay, so its order number decides which order gets one. Of
 * two SOs only the second (C8) gets a prepay, and of two POs only V2's does; the
 * open-order-with-prepay finders must list just those. It then receives a payment run of two 100
 * ARs, each under the payment number "CHK-" plus its AR number. The payment-number search must
 * then match both ARs by the prefix "CHK" and only one by a full number.
 */
package bb.gui.acc.arcashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.ARPaymentRunItemVO;
import bb.common.ARPaymentRunVO;
import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.ArPaymentRunItemAgent;
import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.PrepayAgent;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The SOs and POs with prepay list only the orders that have a prepay; the AR payments by payment
 * number list the payments received whose number begins with the text sent, with their customer's name.
 */
public class PrepayOrdersAndPaymentNumberFindersTest {

	@Test(timeout = 60000)
	public void findersListWhatFits() throws Exception {
		// The stub is started, then its bound port is read back from its address, so every manager
		// call below goes to this server.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			// Every manager call needs a session, so a failed login ends the test here.
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			// Currency and total are set once and kept for all three prepays; only the order
			// number changes between calls.
			PrepayAgent agent = new PrepayAgent();
			agent.setCurrency("USD");
			agent.setTotal(new BigDecimal("12.50"));
			for (String id : new String[] { "C7", "C8" }) {
				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId(id);
				// Each pass overwrites the order number, so after the loop the agent names only
				// C8's order, and C7's order never gets a prepay.
				agent.setOrderNumber(sales.addSalesOrder(so).getSalesOrderNumber());
			}
			a.makeSalesOrderPrepayNumber(agent);
			// V1's PO is made with no prepay, so a finder listing it would fail the next check.
			purchasing.addPurchaseOrder("V1");
			String po = purchasing.addPurchaseOrder("V2").getPurchaseOrderNumber();
			agent.setOrderNumber(po);
			a.makePurchaseOrderPrepayNumber(agent);
			assertEquals(po, purchasing.findOpenPurchaseOrderwithPrepay("", 0, 30).iterator().next().getPoNumber());
			assertEquals("C8", sales.findOpenSalesOrderWithPrepay("", 0, 30).iterator().next().getCustomerId());
			// A count of 1 shows that C7's SO is left out, not merely listed after C8's.
			assertEquals(1, sales.findOpenSalesOrderWithPrepay("", 0, 30).size());

			// Only C1 gets an address record, which gives the payment search a name ("Beta") to
			// return; C0 has none.
			CustomerVendorAddressVO c = new CustomerVendorAddressVO();
			c.setType("CUSTOMER");
			c.setId("C1");
			c.setName("Beta");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(c);
			String[] ars = new String[2];
			// Each AR gets one item at quantity one and list price 100, so each payment in the run
			// is 100.
			for (int i = 0; i < 2; i++) {
				AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
				ar.setCustomerId("C" + i);
				AccountsReceivableItemVO item = a.initAccountsReceivableItemVO(ar, new BB2Part(new PartPK("P1", "P/A"), "INVENTORY"), BigDecimal.ONE);
				item.setListPrice(new BigDecimal("100"));
				ar.getAccountsReceivableItems().add(item);
				a.updateAR(ar);
				ars[i] = ar.getInvoiceNumber();
			}
			ArPaymentRunItemAgent run = new ArPaymentRunItemAgent();
			run.setArNumber(ars);
			ARPaymentRunVO received = a.getARPaymentRunByPk(a.setupReceivablePayment(run));
			for (ARPaymentRunItemVO item : received.getPaymentRunItems()) {
				// The payment numbers differ per AR, so a prefix matches both rows while a full
				// number matches one.
				item.setPaymentNumber("CHK-" + item.getPk().getArNumber());
			}
			// The run is saved with its payment numbers first, and the saved run is what gets
			// received.
			a.receivePaymentFromPaymentRunExecuter(a.updatePaymentRun(received));
			assertEquals(2, a.findARPaymentsByPaymentNumberLike("CHK", 0, 30).size());
			// The three fields are joined into one string, so a failure shows customer, name and
			// paid amount together; `intValue` drops the scale of the paid amount.
			assertEquals("C1 Beta 100", a.findARPaymentsByPaymentNumberLike("CHK-" + ars[1], 0, 30).iterator().next().getCustomerId() + " "
				+ a.findARPaymentsByPaymentNumberLike("CHK-" + ars[1], 0, 30).iterator().next().getName() + " "
				+ a.findARPaymentsByPaymentNumberLike("CHK-" + ars[1], 0, 30).iterator().next().getPaid().intValue());
		} finally {
			// Logout and stopping the server run even when an assertion fails, so the next test
			// starts its own server and session.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
