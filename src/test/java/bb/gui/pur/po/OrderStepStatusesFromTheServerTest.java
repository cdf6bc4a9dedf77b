package bb.gui.pur.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.common.ShipListItemVOResult;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A new PO is NOT APPROVED until the PO check list's approve action approves it, and then it and
 * its items are OPEN; a new sales order is NOT REVIEWED until the SO check list's review action
 * reviews it, and then it and its items are OPEN, so that the ship list takes its items.
 */
public class OrderStepStatusesFromTheServerTest {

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
	public void approvingAPurchaseOrderOpensItAndItsItems() throws Exception {
		PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
		PartVO part = part("P1");
		// as PurchaseOrderAddPane adds it and the PO wizard adds an item
		PurchaseOrderVO po = purchasing.addPurchaseOrder("VEN1");
		po.getPurchaseOrderItem().add(purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", part.getPk(), new BigDecimal("10")));
		purchasing.updatePurchaseOrder(po);
		assertEquals("NOT APPROVED", purchasing.getPurchaseOrderByPoNumber(po.getPurchaseOrderNumber()).getStatus());
		// as PurchaseOrderActionManager's approve action sends it
		purchasing.approvePurchaseOrder(purchasing.getPurchaseOrderByPoNumber(po.getPurchaseOrderNumber()));
		PurchaseOrderVO approved = purchasing.getPurchaseOrderByPoNumber(po.getPurchaseOrderNumber());
		assertEquals("OPEN", approved.getStatus());
		assertEquals("admin", approved.getApprovedBy());
		for (Iterator<PurchaseOrderItemVO> it = approved.getPurchaseOrderItem().iterator(); it.hasNext();) {
			assertEquals("OPEN", it.next().getStatus());
		}
	}

	@Test
	public void reviewingASalesOrderOpensItForTheShipList() throws Exception {
		SalesServerActionManager sales = SalesServerActionManager.getInstance();
		CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
		customer.setType("CUSTOMER");
		customer.setId("CUS1");
		customer.setName("Cedar Point Tools");
		AddressServerActionManager.getInstance().addCustomerVendorAddress(customer);
		PartVO part = part("P2");
		// a PO item of the same part, which the ship list doesn't take
		PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
		PurchaseOrderVO po = purchasing.addPurchaseOrder("VEN1");
		po.getPurchaseOrderItem().add(purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", part.getPk(), new BigDecimal("10")));
		purchasing.updatePurchaseOrder(po);
		purchasing.approvePurchaseOrder(purchasing.getPurchaseOrderByPoNumber(po.getPurchaseOrderNumber()));
		// as SalesOrderAddPane adds it and the SO wizard adds an item
		SalesOrderVO so = new SalesOrderVO();
		so.setCustomerId("CUS1");
		so.setBillToId("CUS1");
		so.setShipToId("CUS1");
		so = sales.addSalesOrder(so);
		SalesOrderItemVO item = sales.initSalesOrderItem(so, part.getPk(), new BigDecimal("3"), false, false);
		so.getSalesOrderItems().add(item);
		sales.updateSalesOrder(so);
		assertEquals("NOT REVIEWED", sales.getSalesOrderById(so.getSalesOrderNumber()).getStatus());
		assertEquals(false, sales.isSalesOrderAndSoItemOpen(item.getPk()));
		assertEquals(1, sales.findOpenNotReviewedSalesOrders("", 0, 30).size());
		// as SalesOrderCheckListActionManager's review action sends it
		sales.reviewSalesOrder(sales.getSalesOrderById(so.getSalesOrderNumber()));
		SalesOrderVO reviewed = sales.getSalesOrderById(so.getSalesOrderNumber());
		assertEquals("OPEN", reviewed.getStatus());
		// the open, not reviewed list (SalesOrderHomePageBySOSearchPane) no longer holds it
		assertEquals(0, sales.findOpenNotReviewedSalesOrders("", 0, 30).size());
		assertEquals("OPEN", reviewed.getSalesOrderItems().iterator().next().getStatus());
		// UWShipListPane's add of the item, and BatchAddShipListUI's add by customer
		assertTrue(sales.isSalesOrderAndSoItemOpen(item.getPk()));
		Date now = new Date();
		Collection taken = PlanningServerActionManager.getInstance().initSOItemsToshiplist("", "OWNER1",
				new Date(now.getTime() - 86400000L * 30), new Date(now.getTime() + 86400000L * 30),
				new Vector(), new Vector(Arrays.asList("CUS1")), false, new Vector(), new Vector());
		assertEquals(1, taken.size());
		ShipListItemVOResult row = (ShipListItemVOResult) taken.iterator().next();
		assertEquals(item.getPk(), row.getPk());
		assertEquals("CUS1", row.getCustomerId());
		assertEquals(0, new BigDecimal("3").compareTo(row.getQtyOpen()));
	}

	private static PartVO part(String number) throws Exception {
		PartVO part = new PartVO();
		part.setPk(new PartPK(number, "P/A"));
		part.setDescription("WIDGET " + number);
		EngServerActionManager.getInstance().addPart(part);
		return part;
	}
}
