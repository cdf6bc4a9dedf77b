/*
 * Sets up two part classes, one counted per Day and one per Week, and three parts that each have
 * on hand at two locations. It then runs the Inventory home page's cycle count search through its
 * list UI. Selecting index 0 of the search's combo box takes the per-day choice. The result UI's
 * queryFromServer and getTotalCount must both report P1 and P2, in that order, each from INVENTORY
 * with 30 on hand.
 */
package bb.gui.ware.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.InventoryCycleResult;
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
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComboBox;

import org.junit.Test;

/**
 * The cycle count work sheet by period lists the parts of the classes counted per that period,
 * each with its part and its total on hand, with a count that agrees.
 */
public class InventoryCycleCountDueTest {

	@Test
	public void thePartsOfAClassCountedPerDayAreListedWithTheirOnHand() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// Each class's id and period unit are the same word, with a period of 1, so the class
			// ids double as the unit names.
			String[] units = { "Day", "Week" };
			for (int i = 0; i < units.length; i++) {
				PartClassVO partClass = new PartClassVO();
				partClass.setId(units[i]);
				partClass.setPeriod(Integer.valueOf(1));
				partClass.setPeriodUnit(units[i]);
				WarehouseServerActionManager.getInstance().addPartClass(partClass);
			}
			// P1 and P2 counted per day, P3 per week; each with 10 at L1 and 20 at L2
			for (int i = 1; i <= 3; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK("P" + i, "PA"));
				PartInventoryVO inventory = new PartInventoryVO();
				inventory.setPk(part.getPk());
				// i / 3 is integer division: i = 1 and 2 give 0, the Day class, and i = 3 gives 1,
				// the Week class.
				inventory.setPartClass(units[i / 3]);
				part.setPartInventory(inventory);
				EngServerActionManager.getInstance().addPart(part);
				PartWithOnhandsVO onhands = new PartWithOnhandsVO();
				// The pk field is set by reflection; a rename of that field would make
				// getDeclaredField throw NoSuchFieldException.
				Field pk = PartWithOnhandsVO.class.getDeclaredField("pk");
				pk.setAccessible(true);
				pk.set(onhands, part.getPk());
				for (int l = 1; l <= 2; l++) {
					PartOnhandVO onhand = new PartOnhandVO();
					onhand.setPk(new PartOnhandPK("P" + i, "PA", "L" + l));
					// 10 * l puts 10 at L1 and 20 at L2, so each part totals 30, the figure every
					// listed row must show.
					onhand.setOnHandQuantity(new BigDecimal(10 * l));
					onhands.getOnHandLocations().add(onhand);
				}
				EngServerActionManager.getInstance().updatePartWithOnhands(onhands);
			}

			// PER DAY, as the Inventory home's cycle count box offers it first
			InventoryHomePageCycleCount search = new InventoryHomePageCycleCount();
			((JComboBox) search.getComponent()).setSelectedIndex(0);
			// The per-day choice is made before the result UI is requested.
			InventoryCycleCountListUI ui = (InventoryCycleCountListUI) search.getSearchResultUI();
			// The first page of 30 holds every row here, so its size can be compared with the
			// total count.
			Collection rows = ui.queryFromServer(0, 30);
			assertEquals(2, rows.size());
			assertEquals(2, ui.getTotalCount());
			// i counts rows from 1, so the rows must come back as P1 then P2, and P3 of the Week
			// class must be absent.
			int i = 1;
			for (Iterator it = rows.iterator(); it.hasNext(); i++) {
				InventoryCycleResult row = (InventoryCycleResult) it.next();
				assertEquals("P" + i, row.getPart().getPartNumber());
				assertEquals("INVENTORY", row.getPart().getPartFrom());
				// compareTo is used so that a total of 30 in any scale passes.
				assertEquals(0, new BigDecimal("30").compareTo(row.getTotOnhand()));
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
