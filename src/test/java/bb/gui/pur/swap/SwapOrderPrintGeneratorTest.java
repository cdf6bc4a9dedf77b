/*
 * Checks that the swap order's Excel export drops items whose status is CLOSED when the
 * completed-items setting is off. A stub HTTP server is started, the client is pointed at it and
 * logged in, and an order is built in memory with one OPEN and one CLOSED item. That order goes
 * through the print setting pane and the generator into a workbook held in a byte buffer. The
 * buffer is then read back with jxl to count the cells naming each part, and logout and server
 * stop run in finally whether the assertions pass or not.
 */
package bb.gui.pur.swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.SwapOrderItemVO;
import bb.common.SwapOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.junit.Test;

/**
 * The swap order's Excel sheet leaves out CLOSED items when completed items are not asked for, as
 * the PDF does.
 */
public class SwapOrderPrintGeneratorTest {

	@Test(timeout = 60000)
	public void excelLeavesOutClosedItemsWhenNotAsked() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			// The port is read back from the running server's address rather than assumed, so the
			// client reaches whichever port the stub actually bound.
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			SwapOrderVO order = purchasing.getSwapOrderVOBySwapNumber(purchasing.addSwapOrder(""));
			String[] parts = {"SWOPEN", "SWCLOSED"};
			for (int i = 0; i < parts.length; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK(parts[i], "PA"));
				EngServerActionManager.getInstance().addPart(part);
				SwapOrderItemVO item = purchasing.initSwapOrderItem(order, part.getPk(), new BigDecimal("2"), false);
				item.getPk().setSwapOrderItem("00" + (i + 1));
				// The first pass (i = 0) makes SWOPEN OPEN and the second makes SWCLOSED CLOSED,
				// which the two assertions at the end tell apart.
				item.setStatus(i == 0 ? "OPEN" : "CLOSED");
				order.getSwapOrderItems().add(item);
			}
			SwapOrderUI ui = new SwapOrderUI();
			// The order, with the statuses set above, is assigned straight to the screen object
			// that the setting pane is built from.
			ui.vo = order;
			SwapOrderPrintSettingPane setting = new SwapOrderPrintSettingPane(ui);
			setting.txtPrintCompletedItems.setValue(false);
			// The setting must accept its input before generating; otherwise the test stops here.
			assertTrue(setting.checkInputAndGetData());

			ByteArrayOutputStream xls = new ByteArrayOutputStream();
			WritableWorkbook workbook = Workbook.createWorkbook(xls);
			new SwapOrderPrintGenerator(setting).addXLSData(workbook);
			// Both write and close are needed before reading the buffer, or the bytes read back
			// would not be a complete workbook.
			workbook.write();
			workbook.close();
			Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(xls.toByteArray())).getSheet(0);
			// Expecting exactly 1 also fails if the open part were printed twice.
			assertEquals(1, cellsContaining(sheet, "SWOPEN"));
			assertEquals(0, cellsContaining(sheet, "SWCLOSED"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Counts the cells, on every row of the sheet, whose text contains the given string. A cell
	 * counts once however often the string appears in it, so "SWOPEN SWOPEN" in one cell gives 1.
	 */
	private static int cellsContaining(Sheet sheet, String text) {
		int count = 0;
		for (int r = 0; r < sheet.getRows(); r++) {
			for (Cell cell : sheet.getRow(r)) {
				if (cell.getContents().contains(text)) {
					count++;
				}
			}
		}
		return count;
	}
}
