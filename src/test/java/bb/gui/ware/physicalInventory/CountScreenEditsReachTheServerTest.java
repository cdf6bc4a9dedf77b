package bb.gui.ware.physicalInventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CycleCountListResult;
import bb.common.PartClassVO;
import bb.common.PartInventoryVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.common.PhysicalInventoryListResult;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * What is typed into the count screens' tables is what reaches the server: a new location
 * typed on the physical inventory count screen, and a cycle count typed before a page look-up.
 */
public class CountScreenEditsReachTheServerTest {

	private static Object get(Object record, String name) throws Exception {
		Field field = record.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(record);
	}

	// part NUMBER of class A with 10 at BIN1 (also CycleCountLookUpOfAnotherSheetTest's)
	static void part(String number) throws Exception {
		EngServerActionManager eng = EngServerActionManager.getInstance();
		PartVO part = new PartVO();
		part.setPk(new PartPK(number, "PA"));
		PartInventoryVO inventory = new PartInventoryVO();
		inventory.setPk(part.getPk());
		inventory.setPartClass("A");
		part.setPartInventory(inventory);
		eng.addPart(part);
		PartWithOnhandsVO onhands = eng.getPartWithOnhands(part.getPk());
		PartOnhandVO stock = new PartOnhandVO();
		stock.setPk(new PartOnhandPK(number, "PA", "BIN1"));
		stock.setOnHandQuantity(new BigDecimal("10"));
		onhands.getOnHandLocations().add(stock);
		eng.updatePartWithOnhands(onhands);
	}

	@Test(timeout = 60000)
	public void theEditsTypedInTheCountTablesAreSent() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			PartClassVO partClass = new PartClassVO();
			partClass.setId("A");
			warehouse.addPartClass(partClass);
			part("PI-1");

			// physical inventory count screen of work sheet 9, page 1 (showPhysicalInventoryUpdateUI):
			// a new location typed into the row is what its OK sends
			warehouse.takeInitPhysicalInventory(9, "Year end", "LOCATION", false, false, false, false);
			PhysicalInventoryWorkSheetUpdateUI count = new PhysicalInventoryWorkSheetUpdateUI();
			count.setVO(new PhysicalInventoryWorkSheetVO((ArrayList) warehouse.findPhysicalInventoryListResults(9, 1, 0, Integer.MAX_VALUE), 9, 1,
					warehouse.getPhysicalWorkSheetTotalPagesNumber(9), "", true));
			count.table.setValueAt("WH-BIN7", 0, count.table.convertColumnIndexToView(count.table.getColumnByName("bb2.newLocation").getModelIndex()));
			warehouse.updatePhysicalInventory(new ArrayList(((HashMap) get(count, "agents")).values()));
			PhysicalInventoryListResult row = (PhysicalInventoryListResult) warehouse.findPhysicalInventoryListResults(9, 1, 0, Integer.MAX_VALUE).iterator().next();
			assertEquals("WH-BIN7", row.getNewLocation());

			// cycle count screen of work sheet 1, page 1: a count of 23 typed, then Look Up
			CycleCountAddPane take = new CycleCountAddPane();
			take.txtPartClass.setSelectedItem("A");
			take.txtDescription.setText("Year end");
			assertTrue(take.add());
			CycleCountWorkSheetUpdateUI cycle = new CycleCountWorkSheetUpdateUI();
			cycle.setWorkSheetAndPageNumber(1, 1, warehouse.getCycleWorkSheetTotalPagesNumber(1));
			cycle.setVO(warehouse.findCycleCountListResults(1, 1, 0, Integer.MAX_VALUE));
			cycle.table.setValueAt(new BigDecimal("23"), 0, cycle.table.convertColumnIndexToView(cycle.table.getColumnByName("bb2.newOnhand").getModelIndex()));
			((JButton) get(cycle, "btnLookup")).doClick();
			List<CycleCountListResult> counts = warehouse.findCycleCountListResults(1, 1, 0, Integer.MAX_VALUE);
			assertEquals(new BigDecimal("23"), counts.get(0).getNewOnhand());
			// the focus that the count screen's navigation bar asks for later
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
				}
			});
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
