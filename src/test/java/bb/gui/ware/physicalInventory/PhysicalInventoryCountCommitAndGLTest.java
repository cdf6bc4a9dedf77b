package bb.gui.ware.physicalInventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.AccountDebitVO;
import bb.common.BB2Login;
import bb.common.PartInventoryVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.common.PhysicalInventoryListResult;
import bb.common.PhysicalInventoryStatusVO;
import bb.common.TakeCycleCountAgent;
import bb.common.UpdatePhysicalInventoryAgent;
import bb.gui.ClientContext;
import bb.gui.acc.gl.PhysicalInventoryMakeGLUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.NumberTextField;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

import org.junit.Test;

/**
 * A physical inventory taken as its Add pane sends it keeps the number, description and user, with
 * a count line per part and location, with its part's cost, on the page that the look-up opens; the
 * counts sent are committed to the on hand, the Make GL window totals the loss once, also after a
 * refresh, and the GL of a loss debits the losses account sent.
 * A cycle count of the same sheet number taken first keeps its rows apart: the final commit
 * reads the physical sheet's own pages and the sheet is COMMITTED.
 */
public class PhysicalInventoryCountCommitAndGLTest {

	@Test(timeout = 60000)
	public void takesCountsCommitsAndPostsTheDifference() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			EngServerActionManager eng = EngServerActionManager.getInstance();
			for (int i = 1; i <= 2; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK("PI" + i, "PA"));
				part.setPartInventory(new PartInventoryVO());
				eng.addPart(part);
				// the cost set through the part's inventory, as the DWO part detail edit sets it
				PartInventoryVO inventory = eng.getPartInventoryByPk(part.getPk());
				inventory.setStandardCost(new BigDecimal("2.50"));
				inventory.setPartClass("A");
				eng.updatePartInventory(inventory);
				PartWithOnhandsVO onhands = eng.getPartWithOnhands(part.getPk());
				PartOnhandVO stock = new PartOnhandVO();
				stock.setPk(new PartOnhandPK("PI" + i, "PA", "BIN1"));
				stock.setOnHandQuantity(BigDecimal.TEN);
				onhands.getOnHandLocations().add(stock);
				eng.updatePartWithOnhands(onhands);
			}
			TakeCycleCountAgent cycle = new TakeCycleCountAgent();
			cycle.setPartClass("A");
			cycle.setWorkSheetNumber(Integer.valueOf(7));
			warehouse.takeInitCycleCount(cycle);
			warehouse.takeInitPhysicalInventory(7, "Year end", "LOCATION", false, false, false, false);
			PhysicalInventoryStatusVO sheet = warehouse.findPhysicalWorkSheetListResults(0, 30).iterator().next();
			assertEquals("7 Year end admin", sheet.getWorkSheetNumber() + " " + sheet.getDescription() + " " + sheet.getCreator());
			ArrayList<UpdatePhysicalInventoryAgent> counts = new ArrayList<UpdatePhysicalInventoryAgent>();
			for (Iterator it = ((ArrayList) warehouse.findPhysicalInventoryListResults(7, 1, 0, Integer.MAX_VALUE)).iterator(); it.hasNext();) {
				PhysicalInventoryListResult row = (PhysicalInventoryListResult) it.next();
				// the part's cost, its standard where it has no average, which the GL's total reads
				assertEquals(0, new BigDecimal("2.50").compareTo(row.getAvgCost()));
				UpdatePhysicalInventoryAgent count = new UpdatePhysicalInventoryAgent();
				count.setPk(row.getPk());
				count.setTagNumber(row.getTagNumber());
				count.setLocation(row.getLocation());
				count.setPhysicalCount(new BigDecimal(row.getPartNumber().equals("PI1") ? "12" : "7"));
				counts.add(count);
			}
			assertEquals(2, counts.size());
			// the look-up by worksheet and page opens only a page that holds lines
			assertTrue(warehouse.isPhysicalWorkSheetPageExist(7, 1));
			assertFalse(warehouse.isPhysicalWorkSheetPageExist(7, 2));
			// the pages that the final commit window commits
			assertEquals(1, warehouse.getPhysicalWorkSheetTotalPagesNumber(7));
			warehouse.updatePhysicalInventory(counts);
			warehouse.commitPhysicalInventory(7, 1);
			assertEquals(12, eng.getPartInventoryByPk(new PartPK("PI1", "PA")).getOnhand().intValue());
			assertEquals(7, eng.getPartInventoryByPk(new PartPK("PI2", "PA")).getOnhand().intValue());
			assertTrue(((ArrayList) warehouse.findCommitPhysicalInventoryListResults(7, true, 0, Integer.MAX_VALUE)).isEmpty());
			assertEquals("COMMITTED", warehouse.findPhysicalWorkSheetListResults(0, 30).iterator().next().getStatus());
			// the Make GL window of the page, as its look-up opens it, shows the difference once,
			// also after its refresh sets the page again
			PhysicalInventoryWorkSheetVO page = new PhysicalInventoryWorkSheetVO((ArrayList) warehouse.findPhysicalInventoryListResults(7, 1, "", null, "", null), 7);
			page.setPageNumber(Integer.valueOf(1));
			page.setPartNumber("");
			page.setLocation("");
			PhysicalInventoryMakeGLUI makeGL = new PhysicalInventoryMakeGLUI();
			makeGL.setVO(page);
			makeGL.setVO((PhysicalInventoryWorkSheetVO) makeGL.retrieveVO(null));
			Field shown = PhysicalInventoryMakeGLUI.class.getDeclaredField("txtTotal");
			shown.setAccessible(true);
			assertEquals(0, new BigDecimal("-2.50").compareTo(((NumberTextField) shown.get(makeGL)).getTextNumberZero()));
			String gl = warehouse.makePhysicalInventoryGL(new BigDecimal("-5"), new ArrayList(), "G", new String[] { "0", "1400" }, new String[] { "0", "6900" });
			AccountDebitVO debit = (AccountDebitVO) AccountingServerActionManager.getInstance().getGeneralLedgerByPk(gl).getAccountDebit().iterator().next();
			assertEquals("6900 5", debit.getAccountNumber() + " " + debit.getDebit().intValue());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
