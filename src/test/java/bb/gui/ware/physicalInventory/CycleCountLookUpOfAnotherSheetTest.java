package bb.gui.ware.physicalInventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartClassVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * On a cycle count work sheet with no pages, Look Up of page 1 of another sheet opens that page.
 */
public class CycleCountLookUpOfAnotherSheetTest {

	@Test(timeout = 60000)
	public void aPageOfAnotherSheetIsLookedUpOnThatSheet() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			String[] classes = { "B", "A" };
			for (int i = 0; i < classes.length; i++) {
				PartClassVO partClass = new PartClassVO();
				partClass.setId(classes[i]);
				warehouse.addPartClass(partClass);
			}
			// P1 of class A with 10 at BIN1
			CountScreenEditsReachTheServerTest.part("P1");
			// sheet 1 of class B: no rows, no pages; sheet 2 of class A: one row on page 1
			for (int i = 0; i < classes.length; i++) {
				CycleCountAddPane take = new CycleCountAddPane();
				take.txtPartClass.setSelectedItem(classes[i]);
				assertTrue(take.add());
			}

			// sheet 1 shown as CycleCountActionManager.showCycleCountDetailUI opens it, then work sheet 2,
			// page 1 and Look Up
			CycleCountWorkSheetUI sheet = new CycleCountWorkSheetUI();
			sheet.setVO(new CycleCountWorkSheetVO(warehouse.findCycleCountListResults(1, 1, 0, Integer.MAX_VALUE), 1, 1,
					warehouse.getCycleWorkSheetTotalPagesNumber(1)));
			sheet.txtWorkSheetNumber.setText("2");
			sheet.txtPageNumber.setText("1");
			Field lookUp = CycleCountWorkSheetUI.class.getDeclaredField("btnLookup");
			lookUp.setAccessible(true);
			((JButton) lookUp.get(sheet)).doClick();
			assertEquals(2, sheet.workSheetNumber);
			assertEquals(1, sheet.table.getRowCount());
			// the focus that setVO asks for later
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
