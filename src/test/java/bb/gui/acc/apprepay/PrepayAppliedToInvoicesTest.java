/*
 * Runs one end-to-end flow through the purchasing, warehouse, sales and accounting managers
 * against a stub server. On the purchase side, a PO for V1 of 10 units at 50 (total 500) gets a
 * prepay item of 200, paid in full. The PO and findPurchaseOrderApPrepays must report it with
 * nothing applied. The goods are then received, and an AP is made from the receiver items with the
 * prepay applied: total 500.00, due 300.00, applied 200. On the sales side, an SO of 3 units at
 * 138 (414) gets a prepay item of 414, of which 300 is paid. Shipping and invoicing with the
 * prepay applied must leave an AR of 414.00 with 114.00 due, and the AR batch-receive row must
 * show the 300 as fully applied.
 */
package bb.gui.acc.apprepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountReceivableInfoWithPrepayResult;
import bb.common.AccountsPayableVO;
import bb.common.AccountsReceivableVO;
import bb.common.ApPrepayItemPK;
import bb.common.ApPrepayItemVO;
import bb.common.ApPrepayVO;
import bb.common.ArPrepayItemPK;
import bb.common.ArPrepayItemVO;
import bb.common.ArPrepayVO;
import bb.common.BB2Login;
import bb.common.MakeAccountPayableAgent;
import bb.common.MakeInvoiceAgent;
import bb.common.PartPK;
import bb.common.PrepayAgent;
import bb.common.PrepayPaymentAgent;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceiverItemPK;
import bb.common.ReceiverItemVO;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShippingResult;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;

/**
 * A PO's prepayment paid is offered (findPurchaseOrderApPrepays) when its AP is made from the
 * PO's receiver and, applied, is taken off the AP's due; an SO's prepayment received in part is
 * asked about on shipping (the SO's ShippingResult carries it) and is applied to the AR made from
 * the SO's shipper, so the AR payment run's rows read it applied.
 */
public class PrepayAppliedToInvoicesTest {

	@Test(timeout = 60000)
	public void paidPrepaysAreAppliedToTheirInvoices() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V1");
			// Item "001" orders 10 of part P1/PA. That is the quantity received below, and its
			// number is the one the receiver item refers to.
			PurchaseOrderItemVO ordered = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK("P1", "PA"), BigDecimal.TEN);
			// 10 units at 50 gives the PO total of 500 that the AP must show.
			ordered.setCostPerUnit(new BigDecimal("50"));
			po.getPurchaseOrderItem().add(ordered);
			purchasing.updatePurchaseOrder(po);
			PrepayAgent agent = new PrepayAgent();
			agent.setOrderNumber(po.getPurchaseOrderNumber());
			String app = a.makePurchaseOrderPrepayNumber(agent);
			ApPrepayVO ap = a.getApPrepayByPK(app);
			ApPrepayItemVO apItem = new ApPrepayItemVO();
			apItem.setPk(new ApPrepayItemPK(app, "001"));
			// 200 of the PO's 500 is prepaid, so the AP due later comes to 300.
			apItem.setAppiPrepay(new BigDecimal(200));
			apItem.setStatus("OPEN");
			// The item is the prepay's only item; its number "001" is the one the payment names.
			ap.setApPrepayItem(new HashSet<Object>(Collections.singleton(apItem)));
			a.updateApPrepay(ap, null);
			PrepayPaymentAgent payment = new PrepayPaymentAgent();
			payment.setPrepayNumber(app);
			// Names the item to pay. The agent is reused for the SO payment with this item number
			// left unchanged, which matches the AR item "001" as well.
			payment.setPrapayItemNumber("001");
			payment.setTotalPaid(new BigDecimal(200));
			// Paying 200 covers the item in full, so the GL amount equals the prepay.
			a.addApPrepayPayment(payment);
			// the PO screen shows its prepay; the AP add list's receiver row takes it (APAddWithReceiverItemsListUI.setVO)
			PurchaseOrderVO shown = purchasing.getPurchaseOrderByPoNumber(po.getPurchaseOrderNumber());
			// The comparison is by string, so the prepay must print as 200 with no decimal places.
			assertEquals(app + " 200", shown.getAppNumber() + " " + shown.getApPrepay());
			Map map = purchasing.findPurchaseOrderApPrepays(new String[] {po.getPurchaseOrderNumber()}).iterator().next();
			// Expects prepay 200, GL (paid) 200 and applied 0, because no invoice has used it yet.
			assertEquals(po.getPurchaseOrderNumber() + " " + app + " 200 200 0", map.get("purchaseOrderNumber") + " " + map.get("appNumber") + " "
					+ map.get("apPrepay") + " " + map.get("apPrepayGl") + " " + map.get("apPrepayApply"));

			ReceiverAgent receiving = new ReceiverAgent();
			receiving.setOrderNumber(po.getPurchaseOrderNumber());
			ReceiverItemAgent received = new ReceiverItemAgent();
			received.setOrderItemNumber("001");
			ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
			detail.setLocation("A1");
			// Receives all 10 ordered units into location A1.
			detail.setReceivedQty(BigDecimal.TEN);
			received.getReceivedToDetails().add(detail);
			receiving.getItems().add(received);
			// The agent is refreshed only after its item and detail are attached, just before the
			// receiver is made.
			receiving.refresh();
			String receiver = warehouse.makeReceiver(receiving);
			MakeAccountPayableAgent payable = new MakeAccountPayableAgent();
			payable.setVendorId("V1");
			ArrayList<ReceiverItemPK> taken = new ArrayList<ReceiverItemPK>();
			// Collects the key of every item on the new receiver, so the AP covers the whole
			// receipt.
			for (Object o : warehouse.getReceiverById(receiver).getReceiverItem()) {
				taken.add(((ReceiverItemVO) o).getPk());
			}
			payable.setReceiverItems(taken);
			// The apply flag and the PO list together say which prepays to take off this AP.
			payable.setPrepayApply(true);
			payable.setPrepayApplyPoNumbers(new ArrayList<String>(Collections.singleton(po.getPurchaseOrderNumber())));
			AccountsPayableVO apVo = a.findAPByPk(a.addPayableWithReceiver(payable));
			// Worked: total 500.00 minus the 200 applied leaves 300.00 due, and the prepay now
			// records 200 applied.
			assertEquals("500.00 300.00 200", apVo.getApTotal() + " " + apVo.getDue() + " " + a.getApPrepayByPK(app).getApPrepayApply());

			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = sales.addSalesOrder(new SalesOrderVO());
			// Three units of P1/PA; the two false arguments are passed unchanged from the screen's
			// defaults.
			SalesOrderItemVO item = sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false);
			// 3 × 138 gives the SO total of 414.
			item.setPricePerUnit(new BigDecimal("138"));
			so.getSalesOrderItems().add(item);
			sales.updateSalesOrder(so);
			// The same PrepayAgent is reused with only its order number changed to the SO.
			agent.setOrderNumber(so.getSalesOrderNumber());
			String arp = a.makeSalesOrderPrepayNumber(agent);
			ArPrepayVO ar = a.getArPrepayByPK(arp);
			ArPrepayItemVO arItem = new ArPrepayItemVO();
			arItem.setPk(new ArPrepayItemPK(arp, "001"));
			// The prepay item asks for the whole 414.
			arItem.setArpiPrepay(new BigDecimal(414));
			arItem.setStatus("OPEN");
			ar.setArPrepayItem(new HashSet<Object>(Collections.singleton(arItem)));
			a.updateArPrepay(ar);
			payment.setPrepayNumber(arp);
			// Only 300 of the 414 is paid, which leaves the item in part paid.
			payment.setTotalPaid(new BigDecimal(300));
			a.addArPrepayPayment(payment);
			// the shipper's Make Invoice offers it (UWMakeInvoiceGeneralPane)
			assertEquals("300 0", sales.getSalesOrderArPrepayPaid(so.getSalesOrderNumber()) + " " + sales.getSalesOrderArPrepayApply(so.getSalesOrderNumber()));
			// shipping it asks first, its prepayment received in part (ShippingHomeLookUpShipBySOPane)
			ShippingResult toShip = warehouse.getSalesOrderShippingResult(so.getSalesOrderNumber());
			assertEquals("414 300", toShip.getArPrepay() + " " + toShip.getArPrepayGl());
			ShipperItemDetailAgent shipped = new ShipperItemDetailAgent();
			shipped.setLocate("A1");
			// Ships all 3 ordered units from A1.
			shipped.setShippedQty(new BigDecimal("3"));
			ShipperItemAgent shipperItem = new ShipperItemAgent();
			shipperItem.setItemNumber("1");
			shipperItem.getShipperItemDetails().add(shipped);
			// Refreshed after its detail is attached, as with the receiver item above.
			shipperItem.refresh();
			ShipperAgent shipping = new ShipperAgent();
			shipping.setOrderNumber(so.getSalesOrderNumber());
			shipping.getItems().add(shipperItem);
			MakeInvoiceAgent invoice = new MakeInvoiceAgent();
			// The shipper is made inline, and its number is what the invoice is made from.
			invoice.setShipperNumber(warehouse.makeSaleOrderShipper(shipping));
			invoice.setPrepayApply(true);
			AccountsReceivableVO arVo = a.findARByPk(a.addARWithShipper(invoice));
			// Worked: 414.00 minus the 300 received and applied leaves 114.00 due.
			assertEquals("414.00 114.00", arVo.getGrandTotal() + " " + arVo.getAmountDue());
			// the AR payment run's row (ARPaymentRunAddListUI refuses one whose prepay GL is not all applied)
			AccountReceivableInfoWithPrepayResult row = a.findARToBatchReceivebyAddressIdSet(new String[0], new String[0], "0", "", null, null).iterator().next();
			// GL and applied are both 300, so the row shows the prepay fully applied, with 114.00
			// still due.
			assertEquals(arp + " 300 300 114.00", row.getArpNumber() + " " + row.getArPrepayGl() + " " + row.getArPrepayApply() + " " + row.getAmountDue());
		} finally {
			// Logs out before stopping the server, while the server can still answer.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
