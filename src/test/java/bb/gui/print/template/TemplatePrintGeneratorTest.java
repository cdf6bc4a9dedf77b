/*
 * Builds an Excel print template in memory with jxl that holds a loop over a purchase order's
 * items and one line after it. TemplatePrintGenerator is then run with a new PurchaseOrderVO as
 * its data. The template bytes go into a PrintTemplateVO and are written to a file in the system
 * temp directory. createAndOpenFileFromTemplate then produces the printed workbook, which is read
 * back to check that the loop left no rows and the closing line moved to the top.
 */
package bb.gui.print.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PrintTemplateVO;
import bb.common.PurchaseOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Test;

public class TemplatePrintGeneratorTest {

	@Test(timeout = 60000)
	public void aLoopOverAnOrderWithNoItemsPrintsTheRest() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			ByteArrayOutputStream xls = new ByteArrayOutputStream();
			WritableWorkbook template = Workbook.createWorkbook(xls);
			WritableSheet sheet = template.createSheet("PO", 0);
			// a loop without eachtime over the order's items, then a closing line
			sheet.addCell(new Label(0, 0, "{#loop_start,fordata:PurchaseOrderVO.purchaseOrderItem}"));
			sheet.addCell(new Label(0, 1, "{#partNumber}"));
			sheet.addCell(new Label(0, 2, "{#loop_end}"));
			// The line after the loop, which should end up in row 0 once the loop rows produce
			// nothing.
			sheet.addCell(new Label(0, 3, "End of order"));
			template.write();
			template.close();
			PrintTemplateVO vo = new PrintTemplateVO();
			vo.setTemplateName("emptyLoop");
			vo.setFileName("emptyLoop.xls");
			vo.setFile(xls.toByteArray());

			// A null first argument and a single new order, whose item set is what the loop
			// iterates.
			TemplatePrintGenerator generator = new TemplatePrintGenerator(null, "emptyLoop", new Object[] { new PurchaseOrderVO() }, vo);
			File templateFile = TemplatePrintGenerator.getFileFromBytes(vo.getFile(), new File(System.getProperty("java.io.tmpdir"), "emptyLoopTemplate.xls").getPath());
			File printed = generator.createAndOpenFileFromTemplate(templateFile, false);
			// jxl's getCell takes column then row, so this is the first cell of the first sheet.
			assertEquals("End of order", Workbook.getWorkbook(printed).getSheet(0).getCell(0, 0).getContents());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
