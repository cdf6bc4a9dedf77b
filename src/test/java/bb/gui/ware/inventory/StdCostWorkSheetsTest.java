/*
 * Runs a change standard cost work sheet and a roll-up BOM work sheet through
 * AccountingServerActionManager, against a server started on port 0, after logging in as admin.
 * Part A1 starts with a standard cost of 4 and has a bill of the same number and type, which the
 * roll-up sheet lists. The change sheet is added, given one item with a new cost of 10, committed,
 * and its variance carried to a GL entry. A roll-up sheet dated a day ahead stays WAITING, while
 * one dated now lists the bill, reads FINISHED and is committed. Each step reads a sheet back by
 * the Long key its add method returned.
 */
package bb.gui.ware.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BillPK;
import bb.common.BillVO;
import bb.common.ChangeStdCostWorkSheetItemPK;
import bb.common.ChangeStdCostWorkSheetItemVO;
import bb.common.ChangeStdCostWorkSheetVO;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.RollUpBomStdCostWorkSheetItemVO;
import bb.common.RollUpBomStdCostWorkSheetVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WorkOrderServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

/**
 * A change worksheet starts OPEN, created by the user, takes items (listed whatever other
 * worksheets are stored, which it counts) and is committed, setting its parts' standard costs, its
 * variance carried over to a GL entry; a roll-up
 * worksheet starts WAITING with the BOMs as its items, is FINISHED once its start date has come,
 * and is committed.
 */
public class StdCostWorkSheetsTest {

	/**
	 * The 60-second timeout turns a server call that never returns into a failure.
	 */
	@Test(timeout = 60000)
	public void worksheetsTakeItemsAndAreCommitted() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			PartVO part = new PartVO();
			part.setPk(new PartPK("A1", "P/A"));
			part.setDescription("frame");
			part.setPartInventory(new PartInventoryVO());
			part.getPartInventory().setStandardCost(new BigDecimal("4"));
			EngServerActionManager.getInstance().addPart(part);
			BillVO bill = new BillVO();
			bill.setPk(new BillPK("A1", "P/A"));
			EngServerActionManager.getInstance().addBill(bill);

			// a WO worksheet stored beside them (whose key is a workSheetNumber) narrows no item away
			WorkOrderServerActionManager.getInstance().addWorkOrderWorkSheet();
			Long change = accounting.addChangeStdCostWorkSheet(new ChangeStdCostWorkSheetVO());
			ChangeStdCostWorkSheetVO sheet = accounting.getChangeStdCostWorkSheet(change);
			// Status and creator are joined so a single assertion checks both: a new sheet is OPEN
			// and created by the logged-in admin.
			assertEquals("OPEN admin", sheet.getStatus() + " " + sheet.getCreatedBy());
			ChangeStdCostWorkSheetItemPK pk = new ChangeStdCostWorkSheetItemPK();
			// setIi takes the sheet's key from addChangeStdCostWorkSheet, which ties the item to
			// this sheet; number and type pick part A1.
			pk.setIi(change);
			pk.setPartNumber("A1");
			pk.setPartType("P/A");
			ChangeStdCostWorkSheetItemVO item = new ChangeStdCostWorkSheetItemVO();
			item.setPk(pk);
			item.setNewStdCost(BigDecimal.TEN);
			accounting.addChangeStdCostWorkSheetItem(item);
			assertEquals(1, accounting.getChangeStdCostWorkSheetItemCount(change));
			// Committing is what moves the new cost of 10 onto the part, so the cost check below
			// must follow it.
			accounting.commitChangeStdCostWorkSheet(change);
			ChangeStdCostWorkSheetVO committed = accounting.getChangeStdCostWorkSheet(change);
			assertEquals("COMMITTED 1", committed.getStatus() + " " + committed.getItemCount());
			// A1's standard cost is now 10, up from 4; compareTo passes whatever the scale.
			assertEquals(0, BigDecimal.TEN.compareTo(EngServerActionManager.getInstance().getPartInventoryByPk(new PartPK("A1", "P/A")).getStandardCost()));
			// its over-carrying variance makes a GL entry, which opens
			assertEquals("GL26001", accounting.getGeneralLedgerByPk(accounting.overCarryingChangeStdCostWorkSheet(change)).getTransactionNumber());

			RollUpBomStdCostWorkSheetVO later = new RollUpBomStdCostWorkSheetVO();
			// 86400000 ms is one day, so this sheet's start date lies ahead and it must still read
			// WAITING.
			later.setStartDate(new Date(System.currentTimeMillis() + 86400000L));
			assertEquals("WAITING", accounting.getRollUpBomStdCostWorkSheet(accounting.addRollUpBomStdCostWorkSheet(later)).getStatus());
			RollUpBomStdCostWorkSheetVO now = new RollUpBomStdCostWorkSheetVO();
			// new Date() is the current moment, so by the time the status is read the start date
			// has come.
			now.setStartDate(new Date());
			Long rollUp = accounting.addRollUpBomStdCostWorkSheet(now);
			// The first item carries A1's bill number and the part's description, frame.
			RollUpBomStdCostWorkSheetItemVO rolled = accounting.findRollUpBomStdCostWorkSheetItem(rollUp, 0, 30).iterator().next();
			assertEquals("A1 frame", rolled.getPk().getBillNumber() + " " + rolled.getDescription());
			assertEquals(1, accounting.getRollUpBomStdCostWorkSheetItemCount(rollUp));
			assertEquals("FINISHED", accounting.getRollUpBomStdCostWorkSheet(rollUp).getStatus());
			accounting.commitRollUpBomStdCostWorkSheet(rollUp);
			// The sheet is fetched twice so one assertion reads both status and committer:
			// COMMITTED by admin.
			assertEquals("COMMITTED admin", accounting.getRollUpBomStdCostWorkSheet(rollUp).getStatus() + " "
					+ accounting.getRollUpBomStdCostWorkSheet(rollUp).getCommittedBy());
		} finally {
			// Logout and server stop run in finally, so they happen even when an assertion fails.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
