/*
 * Checks the window that edits the counts of a cycle count work sheet. The first test fills the
 * window with two counts built through reflection. It checks that a count that is not a number is
 * refused, and that two edits of one row leave a single agent holding the last value, the row's
 * location and its key. The second test stores two parts of class A and takes a work sheet for
 * that class. It looks the sheet up through the home page panes and types a count for each row. It
 * then sends the window's agents and commits the sheet, and checks that each part's on hand
 * becomes the typed count.
 */
package bb.gui.ware.physicalInventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CycleCountAgent;
import bb.common.CycleCountListResult;
import bb.common.CycleCountPK;
import bb.common.CycleCountStatusVO;
import bb.common.PartClassVO;
import bb.common.PartInventoryVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.JTextField;

import org.junit.Test;

public class CycleCountCommitWorkSheetUpdateUITest {

	// a count comes from the server, which fills its fields
	private static Field field(Object record, String name) throws Exception {
		// getDeclaredField searches only the runtime class itself, so every name passed here must
		// be declared on that class and not on a superclass.
		Field field = record.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	private static Object get(Object record, String name) throws Exception {
		return field(record, name).get(record);
	}

	/**
	 * Builds a count on sheet 7, page 1, at the given row, for part P100. Its new location equals
	 * its location, and its count starts at 5.
	 */
	private static CycleCountListResult count(int row, String location) throws Exception {
		CycleCountListResult count = new CycleCountListResult();
		field(count, "pk").set(count, new CycleCountPK(7, 1, row));
		field(count, "partNumber").set(count, "P100");
		field(count, "location").set(count, location);
		field(count, "newLocation").set(count, location);
		field(count, "newOnhand").set(count, new BigDecimal("5"));
		return count;
	}

	@Test
	public void aNewCountEnteredForAPartOfTheSheetIsWhatTheUpdateSends() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			// the counts of a part on work sheet 7, as the update-part-cycle-count pane opens them
			CycleCountCommitWorkSheetUpdateUI ui = new CycleCountCommitWorkSheetUpdateUI();
			// The title ends with 7 because the window takes the sheet number given here.
			ui.setVO(new CycleCountWorkSheetVO(new ArrayList(Arrays.asList(count(1, "A1"), count(2, "B2"))), 7, false));
			assertTrue(ui.getTitle().endsWith("7"));
			assertEquals(2, ui.table.getRowCount());

			// 6 and then 8 counted in the second row (the window records the changes of a value once
			// set): one agent with the last count, the row's location and key
			int column = ui.table.convertColumnIndexToView(ui.table.getColumnByName("bb2.newOnhand").getModelIndex());
			// a count typed that is no number is refused
			assertTrue(ui.table.editCellAt(1, column));
			((JTextField) ui.table.getEditorComponent()).setText("abc");
			// The editor returns false when it refuses the text. The edit is then cancelled, so
			// the table leaves editing before setValueAt writes to the row.
			assertFalse(ui.table.getCellEditor().stopCellEditing());
			ui.table.getCellEditor().cancelCellEditing();
			ui.table.setValueAt(new BigDecimal("6"), 1, column);
			// Two writes to the same row yield one agent, not two, and that agent holds the later
			// value, 8.
			ui.table.setValueAt(new BigDecimal("8"), 1, column);
			List agents = (List) get(ui, "agents");
			assertEquals(1, agents.size());
			CycleCountAgent agent = (CycleCountAgent) agents.get(0);
			assertEquals(new BigDecimal("8"), get(agent, "physicalCount"));
			assertEquals("B2", get(agent, "location"));
			// The key (7, 1, 2) is the one that count(2, "B2") gave the second row.
			assertEquals(new CycleCountPK(7, 1, 2), get(agent, "pk"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void theCountsEnteredForAPartClassTakenAreSentAndTheCommitMakesThemTheOnHand() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			PartClassVO partClass = new PartClassVO();
			partClass.setId("A");
			warehouse.addPartClass(partClass);
			// parts P1 and P2 of class A, with 10 at L1 and 20 at L2
			for (int i = 1; i <= 2; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK("P" + i, "PA"));
				PartInventoryVO inventory = new PartInventoryVO();
				inventory.setPk(part.getPk());
				inventory.setPartClass("A");
				part.setPartInventory(inventory);
				EngServerActionManager.getInstance().addPart(part);
				PartWithOnhandsVO onhands = new PartWithOnhandsVO();
				// This on-hand record is built locally instead of being read from the server, so
				// its key is filled through the field helper.
				field(onhands, "pk").set(onhands, part.getPk());
				PartOnhandVO onhand = new PartOnhandVO();
				onhand.setPk(new PartOnhandPK("P" + i, "PA", "L" + i));
				onhand.setOnHandQuantity(new BigDecimal(10 * i));
				onhands.getOnHandLocations().add(onhand);
				EngServerActionManager.getInstance().updatePartWithOnhands(onhands);
			}
			CycleCountAddPane take = new CycleCountAddPane();
			take.txtPartClass.setSelectedItem("A");
			take.txtDescription.setText("Year end");
			// No sheet exists yet, so this take becomes work sheet 1, and it holds the parts of
			// class A.
			assertTrue(take.add());

			// the list of work sheets shows its class, day, creator and description; Look Up Work
			// Sheet reads its one page as 1/1
			CycleCountWorkSheetListUI list = (CycleCountWorkSheetListUI) new CycleCountHomePageSearchWorkSheet().getSearchResultUI();
			// Only one sheet exists, so the first of the up to 10 records in the first page is the
			// one just taken.
			CycleCountStatusVO sheet = (CycleCountStatusVO) list.queryFromServer(0, 10).iterator().next();
			assertEquals(Arrays.asList("A", "admin", "Year end"), Arrays.asList(sheet.getPartClass(), sheet.getCreator(), sheet.getDescription()));
			assertNotNull(sheet.getCreateDate());
			CycleCountHomePageLookUpWorkSheet lookUp = new CycleCountHomePageLookUpWorkSheet();
			((JTextField) lookUp.getComponentOne()).setText("1");
			// The label's "1/1" reads as page 1 of 1 total pages.
			assertTrue(((CycleCountWorkSheetUI) lookUp.getSearchResultUI()).lbPage.getText().endsWith("1/1):"));

			// work sheet 1 to update: a row of each part, keyed, its new count the system's
			List<CycleCountListResult> counts = warehouse.findCommitCycleCountListResults(1, false, 0, Integer.MAX_VALUE);
			assertEquals(2, counts.size());
			CycleCountCommitWorkSheetUpdateUI ui = new CycleCountCommitWorkSheetUpdateUI();
			ui.setVO(new CycleCountWorkSheetVO(new ArrayList(counts), 1, false));
			int column = ui.table.convertColumnIndexToView(ui.table.getColumnByName("bb2.newOnhand").getModelIndex());
			for (int row = 0; row < 2; row++) {
				CycleCountListResult count = (CycleCountListResult) ((bb.gui.base.BB2Node) ui.table.getElementByRowIndex(row)).getUserObject();
				String part = count.getPartNumber();
				// substring(1) drops the "P", so P1 is expected at row 1 of sheet 1, page 1, and
				// P2 at row 2.
				assertEquals(new CycleCountPK(1, 1, Integer.parseInt(part.substring(1))), count.getPk());
				// Before any edit, each row's new count equals the system on hand.
				assertEquals(count.getSystemOnhand(), count.getNewOnhand());
				// P1 is given 23 and P2 is given 41, so the commit's result is distinct from the
				// stored 10 and 20.
				ui.table.setValueAt(new BigDecimal(part.equals("P1") ? "23" : "41"), row, column);
			}

			// the counts that the window sends (its OK), then the commit: the on hand of each part
			warehouse.updateCycleCount((ArrayList<CycleCountAgent>) get(ui, "agents"));
			// The commit runs after the update, so the counts it applies are the ones typed above.
			warehouse.commitCycleCount(1);
			for (int i = 1; i <= 2; i++) {
				Collection<PartOnhandVO> onhands = warehouse.findPartOnhandByPk(new PartPK("P" + i, "PA"));
				// Each part has a single location, so exactly one on-hand record is expected. Its
				// quantity must be the typed count, 23 for P1 and 41 for P2, in place of 10 and
				// 20.
				assertEquals(1, onhands.size());
				assertEquals(new BigDecimal(i == 1 ? "23" : "41"), onhands.iterator().next().getOnHandQuantity());
			}
		} finally {
			// Logout and stop run even after a failed assertion, so the next test can start its
			// own server.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
