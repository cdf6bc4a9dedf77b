/*
 * Creates a work order with one item and checks that the sales-order shipping lookup returns null
 * for S26077, a number no sales order holds. It then stores a sales order with one item of part
 * PS. The same number must still find nothing, while the new order's own number must yield exactly
 * one shipping item. The timeout fails the test after 60 seconds rather than letting it hang.
 */
package bb.gui.ware.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.SalesOrderVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Ship by SO: a number that no SO holds finds no shipping result (the look-up shows NoData),
 * neither before an SO is stored (not a WO's items) nor after (not another SO's); a stored SO's
 * number finds its own items.
 */
public class ShipBySalesOrderNumberTest {

	@Test(timeout = 60000)
	public void aNumberThatNoSalesOrderHoldsFindsNone() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WorkOrderServerActionManager work = WorkOrderServerActionManager.getInstance();
			String wo = work.addWorkOrder("");
			WorkOrderVO order = work.getWorkOrderByWo(wo);
			// The work order item is only added locally, so updateWorkOrder is needed to store it
			// before the lookup.
			order.getWorkOrderItem().add(work.initWorkOrderItemForPart(wo, "001", new PartPK("PW", "PA"), BigDecimal.ONE));
			work.updateWorkOrder(order);
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			// No sales order exists yet, so the only stored items belong to the work order, and
			// they must not be returned.
			assertNull(warehouse.getSalesOrderShippingResult("S26077"));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			so = sales.addSalesOrder(so);
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("PS", "PA"), new BigDecimal("2"), false, false));
			sales.updateSalesOrder(so);
			// With a sales order now stored, the unknown number must still not resolve to it.
			assertNull(warehouse.getSalesOrderShippingResult("S26077"));
			// The stored order's own number finds its single item of part PS.
			assertEquals(1, warehouse.getSalesOrderShippingResult(so.getSalesOrderNumber()).getShippingItems().size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
