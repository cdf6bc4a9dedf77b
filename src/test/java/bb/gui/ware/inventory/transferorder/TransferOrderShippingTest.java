/*
 * Checks against the stub HTTP server that shipping a transfer order item takes stock only from
 * that item's from-location. The test adds a part with stock at two bays and an order with one
 * item of 5 from BAY-H1. It then reads the ship screen's row and ships that row through a
 * ShipperAgent. Last, it checks the new shipper, the on hand left at each bay and that no rows are
 * left to ship. The finally block logs out and stops the server even when an assertion fails.
 */
package bb.gui.ware.inventory.transferorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShippingItemResult;
import bb.common.TransferOrderItemVO;
import bb.common.TransferOrderVO;
import bb.common.TransferShipperItemVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Iterator;

import org.junit.Test;

/**
 * Shipping a transfer order: its ship screen's row holds the item's transfer quantity and the on
 * hand at its from-location; the shipper made is a TSH with that item, which takes the quantity off
 * that location, and the order has nothing left to ship.
 */
public class TransferOrderShippingTest {

	@Test
	public void shipsFromTheItemsFromLocation() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			// The port that the stub is bound to is read back from its address, so the client
			// talks to this server instance.
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			PartVO part = new PartVO();
			part.setPk(new PartPK("HX410", "PA"));
			EngServerActionManager.getInstance().addPart(part);
			PartWithOnhandsVO onhands = EngServerActionManager.getInstance().getPartWithOnhands(part.getPk());
			// BAY-H1 holds 20 and is the item's from-location; BAY-H9 holds 7 and is never named,
			// so it shows whether any other bay is touched.
			String[][] stock = { { "BAY-H1", "20" }, { "BAY-H9", "7" } };
			for (int i = 0; i < stock.length; i++) {
				PartOnhandVO onhand = new PartOnhandVO();
				onhand.setPk(new PartOnhandPK("HX410", "PA", stock[i][0]));
				onhand.setOnHandQuantity(new BigDecimal(stock[i][1]));
				onhands.getOnHandLocations().add(onhand);
			}
			// The new on-hand rows are added to the part read from the server, then written back
			// in one update.
			EngServerActionManager.getInstance().updatePartWithOnhands(onhands);
			TransferOrderVO order = new TransferOrderVO();
			order.setFromAddressId("DEPT-A");
			order.setToAddressId("DEPT-B");
			order = warehouse.addTransferOrder(order);
			TransferOrderItemVO item = warehouse.initTransferOrderItem(order, part.getPk(), new BigDecimal("5"), false);
			// The item number is set before the item is added to the order, so the ship row later
			// carries a known item number.
			item.getPk().setTransferOrderItemNumber("001");
			item.setFromLocation("BAY-H1");
			item.setToLocation("BAY-H2");
			order.getTransferOrderItems().add(item);
			warehouse.updateTransferOrder(order);

			// One row is expected, since the order holds one item; only the first row is read.
			ShippingItemResult row = (ShippingItemResult) warehouse.getTransferOrderShippingResult(order.getTransferOrderNumber()).getShippingItems().iterator().next();
			// compareTo is used, not equals, so that 5 and 5.00 count as the same amount.
			assertEquals(0, new BigDecimal("5").compareTo(row.getQuantity()));
			// The row shows the 20 at BAY-H1, not the 27 held across both bays, and it lists only
			// one location.
			assertEquals(0, new BigDecimal("20").compareTo(row.getOnhand()));
			assertEquals(1, row.getPartOnhandLocations().size());
			ShipperAgent agent = new ShipperAgent();
			agent.setOrderNumber(order.getTransferOrderNumber());
			ShipperItemAgent shipped = new ShipperItemAgent();
			// The shipper line names the row's own item number, and its detail ships the whole 5
			// from BAY-H1.
			shipped.setItemNumber(row.getItemNumber());
			ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
			detail.setLocate("BAY-H1");
			detail.setShippedQty(new BigDecimal("5"));
			shipped.getShipperItemDetails().add(detail);
			agent.getItems().add(shipped);
			agent.refresh();
			String number = warehouse.makeTransferOrderShipper(agent);

			// The returned shipper number is checked for the TSH prefix.
			assertTrue(number.startsWith("TSH"));
			Iterator items = warehouse.getTransferShipper(number).getTransferShipperItems().iterator();
			assertEquals(0, new BigDecimal("5").compareTo(((TransferShipperItemVO) items.next()).getShippedQty()));
			for (Iterator it = EngServerActionManager.getInstance().getPartWithOnhands(part.getPk()).getOnHandLocations().iterator(); it.hasNext();) {
				PartOnhandVO onhand = (PartOnhandVO) it.next();
				// Worked numbers: BAY-H1 goes from 20 to 20 - 5 = 15, and BAY-H9 stays at 7.
				assertEquals(onhand.getPk().getLocation().equals("BAY-H1") ? 15 : 7, onhand.getOnHandQuantity().intValue());
			}
			// With all 5 shipped, the order gives no more ship rows.
			assertTrue(warehouse.getTransferOrderShippingResult(order.getTransferOrderNumber()).getShippingItems().isEmpty());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
