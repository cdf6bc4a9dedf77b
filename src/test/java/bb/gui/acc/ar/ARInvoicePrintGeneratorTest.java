/*
 * Two tests against a fresh stub server. The first builds an AR's invoice into an in-memory Excel
 * workbook with the print setting's accounting-information option off, reads the bytes back, and
 * looks for that section's label. The second adds two ARs and opens the by-number batch print
 * search, checking both its table and the setting pane's invoice numbers.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsReceivableVO;
import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.acc.AccountingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.junit.Test;

/**
 * The invoice's Excel sheet leaves out the accounting information when the setting pane's option
 * is off, as the PDF does; the batch print by AR number opens with the ARs found ticked.
 */
public class ARInvoicePrintGeneratorTest {

	@Test(timeout = 60000)
	public void excelLeavesOutAccountingInfoWhenNotAsked() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			AccountsReceivableVO vo = new AccountsReceivableVO();
			vo.setCustomerId("C1");
			vo = a.findARByPk(a.addARWithoutShipper(vo));
			// An empty list is passed to the setting pane; only its accounting-information option
			// is used.
			ARInvoicePrintSettingPane setting = new ARInvoicePrintSettingPane(new ArrayList());
			setting.txtAccountingInfo.setValue(false);

			ByteArrayOutputStream xls = new ByteArrayOutputStream();
			WritableWorkbook workbook = Workbook.createWorkbook(xls);
			new ARInvoicePrintGenerator(vo, setting).addXLSData(workbook);
			// The workbook must be written before it is closed, or the stream holds no sheet to
			// read back.
			workbook.write();
			workbook.close();
			Workbook read = Workbook.getWorkbook(new ByteArrayInputStream(xls.toByteArray()));
			// findCell returns null when no cell holds the label's text, taken from the same
			// resource bundle the generator uses.
			assertNull(read.getSheet(0).findCell(AccountingUtil.getString("ARInvoicePrintGenerator.AccountingInformation")));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test(timeout = 60000)
	public void batchPrintByNumberOpensWithItsARsTicked() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			// Both ARs are for C1. Their numbers are not kept, since the batch print must find
			// them itself.
			for (int i = 0; i < 2; i++) {
				AccountsReceivableVO vo = new AccountsReceivableVO();
				vo.setCustomerId("C1");
				a.addARWithoutShipper(vo);
			}
			// the batch print (2Print) as it opens, print pressed
			ARHomePagePrintARUI batch = (ARHomePagePrintARUI) new ARHomePagePrintARByIDSearchPane().getSearchResultUI();
			// Two rows assumes these are the only ARs on the server started for this test.
			assertEquals(2, batch.table.getRowCount());
			// The setting pane gets the numbers of all rows found, which is what ticking them
			// means here.
			assertEquals(2, ((ARInvoicePrintSettingPane) batch.getConcretSettingPane()).arInvoiceNumbers.size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
