/*
 * Tests paying prepay items directly through addApPrepayPayment and addArPrepayPayment, with no
 * check run. It makes a PO prepay and an SO prepay (customer C7), each with two OPEN items of 50.
 * Four payments follow: 20 and then 30 on AP item 002, and 50 on each AR item. After the first
 * payment the AP prepay's due must be 80. At the end, AP item 001 must still have 50 due and be
 * OPEN, item 002 must have 0 due and be CLOSED, and the AR prepay must be CLOSED because both its
 * items are paid.
 */
package bb.gui.acc.apprepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.ApPrepayItemPK;
import bb.common.ApPrepayItemVO;
import bb.common.ApPrepayVO;
import bb.common.ArPrepayItemPK;
import bb.common.ArPrepayItemVO;
import bb.common.ArPrepayVO;
import bb.common.BB2Login;
import bb.common.PrepayAgent;
import bb.common.PrepayPaymentAgent;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * A prepay item's Payment dialog without a check run (AppPaymentAddUI, ArpPaymentAddUI: the
 * manager's addApPrepayPayment, addArPrepayPayment) pays the item that it names: its due falls,
 * paid in full it is CLOSED, and the prepay is CLOSED once all its items are.
 */
public class PrepayItemPaymentTest {

	@Test(timeout = 60000)
	public void itemPaymentPaysTheItem() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			PrepayAgent agent = new PrepayAgent();
			agent.setOrderNumber(PurchasingServerActionManager.getInstance().addPurchaseOrder("V1").getPurchaseOrderNumber());
			String app = a.makePurchaseOrderPrepayNumber(agent);
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C7");
			// The agent from the PO prepay is reused with only the order number changed to the new
			// SO.
			agent.setOrderNumber(SalesServerActionManager.getInstance().addSalesOrder(so).getSalesOrderNumber());
			String arp = a.makeSalesOrderPrepayNumber(agent);
			ApPrepayVO ap = a.getApPrepayByPK(app);
			ArPrepayVO ar = a.getArPrepayByPK(arp);
			Set<Object> apItems = new HashSet<Object>();
			Set<Object> arItems = new HashSet<Object>();
			for (int i = 1; i <= 2; i++) {
				ApPrepayItemVO item = new ApPrepayItemVO();
				item.setPk(new ApPrepayItemPK(app, "00" + i));
				// No due is set here; the assertion below expects the 100 across both items, less
				// payments, to be reflected as due.
				item.setAppiPrepay(new BigDecimal(50));
				item.setStatus("OPEN");
				apItems.add(item);
				ArPrepayItemVO arItem = new ArPrepayItemVO();
				arItem.setPk(new ArPrepayItemPK(arp, "00" + i));
				arItem.setArpiPrepay(new BigDecimal(50));
				arItem.setStatus("OPEN");
				arItems.add(arItem);
			}
			ap.setApPrepayItem(apItems);
			a.updateApPrepay(ap, null);
			ar.setArPrepayItem(arItems);
			a.updateArPrepay(ar);
			// Each row holds prepay number, item number and amount. The first two rows together
			// pay AP item 002's full 50, and the last two pay both AR items in full.
			String[][] paid = {{app, "002", "20"}, {app, "002", "30"}, {arp, "001", "50"}, {arp, "002", "50"}};
			for (int i = 0; i < paid.length; i++) {
				PrepayPaymentAgent payment = new PrepayPaymentAgent();
				payment.setPrepayNumber(paid[i][0]);
				payment.setPrapayItemNumber(paid[i][1]);
				// Check numbers 770 to 773 keep each payment distinct.
				payment.setCheckNumber("77" + i);
				payment.setTotalPaid(new BigDecimal(paid[i][2]));
				// The prepay number decides which manager call records the payment.
				if (paid[i][0].equals(app)) {
					a.addApPrepayPayment(payment);
				} else {
					a.addArPrepayPayment(payment);
				}
				// The due is checked only after the first payment, while both AP items are still
				// open.
				if (i == 0) {
					// assertEquals on BigDecimal also compares scale, so the due must come back as
					// exactly 80 (100 − 20), not 80.00.
					assertEquals(new BigDecimal(80), a.getApPrepayByPK(app).getApPrepayDue());
				}
			}
			Set<String> shown = new TreeSet<String>();
			for (Object o : a.getApPrepayByPK(app).getApPrepayItem()) {
				ApPrepayItemVO item = (ApPrepayItemVO) o;
				// Each item is recorded as number, due and status, and the TreeSet sorts them by
				// number.
				shown.add(item.getPk().getApPrepayItemNumber() + " " + item.getAppiPrepayDue() + " " + item.getStatus());
			}
			// Item 001 is untouched at 50 and OPEN; item 002, paid 20 + 30, is at 0 and CLOSED.
			assertEquals("[001 50 OPEN, 002 0 CLOSED] CLOSED", shown + " " + a.getArPrepayByPK(arp).getStatus());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
