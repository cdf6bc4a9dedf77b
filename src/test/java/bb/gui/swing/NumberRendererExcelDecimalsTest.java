/*
 * Writes one BigDecimal cell through NumberRenderer into an in-memory JExcelApi workbook while
 * signed in, then reads the saved bytes back and checks the cell's number format. Signing in comes
 * first because the format the renderer picks follows the signed-in company's settings.
 */
package bb.gui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import jxl.Workbook;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Test;

/**
 * A number exported to Excel with its trailing zeros hidden keeps as many decimals as it has.
 */
public class NumberRendererExcelDecimalsTest {

	@Test
	public void theCellShowsTheValuesDecimals() throws Exception {
		// a signed-in company that hides trailing zeros, as the stand-in's does
		HttpServer server = stubserver.Main.start(0);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WritableWorkbook book = Workbook.createWorkbook(out);
			WritableSheet sheet = book.createSheet("List", 0);
			new NumberRenderer().addPrintExcelCell(0, 0, null, new BigDecimal("1234.5"), null, sheet);
			book.write();
			book.close();
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
		// The workbook is reopened from its bytes only after write and close, so the format
		// checked is the one stored in the file. 1234.5 has one decimal, so the expected format
		// keeps exactly one: #,##0.0.
		Workbook saved = Workbook.getWorkbook(new ByteArrayInputStream(out.toByteArray()));
		assertEquals("#,##0.0", saved.getSheet(0).getCell(0, 0).getCellFormat().getFormat().getFormatString());
	}
}
