/*
 * Makes two purchase orders, receivers and work orders on a new server, then checks the receiver
 * search by date received, the parts issued to one work order, and the required dates of purchase
 * order items made from a worksheet. Each loop pass uses index i to make its data differ, so the
 * later searches can pick one pass's records out.
 */
package bb.gui.server;

import static org.junit.Assert.assertEquals;

import bb.common.*;
import bb.gui.ClientContext;

import java.math.BigDecimal;
import java.util.*;

import org.junit.Test;

/** Receivers by date received, a WO's issues, worksheet dates on PO items. */
public class ReceiversIssuesAndWorksheetDatesTest {

	@Test
	public void receivedIssuedAndRequiredDates() throws Exception {
		com.sun.net.httpserver.HttpServer server = stubserver.Main.start(0);
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
		FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO"));
		PurchasingServerActionManager p = PurchasingServerActionManager.getInstance();
		WarehouseServerActionManager w = WarehouseServerActionManager.getInstance();
		WorkOrderServerActionManager o = WorkOrderServerActionManager.getInstance();
		// The length of a day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
		long now = System.currentTimeMillis(), day = 86400000L;
		String[] no = new String[0];
		ArrayList parts = new ArrayList();
		for (int i = 0; i < 2; i++) {
			PurchaseOrderVO po = p.addPurchaseOrder("V1");
			po.getPurchaseOrderItem().add(p.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK("P" + i, "PA"), BigDecimal.TEN));
			p.updatePurchaseOrder(po);
			ReceiverAgent a = new ReceiverAgent();
			a.setOrderNumber(po.getPurchaseOrderNumber());
			ReceiverItemAgent ri = new ReceiverItemAgent();
			ri.setOrderItemNumber("001");
			ReceiverItemDetailAgent d = new ReceiverItemDetailAgent();
			d.setLocation("A1");
			d.setReceivedQty(BigDecimal.ONE);
			ri.getReceivedToDetails().add(d);
			a.getItems().add(ri);
			a.refresh();
			// R26002 received 9 days ago (as its Update sends it)
			ReceiverVO rv = w.getReceiverById(w.makeReceiver(a));
			// For i = 0 the date is now; for i = 1 it is now − 9 days.
			rv.setDateReceived(new Date(now - 9 * i * day));
			w.updateReceiver(rv);
			String wo = o.addWorkOrder("V1");
			WorkOrderVO wv = o.getWorkOrderByWo(wo);
			wv.getWorkOrderItem().add(o.initWorkOrderItemForPart(wo, "001", new PartPK("A" + i, "PA"), BigDecimal.TEN));
			o.updateWorkOrder(wv);
			IssueItemAgent is = new IssueItemAgent();
			is.setPartPk(new PartPK("G", "PA"));
			is.setWorkOrderItemPk(new WorkOrderItemPK(wo, "001"));
			IssueItemDetailAgent x = new IssueItemDetailAgent();
			x.setLocate("S1");
			// Pass 0 issues 2 of part G and pass 1 issues 3.
			x.setIssuedQty(new BigDecimal(2 + i));
			is.setIssueItemDetails(new HashSet(Arrays.asList(x)));
			w.issuePartsToWorkOrder(new ArrayList(Arrays.asList(is)));
			WorkSheetPartAgent k = new WorkSheetPartAgent();
			k.setPartPk(new PartPK("K" + i, "PA"));
			parts.add(k);
		}
		for (int r = 0; r < 2; r++) {
			// For r = 0 the range is from now to now, which holds only the first receiver; for r =
			// 1 it is now − 12 days to now − 1 day, which holds only the second, received 9 days
			// ago.
			Date from = new Date(now - 12 * r * day), to = new Date(now - r * day);
			Object row = w.findPOReceiverItems("", "", "", "", "ALL", "ALL", from, to, "RECEIVED", "", "", "0", no, 0, 30).iterator().next();
			assertEquals("R2600" + (r + 1), ((POReceiverItemListResult) row).getReceiverNumber());
		}
		String listed = "";
		for (PartIssuedListResult row : w.findPartIssuedByDate(null, null, "", "W26002", "", "", "", "", "", "", "", true, no, 0, 30)) {
			listed += row.getPartNumber() + row.getQtyIssued() + row.getLocate() + ";";
		}
		// Part G, quantity 3 and location S1, joined with no spaces: only pass 1's issue is listed
		// for the second work order.
		assertEquals("G3S1;", listed);

		// K0 due in 48 days, K1 in 49
		PurchaseWorkSheetVO sheet = p.addPurchaseWorkSheet(parts);
		// The worksheet items are marked to make a purchase order from vendor V1 and given to the
		// sheet before makePurchaseOrders is called.
		Set items = new HashSet();
		for (PurchaseWorkSheetItemWithRelatedInfoResult row : p.findPurchaseWorkSheetItemsByWorkSheetPk(sheet.getPk())) {
			PurchaseWorkSheetItemVO item = row.getWorkSheetItem();
			item.setMakePo("Y");
			item.setVendIdWritein("V1");
			// charAt(1) gives the char code of the part's digit, so the delivery of K0 is now + 48
			// days.
			item.setDelivery(new Date(now + item.getPartNumber().charAt(1) * day));
			items.add(item);
		}
		sheet.setPurchaseWorkSheetItem(items);
		Object made = p.makePurchaseOrders(sheet).iterator().next();
		for (Object item : p.getPurchaseOrderByPoNumber(((PurchaseOrderListResult) made).getPoNumber()).getPurchaseOrderItem()) {
			PurchaseOrderItemVO i = (PurchaseOrderItemVO) item;
			// Each purchase order item's required date equals the delivery date set on its
			// worksheet item, to the millisecond.
			assertEquals(now + i.getPartNumber().charAt(1) * day, i.getDateRequired().getTime());
		}
		FacadeWrapper.getInstance().logout();
		server.stop(0);
	}
}
