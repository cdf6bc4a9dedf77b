/*
 * Runs a physical inventory count against a stub HTTP server. Two parts get stock at BIN1,
 * worksheet 9 is taken, and each line on page 1 gets a count through a table node. The counts are
 * sent keyed by line, and page 1 is committed. The test then checks each part's on hand and the
 * adjustment records that the commit leaves.
 */
package bb.gui.ware.physicalInventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.InventoryAdjustmentListResult;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.common.PhysicalInventoryListResult;
import bb.common.UpdatePhysicalInventoryAgent;
import bb.gui.ClientContext;
import bb.gui.base.BB2Node;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.Iterator;

import org.junit.Test;

/**
 * The counts typed into the count table's cells of two lines of one page reach their lines and,
 * sent keyed by each line's key as the count screen sends them, are committed to the on hand, and
 * listed as its adjustments.
 */
public class PhysicalInventoryCountTableTest {

	@Test(timeout = 60000)
	public void sendsTheCountTypedForEachLine() throws Exception {
		// Port 0 lets the system choose a free port, and the client context is pointed at that
		// port; the login has to succeed before any manager call.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			EngServerActionManager eng = EngServerActionManager.getInstance();
			// With i=5 the part is PI-5 with 10 at BIN1, and with i=6 it is PI-6 with 4; both are
			// later counted at a different figure, so each line produces an adjustment.
			for (int i = 5; i <= 6; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK("PI-" + i, "PA"));
				eng.addPart(part);
				// The part's on hand record is read back after addPart, so BIN1 is added to the
				// record that the server holds.
				PartWithOnhandsVO onhands = eng.getPartWithOnhands(part.getPk());
				PartOnhandVO stock = new PartOnhandVO();
				stock.setPk(new PartOnhandPK("PI-" + i, "PA", "BIN1"));
				stock.setOnHandQuantity(new BigDecimal(i == 5 ? "10" : "4"));
				onhands.getOnHandLocations().add(stock);
				eng.updatePartWithOnhands(onhands);
			}
			// Worksheet 9 is taken only after the stock exists, because its lines, read from page
			// 1 below, come from that stock.
			warehouse.takeInitPhysicalInventory(9, "Year end", "LOCATION", false, false, false, false);
			HashMap agents = new HashMap();
			for (Iterator it = ((ArrayList) warehouse.findPhysicalInventoryListResults(9, 1, 0, Integer.MAX_VALUE)).iterator(); it.hasNext();) {
				PhysicalInventoryListResult row = (PhysicalInventoryListResult) it.next();
				BB2Node node = new BB2Node();
				node.setUserObject(row);
				// PI-5 is counted 8 and PI-6 is counted 7, placed on the node under the client
				// property that a typed count cell uses.
				node.putClientProperty("bb2.newOnhand", new BigDecimal(row.getPartNumber().equals("PI-5") ? "8" : "7"));
				UpdatePhysicalInventoryAgent count = new UpdatePhysicalInventoryAgent();
				count.setPk(row.getPk());
				count.setTagNumber(row.getTagNumber());
				count.setLocation(row.getNewLocation());
				// The count sent is whatever the row reports as its new on hand once its node
				// holds the typed value.
				count.setPhysicalCount(row.getNewOnhand());
				// Keying by the line's key means only one agent per line is sent, even if a line
				// were listed twice.
				agents.put(row.getPk(), count);
			}
			warehouse.updatePhysicalInventory(new ArrayList(agents.values()));
			// Committing page 1 applies the counts, so PI-5 goes from 10 to 8 and PI-6 from 4 to
			// 7.
			warehouse.commitPhysicalInventory(9, 1);
			assertEquals(8, eng.getPartInventoryByPk(new PartPK("PI-5", "PA")).getOnhand().intValue());
			assertEquals(7, eng.getPartInventoryByPk(new PartPK("PI-6", "PA")).getOnhand().intValue());
			InventoryAdjustmentListResult adjusted = warehouse.findInventoryAdjustmentRecords("PI-5", "ALL", "", "", null, null, 0, 30).iterator().next();
			// With blank filters and ALL, the adjustment count is 2, one for each committed line.
			assertEquals("10 8 2", adjusted.getOldOnhandQty() + " " + adjusted.getNewOnhandQty() + " " + warehouse.getInventoryAdjustmentRecordsCount("", "ALL", "", "", null, null));
			// counted today, shown as the other lists show a date; a range of today keeps it
			assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(new Date()) + " 2", adjusted.getCountedDate() + " " + warehouse.getInventoryAdjustmentRecordsCount("", "ALL", "", "", new Date(), new Date()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
