/*
 * Checks that a transfer shipper is received into the TO item's to-location in two parts. Part
 * HX410 gets 20 at BAY-H1, and a transfer order from DEPT-A to DEPT-B gets item 001 of 5 moving
 * from BAY-H1 to BAY-H2, of which 5 are shipped from BAY-H1. The shipper is received as 3 and then
 * 2, with the receiving row and the part's in STO checked around each part. The test then checks
 * the final on hand per location, the CLOSED status and the empty receiving rows. Last, three
 * by-date search panes are run over a range holding today and over one from 60 to 30 days back.
 */
package bb.gui.ware.receiving.transferreceiving;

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
import bb.common.TransferOrderItemVO;
import bb.common.TransferOrderVO;
import bb.common.TransferReceiverItemListResult;
import bb.common.TransferReceiverListResult;
import bb.common.TransferShipperItemListResult;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.shipping.transfershipper.TransferHomePageSearchTransferShipperByDatePane;
import bb.gui.ware.shipping.transfershipper.TransferHomePageSearchTransferShipperItemsByDatePane;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * Receiving a transfer shipper: its receiving row holds what the item shipped, what is left and
 * the TO item's to-location; receiving puts the quantity there, the from-location stays lowered,
 * the part's in STO is what is left, and the shipper received in full is CLOSED; the transfer shipper,
 * its items' and the receiver items' by-date searches list, count and total them only in a range holding their day.
 */
public class TransferShipperReceivingTest {

	@Test
	public void receivesIntoTheToLocation() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			EngServerActionManager eng = EngServerActionManager.getInstance();
			PartVO part = new PartVO();
			part.setPk(new PartPK("HX410", "PA"));
			eng.addPart(part);
			PartWithOnhandsVO onhands = eng.getPartWithOnhands(part.getPk());
			PartOnhandVO stock = new PartOnhandVO();
			stock.setPk(new PartOnhandPK("HX410", "PA", "BAY-H1"));
			stock.setOnHandQuantity(new BigDecimal("20"));
			onhands.getOnHandLocations().add(stock);
			eng.updatePartWithOnhands(onhands);
			TransferOrderVO order = new TransferOrderVO();
			order.setFromAddressId("DEPT-A");
			order.setToAddressId("DEPT-B");
			order = warehouse.addTransferOrder(order);
			// initTransferOrderItem is given the order and 5 units; the item number and both
			// locations are set afterwards on what it returns.
			TransferOrderItemVO item = warehouse.initTransferOrderItem(order, part.getPk(), new BigDecimal("5"), false);
			item.getPk().setTransferOrderItemNumber("001");
			item.setFromLocation("BAY-H1");
			item.setToLocation("BAY-H2");
			order.getTransferOrderItems().add(item);
			warehouse.updateTransferOrder(order);
			// The order has one item, so its single shipping row supplies the item number to ship.
			ShippingItemResult shipping = (ShippingItemResult) warehouse.getTransferOrderShippingResult(order.getTransferOrderNumber()).getShippingItems().iterator().next();
			ShipperAgent ship = new ShipperAgent();
			ship.setOrderNumber(order.getTransferOrderNumber());
			ShipperItemAgent shipped = new ShipperItemAgent();
			shipped.setItemNumber(shipping.getItemNumber());
			ShipperItemDetailAgent from = new ShipperItemDetailAgent();
			from.setLocate("BAY-H1");
			from.setShippedQty(new BigDecimal("5"));
			shipped.getShipperItemDetails().add(from);
			ship.getItems().add(shipped);
			ship.refresh();
			// makeTransferOrderShipper returns the new shipper's number, which later names each
			// receiver's order and fetches the receiving rows.
			String tsh = warehouse.makeTransferOrderShipper(ship);

			// The 5 shipped are received as 3, then 2, so the second receiver is checked against
			// what the first left.
			String[] parts = { "3", "2" };
			for (int i = 0; i < parts.length; i++) {
				// The rows are read again each pass: the quantity stays at the 5 shipped while the
				// max received drops from 5 to 5 - 3 = 2.
				ReceivingItemResult row = (ReceivingItemResult) warehouse.getTransferReceivingResult(tsh).getReceivingItems().iterator().next();
				assertEquals(0, new BigDecimal("5").compareTo(row.getQuantity()));
				assertEquals(0, new BigDecimal(i == 0 ? "5" : "2").compareTo(row.getMaxReceived()));
				// The row's first part location is the to-location BAY-H2, not BAY-H1 where the
				// stock was shipped from.
				assertEquals("BAY-H2", ((PartOnhandVO) row.getPartLocations().iterator().next()).getPk().getLocation());
				ReceiverAgent agent = new ReceiverAgent();
				agent.setOrderNumber(tsh);
				ReceiverItemAgent received = new ReceiverItemAgent();
				received.setOrderItemNumber(row.getOrderItemNumber());
				ReceiverItemDetailAgent to = new ReceiverItemDetailAgent();
				to.setLocation("BAY-H2");
				to.setReceivedQty(new BigDecimal(parts[i]));
				received.getReceivedToDetails().add(to);
				received.refresh();
				agent.getItems().add(received);
				Collection<TransferReceiverListResult> rows = warehouse.makeTransferReceiver(agent);
				assertEquals(tsh, rows.iterator().next().getTransferShipperNumber());
				// In STO is shipped but not yet received: 5 - 3 = 2 after the first receiver, 2 -
				// 2 = 0 after the second.
				assertEquals(i == 0 ? 2 : 0, eng.getPartInventoryByPk(part.getPk()).getInSTO().intValue());
			}
			// BAY-H1 holds 20 - 5 = 15, and any other location, here BAY-H2, holds 3 + 2 = 5.
			for (Iterator it = eng.getPartWithOnhands(part.getPk()).getOnHandLocations().iterator(); it.hasNext();) {
				PartOnhandVO onhand = (PartOnhandVO) it.next();
				assertEquals(onhand.getPk().getLocation().equals("BAY-H1") ? 15 : 5, onhand.getOnHandQuantity().intValue());
			}
			// Receiving all 5 leaves the shipper CLOSED, and no receiving rows remain for it.
			assertEquals("CLOSED", warehouse.getTransferShipper(tsh).getStatus());
			assertTrue(warehouse.getTransferReceivingResult(tsh).getReceivingItems().isEmpty());
			// the shipper and receiver items by-date searches list (count, total) them in a range holding today, in none 60 to 30 days back
			long day = 86400000L;
			for (int k = 0; k < 2; k++) {
				// k = 0 gives yesterday to tomorrow, which holds today; k = 1 gives 60 days back
				// to 30 days back, which holds nothing this test made.
				Date start = new Date(System.currentTimeMillis() - (k == 0 ? 1 : 60) * day);
				Date end = new Date(System.currentTimeMillis() + (k == 0 ? 1 : -30) * day);
				TransferHomePageSearchTransferShipperByDatePane shippers = new TransferHomePageSearchTransferShipperByDatePane();
				// The shipper pane takes its start and end dates at indexes 5 and 6, and the two
				// item panes take them at 8 and 9.
				shippers.setValueAt(5, start);
				shippers.setValueAt(6, end);
				AbstractListUI listed = (AbstractListUI) shippers.initSearchResultUI();
				ReceivingHomeageSearchTransferReceiverItemsByDatePane receiverItems = new ReceivingHomeageSearchTransferReceiverItemsByDatePane();
				receiverItems.setValueAt(8, start);
				receiverItems.setValueAt(9, end);
				AbstractListUI items = (AbstractListUI) receiverItems.initSearchResultUI();
				// The first entry of the info pane data is read as the totals row, and its
				// received quantity is checked.
				TransferReceiverItemListResult total = (TransferReceiverItemListResult) ((List) items.getInfoPaneData()).get(0);
				TransferHomePageSearchTransferShipperItemsByDatePane shipperItems = new TransferHomePageSearchTransferShipperItemsByDatePane();
				shipperItems.setValueAt(8, start);
				shipperItems.setValueAt(9, end);
				AbstractListUI shipperRows = (AbstractListUI) shipperItems.initSearchResultUI();
				TransferShipperItemListResult sums = (TransferShipperItemListResult) ((List) shipperRows.getInfoPaneData()).get(0);
				// The ten numbers are joined into one string so a mismatch shows every value at
				// once. In range they read as 1 shipper listed and counted, 2 receiver item rows
				// and a count of 2 with 5 received in total, 1 shipper item row and a count of 1,
				// then 5 transferred, 5 shipped and 5 received. Out of range every value is 0.
				assertEquals(k == 0 ? "in range" : "out of range", k == 0 ? "1 1 2 2 5 1 1 5 5 5" : "0 0 0 0 0 0 0 0 0 0", listed.queryFromServer(0, 30).size() + " " + listed.getTotalCount()
						+ " " + items.queryFromServer(0, 30).size() + " " + items.getTotalCount() + " " + total.getReceivedQty().intValue() + " " + shipperRows.queryFromServer(0, 30).size()
						+ " " + shipperRows.getTotalCount() + " " + sums.getTransferQty().intValue() + " " + sums.getShippedQty().intValue() + " " + sums.getReceivedQty().intValue());
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
