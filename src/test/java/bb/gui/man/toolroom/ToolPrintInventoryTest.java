/*
 * Prints a tool's inventory section to an in-memory PDF and checks its text for the
 * work-in-process quantity. The quantities are written by reflection into private fields declared
 * on PartInventoryVO. The tool is then placed straight into a ToolUI's vo field, from which
 * ToolPrintSettingPane reads it. addInventoryTable writes through the lowagie PdfWriter, and the
 * page is parsed back with the itextpdf PdfTextExtractor.
 */
package bb.gui.man.toolroom;

import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.ToolInventoryVO;
import bb.common.ToolVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;

import org.junit.Test;

/**
 * The tool print's inventory section shows each quantity under its own heading.
 */
public class ToolPrintInventoryTest {

	@Test
	public void inWIPPrintsTheWorkInProcessQuantity() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			ToolVO tool = new ToolVO();
			tool.setPk(new PartPK("T1", "PA"));
			ToolInventoryVO inventory = new ToolInventoryVO();
			// quantities that the server counts, so the value object has no setters for them
			set(inventory, "workInProcessQty", new BigDecimal(7));
			set(inventory, "inQualityCheckingQty", new BigDecimal(3));
			tool.setPartInventory(inventory);
			// the tool shown in the tool window, as its print dialog reads it
			ToolUI window = new ToolUI();
			window.vo = tool;
			ToolPrintSettingPane setting = new ToolPrintSettingPane(window);
			// checkInputAndGetData has to return true before the generator is built from setting.
			assertTrue(setting.checkInputAndGetData());

			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document();
			PdfWriter.getInstance(document, pdf);
			document.open();
			new ToolPrintGenerator(setting).addInventoryTable(document);
			document.close();
			String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
			// WIP 7 and quality-check 3 differ, so finding 7.00 shows the WIP figure printed with
			// two decimals. text is the assertion message, so a failure shows what page 1 held.
			assertTrue(text, text.indexOf("7.00") >= 0);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Looks the field up on PartInventoryVO, not on o's own class, so o must be an instance of it,
	 * as the ToolInventoryVO passed here is. A wrong name throws NoSuchFieldException.
	 */
	private static void set(Object o, String name, Object value) throws Exception {
		Field field = PartInventoryVO.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(o, value);
	}
}
