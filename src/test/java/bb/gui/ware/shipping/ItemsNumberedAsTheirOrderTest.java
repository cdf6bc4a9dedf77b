/*
 * Makes a purchase order and a sales order of six lines each, with parts P1 to P6. The same loop
 * builds a receiver agent and a shipper agent of one unit per line at A1, keyed by line numbers 1
 * to 6. Both orders are saved before the receiver and shipper are made. Each item of the saved
 * receiver and shipper is then checked to carry the part whose number matches its own item number.
 */
package bb.gui.ware.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.PartPK;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceiverItemVO;
import bb.common.SalesOrderVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShipperItemVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Iterator;

import org.junit.Test;

/**
 * A receiver made of a PO's items and a shipper made of an SO's number their items as the order's
 * lines: item 1 is line 1's part, whatever order the agent's set sends them in.
 */
public class ItemsNumberedAsTheirOrderTest {

	@Test
	public void receiverAndShipperItemsFollowTheirOrdersLines() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager pur = PurchasingServerActionManager.getInstance();
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			// addPurchaseOrder returns the new order itself, while the SO is built first and
			// replaced by what addSalesOrder returns, which carries its number.
			PurchaseOrderVO po = pur.addPurchaseOrder("V1");
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			so = sales.addSalesOrder(so);
			ReceiverAgent receiving = new ReceiverAgent();
			receiving.setOrderNumber(po.getPurchaseOrderNumber());
			ShipperAgent shipping = new ShipperAgent();
			shipping.setOrderNumber(so.getSalesOrderNumber());
			for (int i = 1; i <= 6; i++) {
				// Line i gets part Pi on both orders, so item number i maps to part Pi, which is
				// what the checks below rely on.
				po.getPurchaseOrderItem().add(pur.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "" + i, new PartPK("P" + i, "PA"), BigDecimal.TEN));
				so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P" + i, "PA"), BigDecimal.TEN, false, false));
				ReceiverItemAgent received = new ReceiverItemAgent();
				received.setOrderItemNumber("" + i);
				// Only the receiver items are given the part; the shipper items carry just the
				// line number.
				received.setPart(new BB2Part(new PartPK("P" + i, "PA"), "INVENTORY"));
				ReceiverItemDetailAgent to = new ReceiverItemDetailAgent();
				to.setLocation("A1");
				to.setReceivedQty(BigDecimal.ONE);
				received.getReceivedToDetails().add(to);
				received.refresh();
				// The checks compare each item with its own number, not its position, so they hold
				// whatever order the items come back in.
				receiving.getItems().add(received);
				ShipperItemAgent shipped = new ShipperItemAgent();
				shipped.setItemNumber("" + i);
				ShipperItemDetailAgent from = new ShipperItemDetailAgent();
				from.setLocate("A1");
				from.setShippedQty(BigDecimal.ONE);
				shipped.getShipperItemDetails().add(from);
				shipped.refresh();
				shipping.getItems().add(shipped);
			}
			// Both orders are saved with their lines before any receiver or shipper is made from
			// them.
			pur.updatePurchaseOrder(po);
			sales.updateSalesOrder(so);
			WarehouseServerActionManager ware = WarehouseServerActionManager.getInstance();
			// The number that makeReceiver returns goes straight to getReceiverById, so the saved
			// items, not the agent's, are checked.
			for (Iterator it = ware.getReceiverById(ware.makeReceiver(receiving)).getReceiverItem().iterator(); it.hasNext();) {
				ReceiverItemVO item = (ReceiverItemVO) it.next();
				// Item number i must hold part Pi; for example, item 4 holds P4.
				assertEquals("P" + item.getPk().getReceiverItemNumber(), item.getPartNumber());
			}
			// The shipper gets the same check, made by makeSaleOrderShipper and read back by
			// getShipperById.
			for (Iterator it = ware.getShipperById(ware.makeSaleOrderShipper(shipping)).getShipperItems().iterator(); it.hasNext();) {
				ShipperItemVO item = (ShipperItemVO) it.next();
				assertEquals("P" + item.getPk().getShipperItemNumber(), item.getPartNumber());
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
