/*
 * Makes two POs, for V1 and V2, each with 10 of one part at a cost of 2 or 4 with 5% tax, and
 * receives both in full. It checks the Management Purchasing info box and the receivers-by-date
 * totals against them. Next it returns one unit of the second PO's item on an RTV shipper, debits
 * it with a DM and expects the DM by date to show OPEN. Last, it adds an AR due in 30 days and
 * expects the invoice by date row to carry that due date. The variable item keeps the second PO's
 * item after the loop, and the RTV uses it.
 */
package bb.gui.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.*;
import bb.gui.ClientContext;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

/** Receivers by date total their prices and tax; DM and AR by date rows show the DM's status, the AR's due date. */
public class ByDateTotalsStatusAndDueDateTest {

	@Test(timeout = 60000)
	public void barsAndRowsShowTheirRecordsValues() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager p = PurchasingServerActionManager.getInstance();
			WarehouseServerActionManager w = WarehouseServerActionManager.getInstance();
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			PurchaseOrderItemVO item = null;
			// For i = 1, 2: the cost is i × 2, giving 10 × 2 = 20 and 10 × 4 = 40, so the subtotal
			// is 60, the tax is 3 and the total is 63.
			for (int i = 1; i <= 2; i++) {
				PurchaseOrderVO po = p.addPurchaseOrder("V" + i);
				item = p.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK("P" + i, "P/A"), BigDecimal.TEN);
				item.setCostPerUnit(new BigDecimal(i * 2));
				item.setTaxRate(BigDecimal.valueOf(5));
				po.getPurchaseOrderItem().add(item);
				p.updatePurchaseOrder(po);
				ReceiverItemDetailAgent d = new ReceiverItemDetailAgent();
				d.setLocation("A1");
				d.setReceivedQty(BigDecimal.TEN);
				ReceiverItemAgent r = new ReceiverItemAgent();
				r.setOrderItemNumber("001");
				r.getReceivedToDetails().add(d);
				ReceiverAgent rv = new ReceiverAgent();
				rv.setOrderNumber(po.getPurchaseOrderNumber());
				rv.getItems().add(r);
				rv.refresh();
				w.makeReceiver(rv);
			}
			// the Management home's Purchasing info box: two POs this month, received in full
			PurchasingInfoCenterResult info = ManageServerActionManager.getInstance().getPurchasingInfoCenterResult();
			// All seven values are joined into one string so that a single failure shows them
			// together. setScale(2) brings the two purchase amounts to two decimals, while the
			// receiver amount and the open amount are printed as returned. The open amount is 0.00
			// because both POs were received in full.
			assertEquals("2 2 63.00 63.00 2 63.00 0.00", info.getCurrentMonthPoAddedCount() + " " + info.getCurrentMonthPoiAddedCount() + " "
					+ info.getCurrentMonthPurchaseAccount().setScale(2) + " " + info.getFyPurchaserAccount().setScale(2) + " "
					+ info.getCurrentMonthReceiverCount() + " " + info.getCurrentMonthReceiverAccount() + " " + info.getOpenPurchaseAccount());
			// 10 at 2.00 and 10 at 4.00, with 5% tax
			TotalByDateResult t = w.getTotalPOReceiverResult("", "", "", "", "", "", null, null, "RECEIVED", "", "", "", null).iterator().next();
			// compareTo ignores scale, so 60 and 60.00 both pass.
			assertEquals(0, new BigDecimal("60").compareTo(t.getSubTotal()));
			assertEquals(0, new BigDecimal("63").compareTo(t.getGrandTotal()));
			// one of the second returned on an RTV shipper and debited
			AddRTVAgent rtv = new AddRTVAgent();
			// item is the second PO's item (part P2 from V2), because the loop overwrote it on its
			// last pass.
			rtv.setValue(item.getPk().getPurchaseOrderNumber());
			rtv.setPoItemPk(new ArrayList<PurchaseOrderItemPK>(Collections.singletonList(item.getPk())));
			ShippingResult res = w.getRtvShippingResult(p.addReturnToVendor(rtv));
			ShipperItemDetailAgent f = new ShipperItemDetailAgent();
			// One unit is shipped back. No location is set on this detail, unlike the receiving
			// details above.
			f.setShippedQty(BigDecimal.ONE);
			ShipperItemAgent si = new ShipperItemAgent();
			si.setItemNumber(((ShippingItemResult) res.getShippingItems().iterator().next()).getItemNumber());
			si.getShipperItemDetails().add(f);
			ShipperAgent sa = new ShipperAgent();
			sa.setOrderNumber(res.getOrderNumber());
			sa.getItems().add(si);
			sa.refresh();
			MakeDebitMemoAgent dm = new MakeDebitMemoAgent();
			dm.setVendorId("V2");
			dm.setRtvShipperItemPks(new ArrayList<RtvShipperItemPK>(Collections.singletonList(
					((RtvShipperItemVO) w.getRtvShipperById(w.makeRtvShipper(sa)).getRtvShipperItems().iterator().next()).getPk())));
			a.addDMWithRTVShipperItems(dm);
			assertEquals("OPEN", a.findDMByDate("DM", "", "", "", "", "", "", "OPEN", "", null, null, 0, 30).iterator().next().getStatus());
			// an AR due in 30 days
			AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
			ar.getAccountsReceivableItems().add(a.initAccountsReceivableItemVO(ar, new BB2Part(new PartPK("P1", "P/A"), "INVENTORY"), BigDecimal.ONE));
			// 30 × 86400000 ms is 30 days from now; the product is computed as a long because of
			// the L suffix.
			ar.setPaydate(new Date(System.currentTimeMillis() + 30L * 86400000L));
			a.updateAR(ar);
			// Date.equals compares milliseconds, so the due date must come back unchanged. The
			// first invoice by date row is expected to be this AR.
			assertEquals(ar.getPaydate(), a.findInvoiceByDate("", false, "", "", "", "", false, "", "", "", "", "", false, null, null, null, null, false, null, 0, 30)
					.iterator().next().getPayDate());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
