package bb.gui.pur.rfq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.RequestForQuoteItemListResult;
import bb.common.RequestForQuoteItemVO;
import bb.common.RequestForQuoteVO;
import bb.common.WorkInstructionRequestForChangeVO;
import bb.gui.ClientContext;
import bb.gui.pur.po.PurchaseOrderHomePagePastDueSearchPane;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

/**
 * The due RFQ items are those required today or before and not cancelled, the past-due PO items
 * (and their vendors) those required before today; the past-due RFCs those due before today and
 * not closed. A new RFQ message is NEW; an RFQ cancelled lists its items among the cancelled ones.
 * The past-due PO list's money total is its items' amount.
 */
public class DueItemsAndRfcsTest {

	@Test(timeout = 60000)
	public void onlyWhatIsDueIsListed() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager p = PurchasingServerActionManager.getInstance();
			RequestForQuoteVO rfq = p.addRequestForQuote("V1");
			String[][] items = {{"001", "-2", "OPEN"}, {"002", "7", "OPEN"}, {"003", "-3", "CANCELLED"}, {"004", "0", "OPEN"}};
			for (int i = 0; i < items.length; i++) {
				RequestForQuoteItemVO item = p.initRequestForQuoteItemForPart(rfq.getRequestForQuoteNumber(), items[i][0], new PartPK("P1", "PA"), BigDecimal.ONE, "INVENTORY");
				item.setDateRequired(new Date(System.currentTimeMillis() + Integer.parseInt(items[i][1]) * 86400000L));
				item.setStatus(items[i][2]);
				rfq.getRequestForQuoteItem().add(item);
			}
			p.updateRequestForQuote(rfq);
			String due = "";
			for (RequestForQuoteItemListResult row : p.findDueRequestForQuoteItemListResults(0, 30)) {
				due += row.getRfqItemPk().getRequestForQuoteItemNumber() + ";";
			}
			assertEquals(2, p.getDueRequestForQuoteItemListResultsCount());
			assertTrue(due, due.equals("001;004;") || due.equals("004;001;"));
			// RfqUI's message to the vendor: NEW, which RfqMessageUI lets send
			assertEquals("NEW", p.addRfqMessage(rfq.getRequestForQuoteNumber()).getStatus());
			// RfqUI's Cancel: the RFQ and its items are listed among the cancelled RFQ items
			assertEquals(rfq.getRequestForQuoteNumber(), p.cancelRfq(rfq.getRequestForQuoteNumber()));
			assertEquals(4, p.getCancelledRequestForQuoteItemListResultsCount());
			// the past-due PO items: the one required a week ago, not the one required next week
			PurchaseOrderVO po = p.addPurchaseOrder("V1");
			for (int i = 1; i <= 2; i++) {
				PurchaseOrderItemVO item = p.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "00" + i, new PartPK("P1", "PA"), BigDecimal.ONE);
				item.setDateRequired(new Date(System.currentTimeMillis() + (i == 1 ? -7 : 7) * 86400000L));
				item.setCostPerUnit(new BigDecimal("192"));
				po.getPurchaseOrderItem().add(item);
			}
			p.updatePurchaseOrder(po);
			p.approvePurchaseOrder(p.getPurchaseOrderByPoNumber(po.getPurchaseOrderNumber()));
			assertEquals("001", p.findPastDuePurchaseOrderItems(0, 30).iterator().next().getPoItemNumber());
			assertEquals(1, p.getPastDuePurchaseOrderItemCount());
			// the print past due POs' vendors (PurchaseOrderHomePagePrintPastDuePO): V1, with that item
			assertEquals(Integer.valueOf(1), p.findPoDueVendors().iterator().next().getTotalItems());
			// the past-due list's money total (PurchaseOrderHomePagePastDueSearchPane): that item's amount
			assertTrue(new PurchaseOrderHomePagePastDueSearchPane().getSearchResultUI().getTitle().endsWith(".  192 USD"));
			ManServerActionManager m = ManServerActionManager.getInstance();
			String[][] rfcs = {{"-1", "OPEN"}, {"-1", "CLOSED"}, {"0", "OPEN"}};
			for (int i = 0; i < rfcs.length; i++) {
				WorkInstructionRequestForChangeVO rfc = m.addRFC(new WorkInstructionRequestForChangeVO());
				rfc.setDueDate(new Date(System.currentTimeMillis() + Integer.parseInt(rfcs[i][0]) * 86400000L));
				rfc.setStatus(rfcs[i][1]);
				m.updateRFC(rfc);
			}
			WorkInstructionRequestForChangeVO past = m.findPastDueRFCs(0, 30).iterator().next();
			assertEquals(1, m.getPastDueRFCCount());
			assertEquals("OPEN", past.getStatus());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
