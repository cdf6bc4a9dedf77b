/*
 * Walks one RMA through its whole course on a stub server, with each step using a number that the
 * step before it answers. An SO of 2 P1 at 312.00 yields an RMA, which is reviewed, received onto
 * location A1 through a receiver, and credited by a credit memo made from that receiver; a second
 * RMA from the same SO is then cancelled. A further SO of the same part, with no RMA, checks that
 * receiver items are found by SO number and not by part. Money and quantities are compared with
 * compareTo, so their scale does not matter.
 */
package bb.gui.sales.rma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.server.*;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Iterator;

import org.junit.Test;

/**
 * An RMA from an SO takes its items' prices and totals, is approved (and dated) by its review,
 * received from the receiving screen onto a location (on hand rises) by a receiver that keeps the
 * customer's DM, the user and the customer, listed by its SO's number alone, and credited by a CM made from its receiver, naming it
 * and the SO; an RMA cancelled is listed among the cancelled RMA items;
 * item inits hold the quantity sent; an unknown RRMA number makes no RMA and RMAs are no RRMAs.
 */
public class RmaReceiveAndCreditTest {

	@Test(timeout = 60000)
	public void rmaIsPricedApprovedReceivedAndCredited() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
			customer.setId("C1");
			customer.setName("Acme");
			AddressServerActionManager.getInstance().addCustomer(customer);
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			// The returned order carries the assigned SO number used by every later lookup.
			so = sales.addSalesOrder(so);
			SalesOrderItemVO item = sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("2"), false, false);
			item.setPricePerUnit(new BigDecimal("312.00"));
			so.getSalesOrderItems().add(item);
			sales.updateSalesOrder(so);
			// another SO of the same part, with no RMA
			PartVO part = new PartVO();
			part.setPk(new PartPK("P1", "PA"));
			EngServerActionManager.getInstance().addPart(part);
			SalesOrderVO other = new SalesOrderVO();
			other.setCustomerId("C1");
			other = sales.addSalesOrder(other);
			other.getSalesOrderItems().add(sales.initSalesOrderItem(other, new PartPK("P1", "PA"), BigDecimal.ONE, false, false));
			sales.updateSalesOrder(other);
			String number = sales.addRmaBySalesOrder(so.getSalesOrderNumber(), true);
			ReturnMaterialAuthorizationVO rma = sales.findRmaById(number);
			assertEquals(0, new BigDecimal("312.00").compareTo(((ReturnMaterialAuthorizationItemVO) rma.getRmaItem().iterator().next()).getCostPerUnit()));
			// The total is 2 × 312.00 = 624.00.
			assertEquals(0, new BigDecimal("624.00").compareTo(rma.getGrantTotal()));
			// Each of these item inits, for an RMA, a swap order and a disassembly work order,
			// must answer the quantity it was sent: 5, 4 and 6.
			assertEquals(0, new BigDecimal("5").compareTo(sales.initRmaItem(rma, new PartPK("P2", "PA"), new BigDecimal("5"), false, false).getQuantity()));
			assertEquals(0, new BigDecimal("4").compareTo(PurchasingServerActionManager.getInstance().initSwapOrderItem(new SwapOrderVO(), new PartPK("P2", "PA"), new BigDecimal("4"), false).getSwapQty()));
			assertEquals(0, new BigDecimal("6").compareTo(WorkOrderServerActionManager.getInstance().initDisassembleWorkOrderItem("DW26001", "1", new PartPK("P2", "PA"), new BigDecimal("6"), "", "").getQuantity()));
			sales.reviewRma(rma);
			// After review the RMA stays OPEN but now has an approval time.
			assertEquals("OPEN", sales.findRmaById(number).getStatus());
			assertNotNull(sales.findRmaById(number).getApprovedTime());
			// Checked before the cancellation further down, so the cancelled list starts empty.
			assertEquals(0, sales.findCancelledRmaItems(0, 30).size());

			ReceivingResult result = warehouse.getRmaReceivingResult(number);
			ReceivingItemResult row = (ReceivingItemResult) result.getReceivingItems().iterator().next();
			// The receiving row lets at most 2 be received, the quantity on the RMA.
			assertEquals(0, new BigDecimal("2").compareTo(row.getMaxReceived()));
			ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
			detail.setLocation("A1");
			detail.setReceivedQty(new BigDecimal("2"));
			ReceiverItemAgent received = new ReceiverItemAgent();
			received.setOrderItemNumber(row.getOrderItemNumber());
			received.getReceivedToDetails().add(detail);
			received.refresh();
			ReceiverAgent agent = new ReceiverAgent();
			agent.setOrderNumber(number);
			agent.getItems().add(received);
			// The vendor invoice field carries the customer's DM, which is read back as
			// getCustomerDm after receipt.
			agent.setVendorInvoice("DM-7");
			// Before any receiver exists, a search with a blank number finds none.
			assertEquals(0, warehouse.findRMAReceiverListResultsByRMAReceiverNumber("", 0, 30).size());
			// The first receiver's number feeds the lookups below and the credit memo.
			String receiver = warehouse.makeRmaReceiver(agent).iterator().next().getReceiverNumber();
			assertEquals(number, warehouse.findRMAReceiverListResultsByCustID("C1", 0, 30).iterator().next().getRmaNumber());
			// On hand for P1 in INVENTORY rises to the 2 received.
			assertEquals(0, new BigDecimal("2").compareTo(warehouse.getTotalOnhandDetail(new BB2Part("P1", "PA", "INVENTORY")).getTotalOnhand()));
			// Once fully received, the item drops off the receiving screen.
			assertEquals(0, warehouse.getRmaReceivingResult(number).getReceivingItems().size());
			assertEquals("DM-7", warehouse.getRMAReceiver(receiver).getCustomerDm());
			assertEquals(1, warehouse.findRMAReceiverItemListResultsBySONumber(so.getSalesOrderNumber(), 0, 30).size());
			assertEquals(0, warehouse.findRMAReceiverItemListResultsBySONumber(other.getSalesOrderNumber(), 0, 30).size());
			// The receiver is stamped with the logged-in user.
			assertEquals("admin", warehouse.getRMAReceiver(receiver).getReceivedBy());
			assertEquals("Acme", warehouse.getRMAReceiver(receiver).getCustomerAddressInfo().getName());
			assertEquals(0, sales.findAllDueRma(0, 30).size());

			MakeCreditMemoAgent credit = new MakeCreditMemoAgent();
			credit.setRmaReceiverNumber(receiver);
			// makeCreditMemoWithRMAReceiver answers the new memo's key, which getCMByPk reads
			// back.
			AccountsReceivableVO cm = AccountingServerActionManager.getInstance().getCMByPk(AccountingServerActionManager.getInstance().makeCreditMemoWithRMAReceiver(credit));
			assertEquals("C1", cm.getCustomerId());
			// The memo's shipper number holds the receiver's number, tying the memo to the RMA.
			assertEquals(receiver, cm.getShipperNumber());
			assertEquals(so.getSalesOrderNumber(), cm.getSalesOrderNumber());
			Iterator items = cm.getAccountsReceivableItems().iterator();
			assertEquals(0, new BigDecimal("2").compareTo(((AccountsReceivableItemVO) items.next()).getQtyShipped()));
			// 2 received × 312.00 = 624.00, the same as the RMA's own total.
			assertEquals(0, new BigDecimal("624.00").compareTo(cm.getGrandTotal()));

			// A second RMA from the same SO, made only to be cancelled.
			String cancelled = sales.addRmaBySalesOrder(so.getSalesOrderNumber(), true);
			sales.cancelRMA(cancelled);
			assertEquals("CANCELLED", sales.findRmaById(cancelled).getStatus());
			assertEquals(cancelled, sales.findCancelledRmaItems(0, 30).iterator().next().getRmaNumber());
			assertEquals("P1", sales.findCancelledRmaItems(0, 30).iterator().next().getPartNumber());

			// An RRMA number that does not exist yields null rather than an RMA.
			assertNull(sales.makeRMAFromRRMANumber("RRMA26999"));
			// The RMAs made above must not show up as open RRMAs.
			assertEquals(0, sales.findOpenRRMAListResultById("", 0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
