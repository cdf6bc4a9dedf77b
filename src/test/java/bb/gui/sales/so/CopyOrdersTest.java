/*
 * Runs the calls of the SO, PO and WO copy panes against a stub server. A reviewed SO of two items
 * is copied to a new SO for C2 and to a PO for V1; that PO is approved and copied again; a WO of
 * one item is approved and copied with new dates. Each copy must start unapproved or unreviewed
 * with no approver, and approving the copy must then stamp the logged-in user.
 */
package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PO2POAgent;
import bb.common.PartPK;
import bb.common.PurchaseOrderVO;
import bb.common.SO2POAgent;
import bb.common.SO2SOAgent;
import bb.common.SalesOrderVO;
import bb.common.WO2WOAgent;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

/**
 * The copy panes' calls make a new SO, or a PO, with the source SO's items, and answer it; a WO's copy
 * holds its items with the dates sent. A copy of an approved WO or PO, or of a reviewed SO, starts
 * without its source's approver (reviewer), and its own approval stamps the user.
 */
public class CopyOrdersTest {

	@Test(timeout = 60000)
	public void copiesHoldTheSourceItems() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			so = sales.addSalesOrder(so);
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false));
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P2", "PA"), new BigDecimal("4"), false, false));
			sales.updateSalesOrder(so);
			// The source is reviewed before it is copied, so the copy's empty reviewer shows that
			// it does not inherit the source's.
			sales.reviewSalesOrder(so);
			SO2SOAgent toSO = new SO2SOAgent();
			toSO.setSoNumber(so.getSalesOrderNumber());
			toSO.setCustomerId("C2");
			// copySalesOrderFromSalesOrder answers the new order's number, which is read back
			// here.
			SalesOrderVO copy = sales.getSalesOrderById(sales.copySalesOrderFromSalesOrder(toSO));
			assertFalse(so.getSalesOrderNumber().equals(copy.getSalesOrderNumber()));
			assertEquals("C2", copy.getCustomerId());
			assertEquals(2, copy.getSalesOrderItems().size());
			// The status must be NOT REVIEWED and the reviewer an empty string, since
			// concatenation would print a null reviewer as null.
			assertEquals("NOT REVIEWED by ", copy.getStatus() + " by " + copy.getReviewedBy());
			sales.reviewSalesOrder(copy);
			assertEquals("admin", sales.getSalesOrderById(copy.getSalesOrderNumber()).getReviewedBy());
			SO2POAgent toPO = new SO2POAgent();
			toPO.setSoNumber(so.getSalesOrderNumber());
			toPO.setVendorId("V1");
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			// The PO copy answers a PO whose number is used to read the stored order back.
			PurchaseOrderVO po = purchasing.getPurchaseOrderByPoNumber(purchasing.copyPurchaseOrderFromSalesOrder(toPO).getPurchaseOrderNumber());
			assertEquals("V1", po.getVendorId());
			assertEquals(2, po.getPurchaseOrderItem().size());
			// Approved first, so the copy below starts from an approved source.
			purchasing.approvePurchaseOrder(po);
			PO2POAgent toPO2 = new PO2POAgent();
			toPO2.setPoNumber(po.getPurchaseOrderNumber());
			toPO2.setVendorId("V2");
			PurchaseOrderVO poCopy = purchasing.getPurchaseOrderByPoNumber(purchasing.copyPurchaseOrderFromPurchaseOrder(toPO2));
			assertEquals("NOT APPROVED by ", poCopy.getStatus() + " by " + poCopy.getApprovedBy());
			purchasing.approvePurchaseOrder(poCopy);
			assertEquals("admin", purchasing.getPurchaseOrderByPoNumber(poCopy.getPurchaseOrderNumber()).getApprovedBy());
			// a WO copied with new dates: its item starts and is required on those sent
			WorkOrderServerActionManager orders = WorkOrderServerActionManager.getInstance();
			WorkOrderVO wo = orders.getWorkOrderByWo(orders.addWorkOrder("V1"));
			// One item, numbered 001, for 10 of P1.
			wo.getWorkOrderItem().add(orders.initWorkOrderItemForPart(wo.getWorkOrderNumber(), "001", new PartPK("P1", "PA"), BigDecimal.TEN));
			orders.updateWorkOrder(wo);
			orders.approveWorkOrder(wo);
			WO2WOAgent toWO = new WO2WOAgent();
			toWO.setWoNumber(wo.getWorkOrderNumber());
			toWO.setVendorId("V2");
			// 86400000 ms is one day, so these instants fall 20000 and 20010 days after the epoch,
			// ten days apart; the L keeps the product in long, since 1,728,000,000,000 is too
			// large for an int.
			Date start = new Date(86400000L * 20000);
			Date required = new Date(86400000L * 20010);
			toWO.setStartDate(start);
			toWO.setDateRequired(required);
			WorkOrderVO woCopy = orders.getWorkOrderByWo(orders.copyWorkOrderFromWorkOrder(toWO));
			WorkOrderItemVO item = (WorkOrderItemVO) woCopy.getWorkOrderItem().iterator().next();
			// Both dates are compared as Date text, so the item must hold exactly the start and
			// required dates that were sent.
			assertEquals(start + " " + required, item.getStartDate() + " " + item.getDateRequired());
			assertEquals("NOT APPROVED by ", woCopy.getStatus() + " by " + woCopy.getApprovedBy());
			orders.approveWorkOrder(woCopy);
			// Approving the copy records admin, the logged-in user.
			assertEquals("admin", orders.getWorkOrderByWo(woCopy.getWorkOrderNumber()).getApprovedBy());
		} finally {
			server.stop(0);
		}
	}
}
