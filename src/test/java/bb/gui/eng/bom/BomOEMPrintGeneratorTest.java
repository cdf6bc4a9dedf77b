/*
 * Prints an OEM BOM result with a list price of 123.45 through BomOEMPrintGenerator into an
 * in-memory PDF, first as admin and then as a new user with no role. Each time it extracts the
 * text of page 1 to check whether the price appears. The cache is cleared after each login, so
 * nothing cached under one login is used under the next.
 */
package bb.gui.eng.bom;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BillPK;
import bb.common.BizboxUserVO;
import bb.common.BomItemWithOEMResult;
import bb.common.BomWithOEMResult;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SecurityServerActionManager;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.junit.Test;

/**
 * The OEM BOM's print shows its list price only to a user who may see prices, as its screen does.
 */
public class BomOEMPrintGeneratorTest {

	@Test(timeout = 60000)
	public void theListPriceIsPrintedOnlyWithThePricePermission() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CacheManager.clear();
			assertTrue(print().contains("123.45"));

			// a user given no role holds no price permission
			BizboxUserVO user = new BizboxUserVO();
			user.setUserName("clerk");
			user.setPassword("clerk1");
			SecurityServerActionManager.getInstance().addUser(user);
			// The new user is added while admin is still signed in; only then does admin log out
			// and the clerk log in.
			FacadeWrapper.getInstance().logout();
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("clerk", "clerk1", "DEMO")));
			CacheManager.clear();
			String text = print();
			// The bill number B100 still appears, so the missing price is not merely an empty
			// page.
			assertTrue(text.contains("B100"));
			assertFalse(text.contains("123.45"));
		} finally {
			FacadeWrapper.getInstance().logout();
			// Cleared here as well, so tests run afterwards do not start with values cached during
			// this one.
			CacheManager.clear();
			server.stop(0);
		}
	}

	// the result comes from the server, which fills its fields
	private static void set(Object record, String name, Object value) throws Exception {
		// Only fields declared by the record's own class are found; a field inherited from a
		// superclass would make getDeclaredField throw NoSuchFieldException.
		Field field = record.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(record, value);
	}

	private static String print() throws Exception {
		// The result holds a bill key, the list price and an empty item list, so the page carries
		// only what addCustomInfo writes.
		BomWithOEMResult vo = new BomWithOEMResult();
		set(vo, "billPk", new BillPK("B100", "PA"));
		set(vo, "listPrice", new BigDecimal("123.45"));
		set(vo, "items", new ArrayList<BomItemWithOEMResult>());
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		Document document = new Document();
		PdfWriter writer = PdfWriter.getInstance(document, pdf);
		// The document is opened before addCustomInfo writes to it and closed before the bytes are
		// read, since the PDF is complete only after close.
		document.open();
		new BomOEMPrintGenerator(vo).addCustomInfo(writer, document);
		document.close();
		// The com.lowagie classes write the PDF and the itextpdf reader extracts page 1's text
		// from its bytes.
		return PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
	}
}
