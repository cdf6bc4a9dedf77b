/*
 * Sets up an on-loan of eight units of part HX410 against the stub server and ships all eight from
 * BAY-H1. It then gives every shipper item a discount of 12.5 and a tax rate of 8 and stores the
 * shipper. The stored shipper is loaded into the detail window, the print settings pane is built
 * from that window, and the print generator writes only the item table into an in-memory PDF using
 * the com.lowagie writer. The first page's text is read back with the com.itextpdf extractor and
 * must contain the discount figure and no HTML markup.
 */
package bb.gui.ware.shipping;

import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.OnLoanVO;
import bb.common.OnloanShipperItemVO;
import bb.common.OnloanShipperVO;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Iterator;

import org.junit.Test;

public class OnloanShipperPrintTest {

	@Test
	public void theDiscountCellPrintsItsFigures() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PartVO part = new PartVO();
			part.setPk(new PartPK("HX410", "PA"));
			part.setPartInventory(new PartInventoryVO());
			EngServerActionManager.getInstance().addPart(part);
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			OnLoanVO loan = new OnLoanVO();
			loan.setCustomerId("ACME");
			loan = warehouse.addOnLoan(loan);
			loan.getOnLoanItems().add(warehouse.initOnLoanItem(loan, part.getPk(), new BigDecimal("8"), false));
			warehouse.updateOnLoan(loan);
			ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
			detail.setLocate("BAY-H1");
			detail.setShippedQty(new BigDecimal("8"));
			ShipperItemAgent item = new ShipperItemAgent();
			// Item number "1" is the loan's only item.
			item.setItemNumber("1");
			item.getShipperItemDetails().add(detail);
			item.refresh();
			ShipperAgent agent = new ShipperAgent();
			agent.setOrderNumber(loan.getLoanNumber());
			agent.getItems().add(item);
			// The shipper is read back by the number makeOnLoanShipper returns, so the items
			// edited below are the stored ones.
			OnloanShipperVO shipper = warehouse.getOnloanShipperById(warehouse.makeOnLoanShipper(agent));
			for (Iterator it = shipper.getOnloanShipperItems().iterator(); it.hasNext();) {
				OnloanShipperItemVO shipped = (OnloanShipperItemVO) it.next();
				shipped.setDiscount(new BigDecimal("12.5"));
				shipped.setTaxRate(new BigDecimal("8"));
			}
			// Stores the discount and tax rate so the copy reloaded for the window carries them.
			warehouse.updateOnloanShipper(shipper);

			// printed from the shipper's window, as its Print's Generate does
			OnLoanShipperDetailUI window = new OnLoanShipperDetailUI();
			// The window gets a fresh copy from the server rather than the object edited above.
			window.setVO(warehouse.getOnloanShipperById(shipper.getLnShipperNumber()));
			OnloanShipperPrintSettingPane setting = new OnloanShipperPrintSettingPane(window);
			// The settings pane must accept its inputs, or the generator would have no settings to
			// print from.
			assertTrue(setting.checkInputAndGetData());
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document();
			// The writer is bound before the document opens, so everything added goes into the
			// byte stream.
			PdfWriter.getInstance(document, pdf);
			document.open();
			new OnloanShipperPrintGenerator(setting).addItemTable(document);
			// Closing finishes the PDF. The bytes are complete only after this, and they are read
			// on the next line.
			document.close();
			String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
			// The extracted text is the failure message. The check requires the discount to appear
			// as printed figures, not inside HTML such as "<html" or "<br>".
			assertTrue(text, text.indexOf("12.5") >= 0 && text.indexOf("<html") < 0 && text.indexOf("<br>") < 0);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
