/*
 * Builds one sales order for customer C7 with 4 of part Q1 and ships 2 of them. It turns the
 * unbilled shipper items into an AR and then a credit memo, and it receives a purchase order of 5
 * of the same part in full. The report by part must then count the SO item as NOT REVIEWED and
 * find nothing under CLOSED, even though a PO item of Q1 was received in full. The RRMA list
 * searched by the SO's number must be empty although an AR and a CM now relate to that order.
 */
package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.server.*;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.junit.Test;

/**
 * The SO report by part narrows by its SO items' status, not by a PO item's of the same part
 * received in full (CLOSED); the RRMA list lists no AR or CM that holds the SO's number.
 */
public class SoReportStatusAndRrmaListTest {

	@Test(timeout = 60000)
	public void reportByPartTakesSoItemStatusAndRrmaListHasNoInvoices() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			AccountingServerActionManager acc = AccountingServerActionManager.getInstance();
			PartPK part = new PartPK("Q1", "PA");
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C7");
			so = sales.addSalesOrder(so);
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, part, new BigDecimal("4"), false, false));
			sales.updateSalesOrder(so);
			// Shipping 2 of the 4 ordered leaves the SO item partly shipped, so its own status
			// cannot be CLOSED.
			ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
			detail.setLocate("A1");
			detail.setShippedQty(new BigDecimal("2"));
			ShipperItemAgent item = new ShipperItemAgent();
			item.setItemNumber("1");
			item.getShipperItemDetails().add(detail);
			item.refresh();
			ShipperAgent agent = new ShipperAgent();
			agent.setOrderNumber(so.getSalesOrderNumber());
			agent.getItems().add(item);
			WarehouseServerActionManager.getInstance().makeSaleOrderShipper(agent);
			ArrayList<ShipperItemPK> taken = new ArrayList<ShipperItemPK>();
			// The first shipper without an invoice for C7 is expected to be the one just made, and
			// all of its item keys are gathered for the invoice.
			for (Object o : acc.findShipperWithItemsWithOutInvoice("C7", "", "", "", null, null, "", 0, 30).iterator().next().getShipperItems()) {
				taken.add(((ShipperItemVO) o).getPk());
			}
			MakeInvoiceAgent invoice = new MakeInvoiceAgent();
			invoice.setCustomId("C7");
			invoice.setShipperItemPks(taken);
			// The AR is built from those shipper items, and the credit memo is added against the
			// AR that addARWithShipperItems returns. This gives the order's shipment both an AR
			// and a CM for the RRMA check at the end.
			acc.addCreditMemo(acc.addARWithShipperItems(invoice), "");
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V7");
			po.getPurchaseOrderItem().add(purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", part, new BigDecimal("5")));
			purchasing.updatePurchaseOrder(po);
			// All 5 ordered are received into A1, so this PO item of part Q1 is received in full.
			ReceiverItemDetailAgent to = new ReceiverItemDetailAgent();
			to.setLocation("A1");
			to.setReceivedQty(new BigDecimal("5"));
			ReceiverItemAgent received = new ReceiverItemAgent();
			received.setOrderItemNumber("001");
			received.getReceivedToDetails().add(to);
			ReceiverAgent receiver = new ReceiverAgent();
			receiver.setOrderNumber(po.getPurchaseOrderNumber());
			receiver.getItems().add(received);
			receiver.refresh();
			WarehouseServerActionManager.getInstance().makeReceiver(receiver);
			// The order was updated but never reviewed, so its single item is counted under NOT
			// REVIEWED.
			assertEquals(1, sales.getSalesOrderItemGroupByPartCount("", "", "NOT REVIEWED", "", null, null));
			assertEquals(0, sales.findSalesOrderItemGroupByPart("", "", "CLOSED", "", null, null, 0, 30).size());
			assertEquals(0, sales.getSalesOrderItemGroupByPartCount("", "", "CLOSED", "", null, null));
			// The search passes the SO number, and both the list and its count must stay at zero
			// despite the AR and CM.
			assertEquals(0, sales.findRRMAListResult("", "", "", "", so.getSalesOrderNumber(), "", "", 0, 30).size());
			assertEquals(0, sales.getRRMAListResultCount("", "", "", "", so.getSalesOrderNumber(), "", ""));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
