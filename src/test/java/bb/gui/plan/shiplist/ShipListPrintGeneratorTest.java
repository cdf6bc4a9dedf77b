/*
 * Checks which sales-order rows ShipListPrintGenerator writes to an Excel sheet for a ship list,
 * given the status and starting sales-order number chosen in ShipListPrintSettingPane. The ship
 * list is built in memory with three items and attached to a ShipListUI, which the settings pane
 * is built from. The generator writes a workbook into a byte buffer, and jxl reads it back so that
 * column 0 of each data row can be collected.
 */
package bb.gui.plan.shiplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.SalesOrderItemPK;
import bb.common.ShipListItemVO;
import bb.common.ShipListVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.junit.Test;

public class ShipListPrintGeneratorTest {

	private static ShipListItemVO item(String salesOrder, String status) {
		ShipListItemVO item = new ShipListItemVO();
		item.setPk(new SalesOrderItemPK(salesOrder, "1"));
		item.setStatus(status);
		item.setPartNumber("P100");
		item.setQtyOrdered(BigDecimal.TEN);
		return item;
	}

	/**
	 * The sales orders that the ship list prints to Excel with the settings given.
	 */
	private static List<String> printed(ShipListUI window, String status, String from) throws Exception {
		ShipListPrintSettingPane settings = new ShipListPrintSettingPane(window);
		settings.txtStatus.setSelectedItem(status);
		settings.txtFromSONumber.setText(from);
		// Asserted so that a rejected setting fails here rather than showing up as a wrong list of
		// rows.
		assertTrue(settings.checkInputAndGetData());
		ByteArrayOutputStream xls = new ByteArrayOutputStream();
		WritableWorkbook workbook = Workbook.createWorkbook(xls);
		new ShipListPrintGenerator(settings).addXLSData(workbook);
		// jxl puts the sheets into the stream only on write, and close finishes it, so both must
		// run before the bytes are read back.
		workbook.write();
		workbook.close();
		Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(xls.toByteArray())).getSheet("L100");
		List<String> orders = new ArrayList<String>();
		// Rows 0 to 4 are not read, so data is taken from row 5 to the last row of the sheet.
		for (int row = 5; row < sheet.getRows(); row++) {
			orders.add(sheet.getCell(0, row).getContents());
		}
		return orders;
	}

	@Test
	public void aShipListPrintsTheItemsOfTheStatusOrElseOfTheSalesOrderRange() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			ShipListVO shipList = new ShipListVO();
			// the server numbers a ship list
			Field number = ShipListVO.class.getDeclaredField("shipList");
			number.setAccessible(true);
			number.set(shipList, "L100");
			shipList.setStatus("OPEN");
			shipList.setShipListItems(new HashSet(Arrays.asList(item("S100", "OPEN"), item("S200", "CLOSED"),
					item("S300", "OPEN"))));
			ShipListUI window = new ShipListUI();
			window.vo = shipList;

			// OPEN with a start of S000000 keeps S100 and S300 and drops the CLOSED S200.
			List<String> open = printed(window, "OPEN", "S000000");
			assertEquals(2, open.size());
			assertTrue(open.containsAll(Arrays.asList("S100", "S300")));
			// all statuses: the sales orders from S200 on
			List<String> all = printed(window, "ALL", "S200");
			// S100 comes before the start S200 and is left out, while the CLOSED S200 is kept
			// under ALL.
			assertEquals(2, all.size());
			assertTrue(all.containsAll(Arrays.asList("S200", "S300")));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
