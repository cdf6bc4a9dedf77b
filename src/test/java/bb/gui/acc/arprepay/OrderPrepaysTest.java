package bb.gui.acc.arprepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.ApPrepayVO;
import bb.common.ArPrepayVO;
import bb.common.BB2Login;
import bb.common.PrepayAgent;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * An SO's and a PO's prepay (SalesOrderActionManager.showMakePayableWithSOPrepayUI,
 * PurchaseOrderActionManager.showMakePurchaseOrderPrepayUI) open in the prepay editor with their
 * order, customer or vendor and total, are listed and totalled, and make no order.
 */
public class OrderPrepaysTest {

	@Test(timeout = 60000)
	public void prepaysOpenAndAreListed() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C7");
			so = SalesServerActionManager.getInstance().addSalesOrder(so);
			PrepayAgent agent = new PrepayAgent();
			agent.setOrderNumber(so.getSalesOrderNumber());
			agent.setCurrency("USD");
			agent.setTotal(new BigDecimal("12.50"));
			agent.setVendorId("C7");
			ArPrepayVO arp = accounting.getArPrepayByPK(accounting.makeSalesOrderPrepayNumber(agent));
			assertEquals("ARP S26001 C7 12.50", arp.getArPrepayNumber().substring(0, 3) + " " + arp.getSalesOrderNumber() + " " + arp.getCustomerId() + " " + arp.getSoTotal());
			assertEquals(1, accounting.findArPrepay("ARP", "", "OPEN", null, null, 0, 30).size());
			assertEquals(1, accounting.findArPrepayTotal("ARP", "", "OPEN", null, null, 0, 30).size());
			agent.setOrderNumber(PurchasingServerActionManager.getInstance().addPurchaseOrder("V1").getPurchaseOrderNumber());
			agent.setVendorId("V1");
			ApPrepayVO app = accounting.getApPrepayByPK(accounting.makePurchaseOrderPrepayNumber(agent));
			assertEquals("APP P26001 V1 12.50", app.getApPrepayNumber().substring(0, 3) + " " + app.getPurchaseOrderNumber() + " " + app.getVendorId() + " " + app.getPoTotal());
			assertEquals(1, accounting.findApPrepayTotal("APP", "", "", "OPEN", null, null, 0, 30).size());
			assertEquals(1, SalesServerActionManager.getInstance().findAllSalesOrdersByAddressId("C7", 0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
