/*
 * Two tests share a stub server started before and stopped after each test, with the client logged
 * in as admin. The first stores a sales order for P1 x6 and P2 x4, ships 6 and 3 in one shipper
 * with a comment on each item, and checks each shipper item's SO quantity, shipped quantity,
 * back-order quantity and comment. The second receives a 10-unit PO item twice, 4 and then 5. It
 * checks that the first receiver's item keeps its own quantity, serial, comments and condition
 * while reporting the PO item's cumulative received quantity.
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A shipper's items show their SO item's quantity and quantity shipped and what is back-ordered
 * (ShipperItemTable) and the comment typed on the ship screen (ShipperItemUI), a receiver's items
 * their PO item's quantity received and the serial, comment and condition typed on the receive screen (ReceiverItemTable).
 */
public class ShipperAndReceiverItemOrderQuantitiesTest {

	private HttpServer server;

	@Before
	public void signIn() throws Exception {
		// Each test gets a new server on a free port.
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
	public void aShippersItemsShowTheirSalesOrderItemsShippedAndBackOrderedQuantities() throws Exception {
		SalesServerActionManager sales = SalesServerActionManager.getInstance();
		SalesOrderVO so = new SalesOrderVO();
		so.setCustomerId("C1");
		so = sales.addSalesOrder(so);
		so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("6"), false, false));
		so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P2", "PA"), new BigDecimal("4"), false, false));
		sales.updateSalesOrder(so);
		// P1 shipped in full, P2 in part
		ShipperAgent agent = new ShipperAgent();
		agent.setOrderNumber(so.getSalesOrderNumber());
		// Each pair holds an SO item number and the quantity shipped: item 1 ships 6 of 6, and
		// item 2 ships 3 of 4.
		for (String[] item : new String[][] {{"1", "6"}, {"2", "3"}}) {
			ShipperItemAgent itemAgent = new ShipperItemAgent();
			itemAgent.setItemNumber(item[0]);
			itemAgent.setComment("Fragile " + item[0]);
			ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
			detail.setLocate("A1");
			detail.setShippedQty(new BigDecimal(item[1]));
			itemAgent.getShipperItemDetails().add(detail);
			// Refresh runs after the detail is attached, before the item joins the agent.
			itemAgent.refresh();
			agent.getItems().add(itemAgent);
		}
		WarehouseServerActionManager manager = WarehouseServerActionManager.getInstance();
		String shipper = manager.makeSaleOrderShipper(agent);
		// The count proves the loop ran for both items, since an empty item set would pass every
		// assertion inside it.
		int checked = 0;
		for (Iterator it = manager.getShipperById(shipper).getShipperItems().iterator(); it.hasNext();) {
			ShipperItemVO item = (ShipperItemVO) it.next();
			boolean full = item.getPartNumber().equals("P1");
			// assertEquals on BigDecimal uses equals, which compares scale, so the stored values
			// must have the same scale as "6" or "4".
			assertEquals(new BigDecimal(full ? "6" : "4"), item.getSoQuantity());
			assertEquals(new BigDecimal(full ? "6" : "3"), item.getBb2SoShippedQty());
			// The back order is the SO quantity minus the shipped quantity: 6 - 6 = 0 for P1 and 4
			// - 3 = 1 for P2.
			assertEquals(new BigDecimal(full ? "0" : "1"), item.getBb2BackOrderQty());
			assertEquals(full ? "Fragile 1" : "Fragile 2", item.getShipperItemComments());
			checked++;
		}
		assertEquals(2, checked);
	}

	@Test
	public void aReceiversItemsShowTheirPurchaseOrderItemsQuantityReceived() throws Exception {
		PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
		PurchaseOrderVO po = purchasing.addPurchaseOrder("V1");
		po.getPurchaseOrderItem().add(purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "1", new PartPK("P1", "PA"), BigDecimal.TEN));
		purchasing.updatePurchaseOrder(po);
		WarehouseServerActionManager manager = WarehouseServerActionManager.getInstance();
		// Stays null until the first receiver is made, so that only the first receiver's number is
		// kept.
		String first = null;
		// received twice: 4, then 5 more
		for (String quantity : new String[] {"4", "5"}) {
			ReceiverAgent agent = new ReceiverAgent();
			agent.setOrderNumber(po.getPurchaseOrderNumber());
			ReceiverItemAgent item = new ReceiverItemAgent();
			item.setOrderItemNumber("1");
			item.setSerial("SN-" + quantity);
			item.setComments("Dented " + quantity);
			item.setCondition("Checked " + quantity);
			item.setPart(new BB2Part(new PartPK("P1", "PA"), "INVENTORY"));
			ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
			detail.setLocation("A1");
			detail.setReceivedQty(new BigDecimal(quantity));
			item.getReceivedToDetails().add(detail);
			item.refresh();
			agent.getItems().add(item);
			String receiver = manager.makeReceiver(agent);
			// The second pass keeps the first receiver's number.
			first = first == null ? receiver : first;
		}
		ReceiverItemVO item = (ReceiverItemVO) manager.getReceiverById(first).getReceiverItem().iterator().next();
		assertEquals(new BigDecimal("4"), item.getQuantityReceived());
		// The PO item's received quantity is cumulative, 4 + 5 = 9, even though this receiver took
		// only 4.
		assertEquals(new BigDecimal("9"), item.getBb2PoRecQty());
		// The serial, comments and condition come from the first pass, the "4" values, not from
		// the later receiver.
		assertEquals("SN-4", item.getSerial());
		assertEquals("Dented 4", item.getComments());
		assertEquals("Checked 4", item.getCondition());
	}
}
