/*
 * Runs the by-vendor PO print against a stub HTTP server: the client is pointed at the stub's port
 * and signed in, a setting pane is built from a one-element PO number list, and the generator's
 * bytes are read back as a PDF to count pages; logout and stop run in finally whatever the
 * outcome.
 */
package bb.gui.pur.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.itextpdf.text.pdf.PdfReader;
import com.lowagie.text.Document;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import org.junit.Test;

/**
 * The batch PO print of a ticked PO that the server no longer finds gives a blank page, not an
 * error.
 */
public class PrintPOByVendorIDTest {

	@Test(timeout = 60000)
	public void aPoThatIsGoneGivesABlankPage() throws Exception {
		// Port 0 lets the system choose any free port, which is read back from the server's
		// address just below.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchaseOrderPrintSettingPane setting = new PurchaseOrderPrintSettingPane(Arrays.asList("P26999"));
			assertTrue(setting.checkInputAndGetData());
			PurchaseOrderHomePagePrintPOByVendorIDPrintGenerator print = new PurchaseOrderHomePagePrintPOByVendorIDPrintGenerator(setting);
			print.addCustomInfo(null, new Document());
			assertEquals(1, new PdfReader(print.getOutPutStream().toByteArray()).getNumberOfPages());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
