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
import bb.common.WorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.base.BB2Node;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * A work sheet holds only its own rows: none for a sheet of a class whose parts hold no stock
 * (though work-order items of them are stored), and Look Up Work Sheet lists for a sheet of a
 * stocked class one row for each location of its parts.
 */
public class CycleCountWorkSheetOwnRowsTest {

	@Test
	public void aWorkSheetListsOnlyItsOwnRows() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			String[] classes = { "A", "B" };
			for (int i = 0; i < classes.length; i++) {
				PartClassVO partClass = new PartClassVO();
				partClass.setId(classes[i]);
				warehouse.addPartClass(partClass);
			}
			// P1 of class A with 10 at L1 and 20 at L2; P2 of class B with none
			for (int i = 1; i <= 2; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK("P" + i, "PA"));
				PartInventoryVO inventory = new PartInventoryVO();
				inventory.setPk(part.getPk());
				inventory.setPartClass(classes[i - 1]);
				part.setPartInventory(inventory);
				EngServerActionManager.getInstance().addPart(part);
			}
			PartWithOnhandsVO onhands = new PartWithOnhandsVO();
			Field pk = PartWithOnhandsVO.class.getDeclaredField("pk");
			pk.setAccessible(true);
			pk.set(onhands, new PartPK("P1", "PA"));
			for (int l = 1; l <= 2; l++) {
				PartOnhandVO onhand = new PartOnhandVO();
				onhand.setPk(new PartOnhandPK("P1", "PA", "L" + l));
				onhand.setOnHandQuantity(new BigDecimal(10 * l));
				onhands.getOnHandLocations().add(onhand);
			}
			EngServerActionManager.getInstance().updatePartWithOnhands(onhands);
			WorkOrderServerActionManager wo = WorkOrderServerActionManager.getInstance();
			String woNumber = wo.addWorkOrder("C1");
			WorkOrderVO order = wo.getWorkOrderByWo(woNumber);
			order.getWorkOrderItem().add(wo.initWorkOrderItemForPart(woNumber, "001", new PartPK("P2", "PA"), new BigDecimal("5")));
			wo.updateWorkOrder(order);

			// sheet 1 of class B, as Take New Cycle Count adds it: no rows; then sheet 2 of class A
			CycleCountAddPane take = new CycleCountAddPane();
			take.txtPartClass.setSelectedItem("B");
			assertTrue(take.add());
			// a sheet with no rows has no page 1, which Look Up Work Sheet refuses
			assertTrue(warehouse.findCycleCountListResults(1, 1, 0, Integer.MAX_VALUE).isEmpty());
			take = new CycleCountAddPane();
			take.txtPartClass.setSelectedItem("A");
			assertTrue(take.add());
			assertTrue(warehouse.findCycleCountListResults(1, 1, 0, Integer.MAX_VALUE).isEmpty());
			CycleCountWorkSheetUI sheet = lookUp(2);
			assertEquals(2, sheet.table.getRowCount());
			for (int r = 0; r < 2; r++) {
				CycleCountListResult row = (CycleCountListResult) ((BB2Node) sheet.table.getElementByRowIndex(r)).getUserObject();
				assertEquals("P1", row.getPartNumber());
				assertEquals(new BigDecimal(row.getLocation().equals("L1") ? "10" : "20"), row.getSystemOnhand());
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	// Look Up Work Sheet of that sheet, page 1
	private static CycleCountWorkSheetUI lookUp(int workSheet) throws Exception {
		CycleCountHomePageLookUpWorkSheet lookUp = new CycleCountHomePageLookUpWorkSheet();
		((JTextField) lookUp.getComponentOne()).setText(String.valueOf(workSheet));
		return (CycleCountWorkSheetUI) lookUp.getSearchResultUI();
	}
}
