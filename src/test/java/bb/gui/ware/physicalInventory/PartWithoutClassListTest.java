package bb.gui.ware.physicalInventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import bb.common.BB2Login;
import bb.common.CycleCountListResult;
import bb.common.PartClassInfoResult;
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
import bb.gui.ware.physicalInventory.cyclecount.PartClassComboBox;
import bb.gui.ware.physicalInventory.cyclecount.PartClassInfoListUI;
import bb.gui.ware.physicalInventory.cyclecount.PartWithoutClassListUI;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import javax.swing.JTextField;
import org.junit.Test;

public class PartWithoutClassListTest {

	@Test
	public void aPartListedWithoutClassTakesTheClassSetAndIsCountedWithIt() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			// parts P7 (as Engineering adds it, no inventory record), P8 and P9 (inventory set up),
			// with 5 at A1 each
			for (int i = 7; i <= 9; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK("P" + i, "RAW"));
				if (i > 7) {
					PartInventoryVO inventory = new PartInventoryVO();
					inventory.setPk(part.getPk());
					part.setPartInventory(inventory);
				}
				EngServerActionManager.getInstance().addPart(part);
				PartWithOnhandsVO onhands = new PartWithOnhandsVO();
				Field pk = PartWithOnhandsVO.class.getDeclaredField("pk");
				pk.setAccessible(true);
				pk.set(onhands, part.getPk());
				PartOnhandVO onhand = new PartOnhandVO();
				onhand.setPk(new PartOnhandPK("P" + i, "RAW", "A1"));
				onhand.setOnHandQuantity(new BigDecimal("5"));
				onhands.getOnHandLocations().add(onhand);
				EngServerActionManager.getInstance().updatePartWithOnhands(onhands);
			}
			PartClassVO partClass = new PartClassVO();
			partClass.setId("C");
			warehouse.addPartClass(partClass);
			// the class box opens on its blank entry, not on class C
			assertEquals("", new PartClassComboBox().getSelectedItem());

			// the parts without class list the parts with their keys, which the set-class action
			// sends (P8 checked); a count taken for class C then counts P8 alone
			HashSet<PartPK> set = new HashSet<PartPK>();
			for (PartClassInfoResult row : warehouse.findPartWithoutClassInfoResult("", "", "", "", 0, Integer.MAX_VALUE)) {
				set.add(row.getPart().getPartPk());
			}
			assertEquals(new HashSet<PartPK>(Arrays.asList(new PartPK("P7", "RAW"), new PartPK("P8", "RAW"), new PartPK("P9", "RAW"))), set);
			set.remove(new PartPK("P7", "RAW"));
			set.remove(new PartPK("P9", "RAW"));
			warehouse.updatePartPartClass(set, "C");
			// P8 then leaves the list and its count
			PartWithoutClassListUI list = (PartWithoutClassListUI) new PhysicalInventoryHomePageSearchPartWithoutClassInfo().getSearchResultUI();
			assertEquals(2, list.queryFromServer(0, Integer.MAX_VALUE).size());
			assertEquals(2, list.getTotalCount());
			CycleCountAddPane take = new CycleCountAddPane();
			take.txtPartClass.setSelectedItem("C");
			assertTrue(take.add());
			List<CycleCountListResult> counts = warehouse.findCommitCycleCountListResults(1, false, 0, Integer.MAX_VALUE);
			assertEquals(1, counts.size());
			assertEquals("P8", counts.get(0).getPartNumber());
			// and Look Up Work Sheet shows worksheet 1 with its row
			CycleCountHomePageLookUpWorkSheet lookUp = new CycleCountHomePageLookUpWorkSheet();
			((JTextField) lookUp.getComponentOne()).setText("1");
			assertEquals(1, ((CycleCountWorkSheetUI) lookUp.getSearchResultUI()).table.getRowCount());
			// the list narrows by part type and number, and P7 (no inventory) leaves it once classed
			assertEquals(0, warehouse.getPartWithoutClassInfoResultCount("", "", "FG", ""));
			assertEquals(1, warehouse.findPartWithoutClassInfoResult("P9", "", "RAW", "", 0, Integer.MAX_VALUE).size());
			warehouse.updatePartPartClass(new HashSet<PartPK>(Arrays.asList(new PartPK("P7", "RAW"))), "C");
			assertEquals(1, list.getTotalCount());
			// Search Part Class Info shows each part's class and narrows by it (P7 and P8 in C, P9 in D)
			warehouse.updatePartPartClass(new HashSet<PartPK>(Arrays.asList(new PartPK("P9", "RAW"))), "D");
			PhysicalInventoryHomePageSearchPartClassInfo search = new PhysicalInventoryHomePageSearchPartClassInfo();
			((PartClassComboBox) search.getInputComponent(2)).setSelectedItem("C");
			PartClassInfoListUI classes = (PartClassInfoListUI) search.getSearchResultUI();
			// as the search button gives the list the values searched for
			for (int i = 0; i < 3; i++) {
				classes.setValue(i, search.getValue(i));
			}
			set.clear();
			for (Object row : classes.queryFromServer(0, Integer.MAX_VALUE)) {
				assertEquals("C", ((PartClassInfoResult) row).getPartClass());
				set.add(((PartClassInfoResult) row).getPart().getPartPk());
			}
			assertEquals(new HashSet<PartPK>(Arrays.asList(new PartPK("P7", "RAW"), new PartPK("P8", "RAW"))), set);
			assertEquals(2, classes.getTotalCount());
			assertEquals("D", warehouse.findPartClassInfoResult("P9", "", "", 0, Integer.MAX_VALUE).iterator().next().getPartClass());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
