/*
 * Follows a transfer order's status on the stub server: it is OPEN when added and CLOSED once one
 * shipper ships every item in full. After that, a receipt against that shipper is recorded on each
 * shipper item. One loop builds each order item together with its matching shipper line. The order
 * must be saved with its items before the shipper is made.
 */
package bb.gui.ware.inventory.transferorder;

import static org.junit.Assert.assertEquals;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.TransferOrderItemVO;
import bb.common.TransferOrderListResult;
import bb.common.TransferOrderVO;
import bb.common.TransferShipperItemVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Iterator;

import org.junit.Test;

/**
 * A new TO is OPEN; shipped in full it is CLOSED and leaves the ship search, and the receiving
 * search's pre-filled TSH26 lists its shipper, whose items come in order with what was received.
 */
public class TransferOrderStatusTest {

	@Test
	public void shippedInFullIsClosed() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO"));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			TransferOrderVO order = new TransferOrderVO();
			order.setFromAddressId("DEPT-A");
			order.setToAddressId("DEPT-B");
			order = warehouse.addTransferOrder(order);
			assertEquals("OPEN", order.getStatus());
			ShipperAgent ship = new ShipperAgent();
			ship.setOrderNumber(order.getTransferOrderNumber());
			// For i = 1 and 2, item i is part HXi with quantity i and item number i. Its shipper
			// line ships exactly i from BAY-H1, so both items ship in full.
			for (int i = 1; i <= 2; i++) {
				TransferOrderItemVO item = warehouse.initTransferOrderItem(order, new PartPK("HX" + i, "PA"), new BigDecimal(i), false);
				item.getPk().setTransferOrderItemNumber(String.valueOf(i));
				order.getTransferOrderItems().add(item);
				ShipperItemAgent shipped = new ShipperItemAgent();
				shipped.setItemNumber(String.valueOf(i));
				ShipperItemDetailAgent from = new ShipperItemDetailAgent();
				from.setLocate("BAY-H1");
				from.setShippedQty(new BigDecimal(i));
				shipped.getShipperItemDetails().add(from);
				ship.getItems().add(shipped);
			}
			// The order is saved with both items before shipping, so shipper item numbers 1 and 2
			// match stored order items.
			warehouse.updateTransferOrder(order);
			ship.refresh();
			String tsh = warehouse.makeTransferOrderShipper(ship);
			assertEquals("CLOSED", warehouse.getTransferOrderByPk(order.getTransferOrderNumber()).getStatus());
			// Once CLOSED, the order no longer appears in the T26 search for orders to ship.
			assertEquals(0, warehouse.findOpenTransferOrderForShipper("T26", 0, 30).size());
			// The TSH26 search, with empty text filters, the OPEN status and no dates, lists the
			// new shipper first on a page of up to 30.
			assertEquals(tsh, warehouse.findTransferShipperByDate("TSH26", "", "", "", "OPEN", null, null, 0, 30).iterator().next().getTransferShipperNumber());
			ReceiverAgent agent = new ReceiverAgent();
			// A receiver is made against the shipper number, not the transfer order number.
			agent.setOrderNumber(tsh);
			ReceiverItemAgent received = new ReceiverItemAgent();
			received.setOrderItemNumber("1");
			ReceiverItemDetailAgent to = new ReceiverItemDetailAgent();
			to.setLocation("BAY-H2");
			// Only shipper item 1 is received: 2 into BAY-H2. Item 2 gets nothing.
			to.setReceivedQty(new BigDecimal("2"));
			received.getReceivedToDetails().add(to);
			received.refresh();
			agent.getItems().add(received);
			warehouse.makeTransferReceiver(agent);
			Iterator items = warehouse.getTransferShipper(tsh).getTransferShipperItems().iterator();
			for (int i = 1; i <= 2; i++) {
				TransferShipperItemVO item = (TransferShipperItemVO) items.next();
				assertEquals(String.valueOf(i), item.getPk().getTransferShipperItemNumber());
				// The shipper items come back in item-number order, with 2 received on item 1 and
				// 0 on item 2.
				assertEquals(i == 1 ? 2 : 0, item.getReceivedQty().intValue());
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
