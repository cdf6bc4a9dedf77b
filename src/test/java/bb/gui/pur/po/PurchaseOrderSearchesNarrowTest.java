package bb.gui.pur.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.CustomerVendorAddressVO;
import bb.common.OntimeDeliveryRateListResult;
import bb.common.OntimeDeliveryRateResult;
import bb.common.POStatisticsResult;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PurchaseOrderItemListResult;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.RefdocVO;
import bb.common.TotalByDateResult;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;

/**
 * The PO statistics, PO for WO, purchased parts information and on-time rate by vendor searches
 * narrow by what is typed, sent as their panes send it; a PO's statistics row carries its items' tax,
 * the statistics totals are those of the rows listed, by currency, and a vendor's on-time detail
 * gives its figures with its address info.
 */
public class PurchaseOrderSearchesNarrowTest {

	@Test(timeout = 60000)
	public void searchesNarrowByWhatIsTyped() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager pur = PurchasingServerActionManager.getInstance();
			for (int i = 1; i <= 2; i++) {
				CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
				vendor.setId("V" + i);
				vendor.setName(i == 1 ? "Acme Supply" : "Beta Metals");
				vendor.setType("VENDOR");
				AddressServerActionManager.getInstance().addVendor(vendor);
				PartVO part = new PartVO();
				part.setPk(new PartPK("P" + i, "PA"));
				part.setPartInventory(new PartInventoryVO());
				EngServerActionManager.getInstance().addPart(part);
				PurchaseOrderVO po = pur.addPurchaseOrder("V" + i);
				po.setRelatedDoc("RD" + i);
				po.setRequester(i == 1 ? "alice" : "bob");
				PurchaseOrderItemVO item = pur.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "1", new PartPK("P" + i, "PA"), BigDecimal.TEN);
				// P26001's item bought for W26001.1, as RefDoc1ForPOPane adds it
				RefdocVO ref = new RefdocVO();
				ref.setForderNumber("W2600" + (i * i));
				ref.setFitemNumber("1");
				item.getRefDocOnes().add(ref);
				item.setCostPerUnit(new BigDecimal("19.50"));
				item.setTaxRate(new BigDecimal("9"));
				po.getPurchaseOrderItem().add(item);
				po.setCurrency(i == 1 ? "USD" : "EUR");
				pur.updatePurchaseOrder(po);
				pur.approvePurchaseOrder(pur.getPurchaseOrderByPoNumber(po.getPurchaseOrderNumber()));
			}
			// P26001's item received, as the receive screen sends it
			ReceiverAgent agent = new ReceiverAgent();
			agent.setOrderNumber("P26001");
			ReceiverItemAgent received = new ReceiverItemAgent();
			received.setOrderItemNumber("1");
			received.setPart(new BB2Part(new PartPK("P1", "PA"), "INVENTORY"));
			ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
			detail.setLocation("A1");
			detail.setReceivedQty(BigDecimal.ONE);
			received.getReceivedToDetails().add(detail);
			received.refresh();
			agent.getItems().add(received);
			WarehouseServerActionManager.getInstance().makeReceiver(agent);
			// POStatisticsHomePageSearchByConditionsPane: project, related doc, vendor name, requester, contact
			Collection<POStatisticsResult> byDoc = pur.findAllPurchaseOrderStatistics("", "RD2", "", "", "", 0, 30);
			assertEquals(1, byDoc.size());
			assertEquals("V2", byDoc.iterator().next().getVendorId());
			// its tax, its item's: 10 at 19.50 taxed 9%
			assertEquals(0, new BigDecimal("17.55").compareTo(byDoc.iterator().next().getTotalTax()));
			// its PO date, which the PO keeps as text
			assertNotNull(byDoc.iterator().next().getPoDate());
			assertEquals(1, pur.findAllPurchaseOrderStatistics("", "", "Acme", "", "", 0, 30).size());
			assertEquals(1, pur.getAllPurchaseOrderStatisticsCount("", "", "", "bob", ""));
			// the totals pane: each currency's figures, those of the rows listed (10 at 19.50 and 9% tax)
			Collection<TotalByDateResult> totals = pur.getAllPurchaseOrderStatisticsTotal("", "RD", "", "", "");
			assertEquals(2, totals.size());
			for (TotalByDateResult total : totals) {
				assertEquals(0, new BigDecimal("212.55").compareTo(total.getGrandTotal()));
				assertEquals(0, new BigDecimal("17.55").compareTo(total.getTotalTax()));
			}
			assertEquals("EUR", pur.getAllPurchaseOrderStatisticsTotal("", "", "", "bob", "").iterator().next().getCurrency());
			// PurchaseOrderHomePageSearchPOForWO: PO number, WO, WO item, dates, status, vendor map
			Date from = new Date(System.currentTimeMillis() - 86400000L * 30);
			Collection<PurchaseOrderItemListResult> byPo = pur.findPurchaseOrdersByRefdoc("P26002", "", "", from, new Date(), "OPEN", new HashMap(), 0, 30);
			assertEquals(1, byPo.size());
			assertEquals("P26002", byPo.iterator().next().getPoNumber());
			assertEquals("P26001", pur.findPurchaseOrdersByRefdoc("", "W26001", "1", from, new Date(), "ALL", new HashMap(), 0, 30).iterator().next().getPoNumber());
			assertEquals(0, pur.getPurchaseOrdersCountByByRefdoc("", "W26001", "2", from, new Date(), "ALL", new HashMap()));
			// PurchasedPartsInformationSearchPane: dates, part from, part number, type, vendor, product code
			assertEquals(1, pur.findPurchasedPartInfor(from, new Date(), "INVENTORY", "P2", "", "", "", 0, 30).size());
			assertEquals("P2", pur.findPurchasedPartInfor(from, new Date(), "", "", "", "V2", "", 0, 30).iterator().next().getPart().getPartNumber());
			assertEquals(1, pur.getPurchasedPartInfor(from, new Date(), "", "", "", "V2", ""));
			// PurchaseOrderHomePageDeliveryRatePane: V1's item received on time, V2 received none
			OntimeDeliveryRateListResult rate = pur.findVendorOnTimeDeliveryRateByVendorId("", from, new Date(), "PO DATE", 0, 0, false, 0, 30).iterator().next();
			assertEquals("V1", rate.getId());
			assertEquals(new BigDecimal("100.00"), rate.getOnTimeDeliveryRate());
			assertEquals(1, pur.getVendorOnTimeDeliveryRateCountByVendorId("", from, new Date(), "PO DATE", 0, 0, false));
			// its Detail's summary (AbstractDeliveryRateListUIInfoPane): V1's ID, name and figures
			OntimeDeliveryRateResult summary = pur.getVendorOnTimeDeliveryRate("V1", from, new Date(), "PO DATE", 0, 0, false);
			assertEquals("Acme Supply", summary.getAddressInfo().getName());
			assertEquals(new BigDecimal("100.00"), summary.getOnTimeDeliveryRate());
			// its Detail's items (findVendorPurchaseOrderItems): V1's item received, not V2's, none before the range
			assertEquals("P26001", pur.findVendorPurchaseOrderItems("V1", from, new Date(), "PO DATE", 0, 30).iterator().next().getPoNumber());
			assertEquals(1, pur.getVendorPurchaseOrderItemCount("V1", from, new Date(), "PO DATE"));
			assertEquals(0, pur.getVendorPurchaseOrderItemCount("V1", new Date(0), from, "PO DATE"));
			// PurchaseOrderHomePageByPNSearchPane: part number and the part type chosen
			assertEquals(2, pur.findPurchaseOrderItemsByPartNumberLike("P", "PA", 0, 30).size());
			assertEquals(0, pur.getPurchaseOrderItemCountByPartNumberLike("P", "RM"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
