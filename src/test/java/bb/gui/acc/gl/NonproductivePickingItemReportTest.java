/*
 * Drives one non-productive picking end to end against a stub server. Two parts are set up with a
 * standard cost and stock in BIN1, picking items are initialised from them, and a ShipperAgent
 * ships those items. The test then checks the issued list by shipment, the on hand, the month's
 * issued rows and their total, and a GL entry built from those rows. The month string is computed
 * once, so the zero-total precondition, the report and the GL entry all read the same month.
 * Logout and server stop sit in finally so the port is freed even when an assertion fails.
 */
package bb.gui.acc.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2DoubleCost;
import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.GeneralLedgerVO;
import bb.common.NonproductivePickingItemIssuedListResult;
import bb.common.NonproductivePickingItemVO;
import bb.common.NonproductivePickingVO;
import bb.common.PartInventoryVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.YearMonthManager;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;

/**
 * A non-productive picking's items are made by its init with their part's standard cost, shipped
 * (the on hand falls), listed by the shipment's number and in the month's NP item report with their total, and made into a GL entry that opens.
 */
public class NonproductivePickingItemReportTest {

	@Test(timeout = 60000)
	public void pickedItemsAreListedTotalledAndPosted() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			EngServerActionManager eng = EngServerActionManager.getInstance();
			String month = YearMonthManager.getYearMonth(new Date()).toUpperCase();
			// The month's total must start at zero, so the later total comes only from this test's
			// two issues.
			assertEquals(0, warehouse.getNonproductivePickingItemIssuedTotal(month).getStdAmount().signum());
			NonproductivePickingVO picking = warehouse.addNonproductivePicking(new NonproductivePickingVO());
			ShipperAgent agent = new ShipperAgent();
			agent.setOrderNumber(picking.getPickingNumber());
			// Part NPi gets quantity i at cost 2.50, so the issues total 1 × 2.50 + 2 × 2.50 =
			// 7.50.
			for (int i = 1; i <= 2; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK("NP" + i, "PA"));
				part.setDescription("NP part");
				part.setPartUnit("BOX");
				part.setPartInventory(new PartInventoryVO());
				eng.addPart(part);
				// its standard cost set through its inventory, as the DWO part detail edit sets it
				PartInventoryVO inventory = eng.getPartInventoryByPk(part.getPk());
				inventory.setStandardCost(new BigDecimal("2.50"));
				eng.updatePartInventory(inventory);
				PartWithOnhandsVO onhands = eng.getPartWithOnhands(part.getPk());
				PartOnhandVO stock = new PartOnhandVO();
				stock.setPk(new PartOnhandPK("NP" + i, "PA", "BIN1"));
				stock.setOnHandQuantity(new BigDecimal("20"));
				onhands.getOnHandLocations().add(stock);
				eng.updatePartWithOnhands(onhands);
				// The item takes its cost, description and unit from the part set up above, which
				// the next assertion checks.
				NonproductivePickingItemVO item = warehouse.InitNonproductivePickingItem(picking, new BB2Part(part.getPk(), "INVENTORY"), new BigDecimal(i));
				assertEquals(i + " 2.50 NP part BOX", item.getQuantity().intValue() + " " + item.getStdCost() + " " + item.getDescription() + " " + item.getUnit());
				// The item number "00i" is the key the shipper line at the same index names, tying
				// each shipped line to its picking item.
				item.getPk().setPickingItemNumber("00" + i);
				picking.getPickingItems().add(item);
				ShipperItemAgent shipped = new ShipperItemAgent();
				shipped.setItemNumber("00" + i);
				ShipperItemDetailAgent from = new ShipperItemDetailAgent();
				from.setLocate("BIN1");
				// Shipping exactly the quantity picked leaves nothing open, which the empty
				// shipping result below relies on.
				from.setShippedQty(new BigDecimal(i));
				shipped.getShipperItemDetails().add(from);
				agent.getItems().add(shipped);
			}
			// The picking is saved with its items before the shipper is made, since the agent's
			// lines refer to those item numbers.
			warehouse.updateNonproductivePicking(picking);
			agent.refresh();
			// The shipment number is returned as an int and matched as text in the issued-items
			// search.
			int shipment = warehouse.makeNonproductivePickingShipper(agent);
			// the parts-issued list that the shipment opens lists its issues by the number answered
			assertEquals(2, warehouse.findNonproductivePickingIssuedItems(null, null, "", picking.getPickingNumber(), "", "", "ALL", "", "" + shipment, null, "", "", 0, 30).size());
			// NP2 started with 20 in BIN1 and shipped 2, leaving 18.
			assertEquals(18, eng.getPartInventoryByPk(new PartPK("NP2", "PA")).getOnhand().intValue());
			// shipped in full: its shipping offers nothing more
			assertEquals(0, warehouse.getNonproductivePickingShippingResult(picking.getPickingNumber()).getShippingItems().size());
			ArrayList<NonproductivePickingItemIssuedListResult> rows = new ArrayList<NonproductivePickingItemIssuedListResult>(
					warehouse.findNonproductivePickingItemIssuedList(month, Integer.MIN_VALUE, Integer.MAX_VALUE));
			assertEquals(2, rows.size());
			// the items have no description of their own: their part's
			assertEquals("NP part", rows.get(0).getPartDesc());
			BB2DoubleCost total = warehouse.getNonproductivePickingItemIssuedTotal(month);
			// compareTo is used so that 7.5 and 7.50 compare equal whatever scale the server
			// returns.
			assertEquals(0, new BigDecimal("7.50").compareTo(total.getAvgAmount()));
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			// The number of the new entry is read back to inspect its debit lines.
			GeneralLedgerVO entry = accounting.getGeneralLedgerByPk(accounting.makeNonproductivePickingGl("6100", month, rows, "G"));
			assertEquals(1, entry.getAccountDebit().size());
			// made into that entry, the issues are no longer offered
			assertEquals(0, warehouse.findNonproductivePickingItemIssuedList(month, Integer.MIN_VALUE, Integer.MAX_VALUE).size());
		} finally {
			// Logout runs before the server stops, while it can still answer.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
