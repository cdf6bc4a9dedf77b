/*
 * Creates a sales order with two items, then asks the server for a customer sale item that names
 * the SO and its second item. It checks that the sale item takes that item's part and the order's
 * customer and PO. It then checks that sales codes added by address and by employee keep the IDs
 * passed in. Everything runs against a stub HTTP server on a free port, signed in as the demo
 * admin.
 */
package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.server.*;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * A customer sale item takes the part, customer and customer PO of the SO item that it names; a
 * sales code added by address or employee keeps the ID typed.
 */
public class CustomerSaleItemAndSalesCodeTest {

	@Test(timeout = 60000)
	public void saleItemTakesItsSoItemAndCodeKeepsItsId() throws Exception {
		// Port 0 lets the system pick a free port, so the client's port is read back from the
		// bound address below.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			// The SO is reassigned to the one the server returns, since that copy carries the SO
			// number used by the sale item agent.
			so = sales.addSalesOrder(so);
			so.setCustomerPo("PO-9");
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("2"), false, false));
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P2", "PA"), new BigDecimal("2"), false, false));
			sales.updateSalesOrder(so);
			SGSaleItemAgent agent = new SGSaleItemAgent();
			agent.setSalesOrderNumber(so.getSalesOrderNumber());
			// Item "2" is the P2 line, so expecting P2 rather than P1 shows that the named item is
			// used, not the first one.
			agent.setSalesOrderItemNumber("2");
			agent.setQuantity(BigDecimal.ONE);
			SGSaleItemVO item = sales.addSGSaleItem(agent);
			assertEquals("P2", item.getPartNumber());
			assertEquals("C1", item.getCustID());
			assertEquals("PO-9", item.getCustPONumber());
			assertEquals("MRN", sales.addSalesCodeByAddressId("MRN", "C1").getSalesCodeId());
			assertEquals("E1", sales.addSalesCodeByEmployeeId("EMP", "E1").getEmployeeId());
		} finally {
			// Logout runs before the server stops so the session ends while the server can still
			// answer.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
