/*
 * Checks two server behaviours, each against a fresh local server and login made by signIn and
 * released by signOut. First, a PO received in full and a sales order shipped in full become
 * CLOSED, while a partly received PO stays on the open list and the shipping list shrinks as items
 * ship. Second, a BOM's where-used result for a part lists each path of bills from that part up to
 * the top bill, with the quantity at each level, and totals the part's quantity under the top
 * bill. The expected order and PO numbers (P26001, P26002) depend on the server's numbering.
 */
package bb.gui.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BillItemPK;
import bb.common.BillItemVO;
import bb.common.BillPK;
import bb.common.BillVO;
import bb.common.BillWhereUsedItemResult;
import bb.common.BillWhereUsedResult;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PurchaseOrderListResult;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.SalesOrderVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShippingItemResult;
import bb.common.ShippingResult;
import bb.gui.ClientContext;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A PO received in full and a sales order shipped in full are closed and leave the open lists,
 * and a BOM's where-used lists the BOMs that hold the part under it.
 */
public class DoneOrdersAndWhereUsedTest {

	/**
	 * Set in signIn and stopped in signOut, so each test gets its own server.
	 */
	private HttpServer server;

	@Before
	public void signIn() throws Exception {
		server = stubserver.Main.start(0);
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
		assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
	}

	@After
	public void signOut() throws Exception {
		FacadeWrapper.getInstance().logout();
		server.stop(0);
	}

	@Test
	public void ordersDoneAreClosed() throws Exception {
		PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
		WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
		// Both POs go to V1, with item 001 of part A and item 002 of part B, 10 of each.
		for (int i = 0; i < 2; i++) {
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V1");
			po.getPurchaseOrderItem().add(purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK("A", "PA"), BigDecimal.TEN));
			po.getPurchaseOrderItem().add(purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "002", new PartPK("B", "PA"), BigDecimal.TEN));
			purchasing.updatePurchaseOrder(po);
			// the first in full, the second only its first item
			ReceiverAgent receiving = new ReceiverAgent();
			receiving.setOrderNumber(po.getPurchaseOrderNumber());
			// n runs up to 2 − i. For i = 0 both items are received; for i = 1 only item 001 is,
			// so the second PO stays open.
			for (int n = 1; n <= 2 - i; n++) {
				ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
				detail.setLocation("A1");
				detail.setReceivedQty(BigDecimal.TEN);
				ReceiverItemAgent item = new ReceiverItemAgent();
				item.setOrderItemNumber("00" + n);
				item.getReceivedToDetails().add(detail);
				receiving.getItems().add(item);
			}
			receiving.refresh();
			warehouse.makeReceiver(receiving);
		}
		// Only P26002 is still open, so a search with the prefix "P26" returns that single PO.
		// P26001 is closed.
		Collection<PurchaseOrderListResult> open = purchasing.findOpenPurchaseOrder("P26", 0, 30);
		assertEquals(1, open.size());
		assertEquals("P26002", open.iterator().next().getPoNumber());
		assertEquals("CLOSED", purchasing.getPurchaseOrderByPoNumber("P26001").getStatus());

		SalesServerActionManager sales = SalesServerActionManager.getInstance();
		SalesOrderVO so = sales.addSalesOrder(new SalesOrderVO());
		so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("A", "PA"), new BigDecimal("8"), false, false));
		so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("B", "PA"), new BigDecimal("2"), false, false));
		sales.updateSalesOrder(so);
		// Each pass ships one item in full in its own shipper: 8 of A, then 2 of B.
		for (int n = 1; n <= 2; n++) {
			ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
			detail.setLocate("A1");
			detail.setShippedQty(new BigDecimal(n == 1 ? "8" : "2"));
			ShipperItemAgent item = new ShipperItemAgent();
			item.setItemNumber(String.valueOf(n));
			item.getShipperItemDetails().add(detail);
			item.refresh();
			ShipperAgent agent = new ShipperAgent();
			agent.setOrderNumber(so.getSalesOrderNumber());
			agent.getItems().add(item);
			warehouse.makeSaleOrderShipper(agent);
			// what is left to ship: item 2, then nothing
			ShippingResult left = warehouse.getSalesOrderShippingResult(so.getSalesOrderNumber());
			// After the first shipper only item 2 is left to ship, and after the second nothing
			// is, so the size is 2 − n.
			assertEquals(2 - n, left.getShippingItems().size());
			if (n == 1) {
				assertEquals("2", ((ShippingItemResult) left.getShippingItems().iterator().next()).getItemNumber());
			}
		}
		// With both items shipped in full, the order itself is expected to be CLOSED.
		assertEquals("CLOSED", sales.getSalesOrderById(so.getSalesOrderNumber()).getStatus());
	}

	@Test
	public void whereUsedListsTheBillsThatHoldThePart() throws Exception {
		EngServerActionManager eng = EngServerActionManager.getInstance();
		String[] parts = {"K1", "K2", "T1", "H1"};
		for (int i = 0; i < parts.length; i++) {
			PartVO part = new PartVO();
			part.setPk(new PartPK(parts[i], "PA"));
			eng.addPart(part);
		}
		// T1 holds K1 × 1 and K2 × 2. Both K1 and K2 hold H1, at 2 and 3. X1 appears in the bills
		// but is never added as a part.
		eng.addBill(bill("T1", "K1", 1, "K2", 2));
		eng.addBill(bill("K1", "H1", 2, "X1", 1));
		eng.addBill(bill("K2", "H1", 3, "X1", 5));
		// Asks where H1 is used under the top bill T1. Each path lists its bills from the lowest
		// up, with the quantity held at each level.
		BillWhereUsedResult result = eng.getBillWhereUsedResult(new PartPK("H1", "PA"), new BillPK("T1", "PA"));
		List<String> paths = new ArrayList<String>();
		for (Collection<BillWhereUsedItemResult> path : result.getItems()) {
			String text = "";
			for (BillWhereUsedItemResult row : path) {
				text += row.getBill() + "x" + row.getQty() + " ";
			}
			paths.add(text.trim());
		}
		// Path K1x2 T1x1 reads as 2 of H1 in K1 and 1 of K1 in T1. Path K2x3 T1x2 reads as 3 of H1
		// in K2 and 2 of K2 in T1.
		assertEquals("[K1x2 T1x1, K2x3 T1x2]", paths.toString());
		// The total is 2 × 1 + 3 × 2 = 8, returned as a String.
		assertEquals("8", result.getTotalQty());
	}

	/**
	 * Builds a bill of part type "PA" with two items, numbered "1" and "2". They are kept in a
	 * HashSet, so their order is not fixed.
	 */
	private static BillVO bill(String number, String part1, int qty1, String part2, int qty2) {
		BillVO bill = new BillVO();
		bill.setPk(new BillPK(number, "PA"));
		HashSet<BillItemVO> items = new HashSet<BillItemVO>();
		items.add(item(number, "1", part1, qty1));
		items.add(item(number, "2", part2, qty2));
		bill.setBillItem(items);
		return bill;
	}

	/**
	 * Makes one bill item keyed by bill number, type "PA" and item number, holding qty of the
	 * given part of type "PA".
	 */
	private static BillItemVO item(String bill, String n, String part, int qty) {
		BillItemVO item = new BillItemVO();
		item.setPk(new BillItemPK(bill, "PA", n));
		item.setPartNumber(part);
		item.setPartType("PA");
		item.setPartQuantity(new BigDecimal(qty));
		return item;
	}
}
