/*
 * Runs a full swap cycle against the stub server. Parts SW1 and SW2 are made with 20 on hand at
 * BIN1, and a swap order gets one item per part with swap quantities 3 and 4, then is saved and
 * searched by its number. The test ships 2 of each item from BIN1 and checks the shipper and the
 * drop in on hand. It then builds one receiver of 1 per item from the shipper's receiving rows and
 * checks the receiver, the list searches and the rise in on hand. Each step reads the server state
 * that the step before it left.
 */
package bb.gui.ware.receiving.swapreceiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceivingItemResult;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShippingItemResult;
import bb.common.SwapOrderItemVO;
import bb.common.SwapOrderVO;
import bb.common.SwapReceiverListResult;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import org.junit.Test;

/**
 * A swap order's ship rows hold each item's number and swap quantity; its swap shipper holds the
 * items shipped and lowers the on hand; the shipper's receiving rows list them and receiving
 * raises the on hand again.
 */
public class SwapOrderShipAndReceiveTest {

	/**
	 * The timeout fails the test after 60 seconds rather than letting a stalled server call hang
	 * the run.
	 */
	@Test(timeout = 60000)
	public void shipsAndReceivesBack() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			EngServerActionManager eng = EngServerActionManager.getInstance();
			// addSwapOrder is given an empty string and returns the new order's number, which is
			// looked up at once to get the order to fill.
			SwapOrderVO order = purchasing.getSwapOrderVOBySwapNumber(purchasing.addSwapOrder(""));
			for (int i = 1; i <= 2; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK("SW" + i, "PA"));
				eng.addPart(part);
				// The on-hand record is fetched after addPart, so the BIN1 row of 20 is added to
				// what the server returned and saved back with updatePartWithOnhands.
				PartWithOnhandsVO onhands = eng.getPartWithOnhands(part.getPk());
				PartOnhandVO stock = new PartOnhandVO();
				stock.setPk(new PartOnhandPK("SW" + i, "PA", "BIN1"));
				stock.setOnHandQuantity(new BigDecimal("20"));
				onhands.getOnHandLocations().add(stock);
				eng.updatePartWithOnhands(onhands);
				// For i = 1 and 2 the quantity is 3 and 4 and the item number set below is 001 and
				// 002; these pairs are what the ship rows are checked against.
				SwapOrderItemVO item = purchasing.initSwapOrderItem(order, part.getPk(), new BigDecimal(i + 2), false);
				// as the item editor keeps the quantity typed
				item.getPk().setSwapOrderItem("00" + i);
				item.setSwapQty(new BigDecimal(i + 2));
				order.getSwapOrderItems().add(item);
			}
			purchasing.updateSwapOrder(order);
			// the swap order search and its items' search by the number typed, other fields at ALL
			String number = order.getSwapOrderNumber();
			assertEquals(1, purchasing.findSwapOrders(number, "", "", "", "", new String[] {"ALL"}, null, null, 0, 30).size());
			// The by-date item search with the order number and every other filter at ALL returns
			// both items of the one order.
			assertEquals(2, purchasing.findSwapOrderByDate(number, new PartPK("", "ALL"), "SWAP DATE", null, null, "", "", "", "", "ALL", "ALL", 0, 30).size());
			assertEquals(0, purchasing.findSwapOrders(number + "9", "", "", "", "", new String[] {"ALL"}, null, null, 0, 30).size());
			ShipperAgent ship = new ShipperAgent();
			ship.setOrderNumber(order.getSwapOrderNumber());
			// The raw Iterator needs the cast to ShippingItemResult; item 001 is expected to carry
			// 3 and the other 4, and 2 of each is shipped from BIN1.
			for (Iterator it = warehouse.getSwapOrderShippingResult(order.getSwapOrderNumber()).getShippingItems().iterator(); it.hasNext();) {
				ShippingItemResult row = (ShippingItemResult) it.next();
				assertEquals(row.getItemNumber().equals("001") ? 3 : 4, row.getQuantity().intValue());
				ShipperItemAgent shipped = new ShipperItemAgent();
				shipped.setItemNumber(row.getItemNumber());
				ShipperItemDetailAgent from = new ShipperItemDetailAgent();
				from.setLocate("BIN1");
				from.setShippedQty(new BigDecimal("2"));
				shipped.getShipperItemDetails().add(from);
				ship.getItems().add(shipped);
			}
			// refresh runs once on the whole shipper agent after both items are in, whereas on the
			// receiver side each item agent is refreshed on its own.
			ship.refresh();
			String sws = warehouse.makeSwapOrderShipper(ship);
			assertEquals(2, warehouse.getSwapShipperVO(sws).getSwapShipperItems().size());
			// SW1 had 20 on hand; shipping 2 leaves 18.
			assertEquals(18, eng.getPartInventoryByPk(new PartPK("SW1", "PA")).getOnhand().intValue());
			// the shipper's item rows hold the items' shipped quantities, which the list's columns show
			assertEquals(2, warehouse.findSwapShipperItemsByDate("", number, "", "", "", "", "", null, null, 0, 30).iterator().next().getShippedQty().intValue());
			ReceiverAgent agent = new ReceiverAgent();
			agent.setOrderNumber(sws);
			// The receiving rows are read by the shipper number sws, and each row's max receivable
			// equals the 2 shipped.
			for (Iterator it = warehouse.getSwapReceivingResult(sws).getReceivingItems().iterator(); it.hasNext();) {
				ReceivingItemResult row = (ReceivingItemResult) it.next();
				assertEquals(2, row.getMaxReceived().intValue());
				ReceiverItemAgent received = new ReceiverItemAgent();
				received.setOrderItemNumber(row.getOrderItemNumber());
				ReceiverItemDetailAgent to = new ReceiverItemDetailAgent();
				to.setLocation("BIN1");
				to.setReceivedQty(BigDecimal.ONE);
				received.getReceivedToDetails().add(to);
				received.refresh();
				agent.getItems().add(received);
			}
			// Both items go into one agent, so makeSwapReceiver returns a single list row for one
			// receiver of two items.
			assertEquals(2, agent.getItems().size());
			Collection<SwapReceiverListResult> rows = warehouse.makeSwapReceiver(agent);
			assertEquals(1, rows.size());
			// numbered as its look-up pre-fills
			assertTrue(rows.iterator().next().getSwapReceiverNumber().startsWith("SWR"));
			assertEquals(2, warehouse.getSwapReceiverVO(rows.iterator().next().getSwapReceiverNumber()).getSwapReceiverItems().size());
			// the lists' rows hold the receiver's shipper and the items' quantities, which their columns show
			assertEquals(sws, warehouse.findSwapReceivers("", "", "", "", "ALL", "", "", "", null, null, 0, 30).iterator().next().getSwapShipperNumber());
			assertEquals(2, warehouse.findSwapReceiverItemByDate("", "", "", "", "ALL", "", "", "", null, null, 0, 30).iterator().next().getShippedQty().intValue());
			// A receiver number that this run never issued lists nothing.
			assertEquals(0, warehouse.findSwapReceivers("SWR99", "", "", "", "ALL", "", "", "", null, null, 0, 30).size());
			// SW2 went from 20, down 2 on shipping and up 1 on receiving, to 19.
			assertEquals(19, eng.getPartInventoryByPk(new PartPK("SW2", "PA")).getOnhand().intValue());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
