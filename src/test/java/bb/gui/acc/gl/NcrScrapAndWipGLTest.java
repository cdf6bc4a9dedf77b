/*
 * Runs two flows against a local server. Two parts are given a standard cost of 2.50 and ten on
 * hand in one bin. Scrapping four of one part through an NCR must post a debit of 10.00 to the
 * debit account sent. Issuing three of that part to a work order item must then produce one WIP
 * row and WIP totals of 7.50, both by period and by vendor ID. It must also produce a period GL
 * entry with a debit of 7.50, whose WIP detail leads back to the part.
 */
package bb.gui.acc.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountDebitVO;
import bb.common.BB2Login;
import bb.common.IssueItemAgent;
import bb.common.IssueItemDetailAgent;
import bb.common.NcrScrapAgent;
import bb.common.NonConformanceReportVO;
import bb.common.PartInventoryVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.common.WorkOrderItemInWipListResult;
import bb.common.WorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.QualityServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;

/**
 * NCR scrap makes the GL entry of the quantity scrapped at the part's cost on the accounts sent;
 * the WIP list lists the parts issued to a WO item not yet received, as do the parts in WIP by the
 * WO's vendor ID with their total, and its month's GL entry is made of their total (not a new work
 * order), its WIP details those parts.
 */
public class NcrScrapAndWipGLTest {

	@Test(timeout = 60000)
	public void scrapAndWipMakeEntriesThatOpen() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			// GB1 is the part that is scrapped and issued; AS1 is the part the work order item is
			// for.
			for (String number : new String[] { "GB1", "AS1" }) {
				PartVO part = new PartVO();
				part.setPk(new PartPK(number, "PA"));
				PartInventoryVO inventory = new PartInventoryVO();
				inventory.setStandardCost(new BigDecimal("2.50"));
				part.setPartInventory(inventory);
				eng.addPart(part);
				// On-hand stock is added after the part exists: its on-hand record is read, a BIN1
				// location holding 10 is added, and the record is saved.
				PartWithOnhandsVO onhands = eng.getPartWithOnhands(part.getPk());
				PartOnhandVO stock = new PartOnhandVO();
				stock.setPk(new PartOnhandPK(number, "PA", "BIN1"));
				stock.setOnHandQuantity(BigDecimal.TEN);
				onhands.getOnHandLocations().add(stock);
				eng.updatePartWithOnhands(onhands);
			}
			NonConformanceReportVO ncr = new NonConformanceReportVO();
			ncr.setPartNumber("GB1");
			ncr.setPartType("PA");
			NcrScrapAgent scrap = new NcrScrapAgent();
			scrap.setNcrNumber(QualityServerActionManager.getInstance().addNCR(ncr));
			// 4 at a standard cost of 2.50 gives 10.00.
			scrap.setQty(new BigDecimal("4.0000"));
			scrap.setDebitText("6500");
			scrap.setCreditText("1400");
			// makeNcrScrapGl returns the new entry's number, which is read back to get its first
			// debit line.
			AccountDebitVO debit = (AccountDebitVO) accounting.getGeneralLedgerByPk(QualityServerActionManager.getInstance().makeNcrScrapGl(scrap)).getAccountDebit().iterator().next();
			// in cents, as the GL screen's cells show it
			assertEquals("6500 10.00", debit.getAccountNumber() + " " + debit.getDebit().toPlainString());

			WorkOrderServerActionManager wo = WorkOrderServerActionManager.getInstance();
			// V1 is the work order's vendor ID, which the vendor filter below matches.
			String number = wo.addWorkOrder("V1");
			WorkOrderVO order = wo.getWorkOrderByWo(number);
			// Item 001, for ten of AS1, is added to the order and saved before any parts are
			// issued to it.
			order.getWorkOrderItem().add(wo.initWorkOrderItemForPart(number, "001", new PartPK("AS1", "PA"), BigDecimal.TEN));
			wo.updateWorkOrder(order);
			IssueItemAgent agent = new IssueItemAgent();
			agent.setPartPk(new PartPK("GB1", "PA"));
			// The issue targets the order's single item by the key read back after the update.
			agent.setWorkOrderItemPk(((bb.common.WorkOrderItemVO) wo.getWorkOrderByWo(number).getWorkOrderItem().iterator().next()).getPk());
			IssueItemDetailAgent detail = new IssueItemDetailAgent();
			detail.setLocate("BIN1");
			detail.setIssuedQty(new BigDecimal("3"));
			HashSet<IssueItemDetailAgent> details = new HashSet<IssueItemDetailAgent>();
			details.add(detail);
			agent.setIssueItemDetails(details);
			agent.refresh(2);
			ArrayList<IssueItemAgent> agents = new ArrayList<IssueItemAgent>();
			agents.add(agent);
			WarehouseServerActionManager.getInstance().issuePartsToWorkOrder(agents);
			// Parts issued to an item not yet received: one row, GB1, with 3 issued.
			ArrayList<WorkOrderItemInWipListResult> rows = new ArrayList<WorkOrderItemInWipListResult>(wo.findWorkOrderItemInWipList("DEC26", 0, 30));
			assertEquals(1, rows.size());
			assertEquals(number + " GB1 3", rows.get(0).getWorkOrderNumber() + " " + rows.get(0).getPartNumber() + " " + rows.get(0).getIssuedQty().intValue());
			// 3 issued at 2.50 gives 7.50 as the WIP total for the period.
			assertEquals(0, new BigDecimal("7.50").compareTo(wo.getWorkOrderItemPartInWipTotal("DEC26").getAvgAmount()));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			// The vendor filter finds the row for V1 and nothing for V2.
			assertEquals(1, warehouse.findPartInWipForIDListResultsByVendorID(number, "GB1", "PA", "V1", 0, 30).size());
			assertEquals(0, warehouse.findPartInWipForIDListResultsByVendorID(number, "GB1", "PA", "V2", 0, 30).size());
			// With the work order number and the filters empty or ALL, the total is still 7.50.
			assertEquals(0, new BigDecimal("7.50").compareTo(warehouse.getPartInWipForIDListResultsTotalByVendorID(number, "", "ALL", "").getStdTotalAmount()));
			// The period GL entry is built from the WIP total, so its first debit is 7.50, and its
			// detail list, looked up by the GL number, names GB1.
			String gl = accounting.makeWorkOrderInWipGlByMonth("DEC26");
			assertEquals(0, new BigDecimal("7.50").compareTo(((AccountDebitVO) accounting.getGeneralLedgerByPk(gl).getAccountDebit().iterator().next()).getDebit()));
			assertEquals("GB1", wo.findWoiDetailInWipByGlNumber(gl, null, null, 0, 30).iterator().next().getPartNumber());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
