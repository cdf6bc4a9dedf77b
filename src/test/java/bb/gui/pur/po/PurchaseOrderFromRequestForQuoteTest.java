package bb.gui.pur.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderOpenDueListResult;
import bb.common.PurchaseWorkSheetItemWithRelatedInfoResult;
import bb.common.PurchaseWorkSheetVO;
import bb.common.RequestForQuoteItemVO;
import bb.common.RequestForQuoteVO;
import bb.common.WorkSheetPartAgent;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * An RFQ is totalled from its items, a copy of an RFQ holds the vendor typed and its items, a PO added from an RFQ holds the RFQ's vendor, contact, buyer and items, a new
 * PO is dated, and MRP's purchasing worksheet holds the part and quantity sent.
 */
public class PurchaseOrderFromRequestForQuoteTest {

	@Test
	public void aPoFromAnRfqHoldsItsItemsAndIsDated() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager manager = PurchasingServerActionManager.getInstance();
			RequestForQuoteVO rfq = manager.addRequestForQuote("V1");
			rfq.setContact("Jane Roe");
			rfq.setBuyer("ANN");
			String[][] items = {{"001", "GX5120", "45", "3.95"}, {"002", "GX5121", "10", "2.50"}};
			for (int i = 0; i < items.length; i++) {
				RequestForQuoteItemVO item = manager.initRequestForQuoteItemForPart(rfq.getRequestForQuoteNumber(), items[i][0], new PartPK(items[i][1], "PA"), new BigDecimal(items[i][2]), "P");
				item.setCostPerUnit(new BigDecimal(items[i][3]));
				rfq.getRequestForQuoteItem().add(item);
			}
			manager.updateRequestForQuote(rfq);
			// the RFQ screen's totals (RfqUI): its items' 177.75 and 25.00
			assertEquals("202.75 202.75", manager.getRequestForQuoteByRfqNumber(rfq.getRequestForQuoteNumber()).getSubTotal() + " " + manager.getRequestForQuoteByRfqNumber(rfq.getRequestForQuoteNumber()).getGrantTotal());
			// the RFQ screen's Copy to new RFQ (RfqUI): a new RFQ for the vendor typed, with the items when Include items is ticked
			RequestForQuoteVO copy = manager.getRequestForQuoteByRfqNumber(manager.addRequestForQuote("V2", rfq.getRequestForQuoteNumber(), true).getRequestForQuoteNumber());
			assertEquals("V2 2 0", copy.getVendorId() + " " + copy.getRequestForQuoteItem().size() + " " + manager.addRequestForQuote("V2", rfq.getRequestForQuoteNumber(), false).getRequestForQuoteItem().size());
			// numbered as the RFQ add wizard numbers items (UWRfqItemPane)
			Map<String, String> copied = new TreeMap<String, String>();
			for (Object item : copy.getRequestForQuoteItem()) {
				copied.put(((RequestForQuoteItemVO) item).getPk().getRequestForQuoteItemNumber(), ((RequestForQuoteItemVO) item).getPartNumber());
			}
			assertEquals("{001=GX5120, 002=GX5121}", copied.toString());

			bb.common.PurchaseOrderVO po = manager.getPurchaseOrderByPoNumber(manager.addPurchaseOrderFromRequestForQuote(rfq.getRequestForQuoteNumber(), null));
			assertEquals("V1 Jane Roe ANN", po.getVendorId() + " " + po.getContact() + " " + po.getBuyer());
			// listed under its buyer (the PO home page's open POs by buyer)
			AbstractListUI byBuyer = (AbstractListUI) new PurchaseOrderHomePageOpenPOByBuyerSearchPane().getSearchResultUI("ANN");
			assertEquals(po.getPurchaseOrderNumber(), ((PurchaseOrderOpenDueListResult) byBuyer.queryFromServer(0, 30).iterator().next()).getPoNumber());
			Map<String, String> held = new TreeMap<String, String>();
			for (PurchaseOrderItemVO item : po.getPurchaseOrderItem()) {
				held.put(item.getPk().getPurchaseOrderItemNumber(), item.getPartNumber() + " " + item.getQuantityOrdered().stripTrailingZeros().toPlainString() + " " + item.getCostPerUnit());
			}
			assertEquals("{001=GX5120 45 3.95, 002=GX5121 10 2.50}", held.toString());
			assertTrue(po.getPoDate().matches("\\d{4}-\\d{2}-\\d{2}"));
			assertTrue(manager.addPurchaseOrder("V2").getPoDate().matches("\\d{4}-\\d{2}-\\d{2}"));

			ArrayList<WorkSheetPartAgent> agents = new ArrayList<WorkSheetPartAgent>();
			WorkSheetPartAgent agent = new WorkSheetPartAgent();
			agent.setPartPk(new PartPK("GX5120", "PA"));
			agent.setQty(new BigDecimal("50"));
			agents.add(agent);
			PurchaseWorkSheetVO sheet = manager.addPurchaseWorkSheet(agents);
			List<PurchaseWorkSheetItemWithRelatedInfoResult> rows = new ArrayList<PurchaseWorkSheetItemWithRelatedInfoResult>(manager.findPurchaseWorkSheetItemsByWorkSheetPk(sheet.getPk()));
			assertEquals(1, rows.size());
			assertEquals("GX5120 50", rows.get(0).getWorkSheetItem().getPartNumber() + " " + rows.get(0).getWorkSheetItem().getQuantity());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
