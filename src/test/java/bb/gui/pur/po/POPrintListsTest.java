package bb.gui.pur.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

/**
 * The PO batch print list names its columns, opens with its POs ticked and prints the one PO ticked
 * in its Print column; the past-due PO print heads each vendor's items with named columns, the
 * quantity still due last.
 */
public class POPrintListsTest {

	@Test(timeout = 60000)
	public void listsNameTheirColumnsAndPrintWhatIsTicked() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager p = PurchasingServerActionManager.getInstance();
			String[] vendors = {"V1", "V2", "V1"};
			String second = null;
			for (int i = 0; i < vendors.length; i++) {
				PurchaseOrderVO po = p.addPurchaseOrder(vendors[i]);
				PurchaseOrderItemVO item = p.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK("P1", "PA"), new BigDecimal("5"));
				item.setDateRequired(new Date(System.currentTimeMillis() + (i < 2 ? -7 : 7) * 86400000L));
				po.getPurchaseOrderItem().add(item);
				p.updatePurchaseOrder(po);
				p.approvePurchaseOrder(p.getPurchaseOrderByPoNumber(po.getPurchaseOrderNumber()));
				second = i == 1 ? po.getPurchaseOrderNumber() : second;
			}
			// the batch print (2Print) as it opens, all ticked; then only the second PO ticked
			PurchaseOrderHomePagePrintPOByVendorIDUI batch = (PurchaseOrderHomePagePrintPOByVendorIDUI) new PurchaseOrderHomePagePrintPOByVendorIDSearchPane().getSearchResultUI();
			assertEquals(3, batch.table.getRowCount());
			assertEquals("Print PO Vendor", batch.table.getColumnName(0) + " " + batch.table.getColumnName(1) + " " + batch.table.getColumnName(3));
			assertEquals(3, ((PurchaseOrderPrintSettingPane) batch.getConcretSettingPane()).poNumbers.size());
			batch.btnUnSelectAll_Action();
			batch.table.setValueAt(Boolean.TRUE, 1, 0);
			assertEquals("[" + second + "]", ((PurchaseOrderPrintSettingPane) batch.getConcretSettingPane()).poNumbers.toString());

			// the past-due PO print of both vendors: a page each
			PurchaseOrderHomePagePrintPastDuePOPrintGenerator print = (PurchaseOrderHomePagePrintPastDuePOPrintGenerator) ((PurchaseOrderHomePagePrintPastDuePO) new PurchaseOrderHomePagePrintPastDueSearchPane().getSearchResultUI()).getConcretGenerator();
			print.addCustomInfo(null, new Document());
			PdfReader pdf = new PdfReader(print.getOutPutStream().toByteArray());
			assertEquals(2, pdf.getNumberOfPages());
			String text = PdfTextExtractor.getTextFromPage(pdf, 1);
			assertTrue(text, text.contains("PO Item Part") && text.contains("Due Date Qty Qty Rec Qty Due"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
