/*
 * Checks what the client's server action managers return for on-hand stock, open purchase and
 * sales order items, and MRP, all run against a stub HTTP server started fresh for each test. The
 * setup signs in and imports on-hand rows in two steps, staging the rows and then committing them,
 * so every test starts from P1 with 10 at A1 and 5 at B1 (15 in all) and P2 with 7 at B1. Each
 * test then reads figures back through a different lookup, and some write further data (orders, a
 * location split, a part class, a minimum) and check that later lookups reflect it.
 */
package bb.gui.ware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.BB2PartTotalOndemandDetailResult;
import bb.common.BB2PartTotalOnhandDetailResult;
import bb.common.BB2PartTotalOnorderDetailResult;
import bb.common.MrpItemResult;
import bb.common.MrpReportAgent;
import bb.common.PartInventoryVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandResult;
import bb.common.PartOnhandVO;
import bb.common.PartOnhandWithAverageCostResult;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithInventoryInfoListResult;
import bb.common.PartWithOnhandsVO;
import bb.common.PurchaseOrderOnOrderResult;
import bb.common.PurchaseOrderVO;
import bb.common.SalesOrderItemListResult;
import bb.common.SalesOrderOnDemandResult;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.base.BB2Node;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * What the on-hand lookups and MRP get from the server for parts whose inventory was imported.
 */
public class PartStockFromTheServerTest {

	/**
	 * Stub server started before and stopped after each test, so each test sees only the setup's
	 * data plus its own writes.
	 */
	private HttpServer server;

	@Before
	public void signInAndImportInventory() throws Exception {
		// Port 0 lets the system pick a free port, which is then read back from the bound address
		// so the client connects to this server.
		server = stubserver.Main.start(0);
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
		// Every later manager call goes through this session, so a failed login stops the test
		// here rather than in a confusing later call.
		assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
		// parts P1 and P2 as the part screen adds them, then P1 10 at A1 and 5 at B1, P2 7 at B1
		// as Company Setting > Import Data > Import Inventory sends them
		ArrayList rows = new ArrayList();
		// Each row is part number, location and on-hand quantity; P1's two rows give it 15 on hand
		// across two locations.
		String[][] stock = {{"P1", "A1", "10"}, {"P1", "B1", "5"}, {"P2", "B1", "7"}};
		for (int i = 0; i < stock.length; i++) {
			// Only the first two passes add a part, and the number comes from the loop index
			// rather than the stock row, so pass 0 adds P1 and pass 1 adds P2 while the third row
			// only adds stock to the existing P2.
			if (i < 2) {
				PartVO part = new PartVO();
				part.setPk(new PartPK("P" + (i + 1), "PA"));
				part.setPartInventory(new PartInventoryVO());
				EngServerActionManager.getInstance().addPart(part);
			}
			PartOnhandVO onhand = new PartOnhandVO();
			onhand.setPk(new PartOnhandPK(stock[i][0], "PA", stock[i][1]));
			onhand.setOnHandQuantity(new BigDecimal(stock[i][2]));
			PartOnhandWithAverageCostResult row = new PartOnhandWithAverageCostResult();
			row.setPartOnhandVo(onhand);
			rows.add(row);
		}
		// Rows are staged first and then committed by the second call; the committed on-hand
		// figures are what every test below reads.
		CompanySettingServerActionManager.getInstance().importTempInventory(rows);
		CompanySettingServerActionManager.getInstance().importInventory();
	}

	@After
	public void signOut() throws Exception {
		FacadeWrapper.getInstance().logout();
		server.stop(0);
	}

	@Test
	public void onHandIsLookedUpByPartAndByLocation() throws Exception {
		// P1 was imported at A1 and B1, so its part-with-on-hands record holds two location rows.
		assertEquals(2, EngServerActionManager.getInstance().getPartWithOnhands(new PartPK("P1", "PA")).getOnHandLocations().size());
		WarehouseServerActionManager manager = WarehouseServerActionManager.getInstance();
		// Searches by location A1 for the first 50 results; only P1 has stock at A1, so one row
		// comes back, and the count call must agree with it.
		Collection<PartOnhandResult> rows = manager.findPartOnhandResultsByLocate("A1", "", "ALL", "INVENTORY", true, false, 0, 50);
		assertEquals(1, rows.size());
		assertEquals(1, manager.getPartOnhandResultsCountByLocate("A1", "", "ALL", "INVENTORY", true));
		PartOnhandResult row = rows.iterator().next();
		assertEquals("P1", row.getPart().getPartNumber());
		assertEquals("[A1]", row.getLocates().keySet().toString());
		// The total is only A1's 10, not P1's overall 15, because the search was limited to that
		// location.
		assertEquals(new BigDecimal("10"), row.getTotalOnhand());
		// the on-hand update screen splits A1's 10 into A1 6 and C1 4 (UpdatePartOnHandUI.updateVO): each location once, 15 in all
		PartWithOnhandsVO split = EngServerActionManager.getInstance().getPartWithOnhands(new PartPK("P1", "PA"));
		// Lowers A1 from 10 to 6 in the fetched record; B1 stays at 5.
		for (Object o : split.getOnHandLocations()) {
			if ("A1".equals(((PartOnhandVO) o).getPk().getLocation())) {
				((PartOnhandVO) o).setOnHandQuantity(new BigDecimal("6"));
			}
		}
		PartOnhandVO c1 = new PartOnhandVO();
		c1.setPk(new PartOnhandPK("P1", "PA", "C1"));
		c1.setOnHandQuantity(new BigDecimal("4"));
		// Adding C1 with 4 keeps the part's total at 6 + 5 + 4 = 15 while giving it a third
		// location.
		split.getOnHandLocations().add(c1);
		EngServerActionManager.getInstance().updatePartWithOnhands(split);
		Collection<PartOnhandVO> located = manager.findPartOnhandByPk(new PartPK("P1", "PA"));
		assertEquals(3, located.size());
		BigDecimal total = BigDecimal.ZERO;
		for (PartOnhandVO onhand : located) {
			total = total.add(onhand.getOnHandQuantity());
		}
		// Checks the split neither dropped nor doubled stock: three rows summing to the original
		// 15.
		assertEquals(new BigDecimal("15"), total);
	}

	@Test
	public void mrpCountsOnHandOpenPurchaseAndSalesOrderItems() throws Exception {
		PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
		// Opens a purchase order for vendor V1 and adds item 1 for 4 of P1; the item only counts
		// once the order is saved by updatePurchaseOrder.
		PurchaseOrderVO po = purchasing.addPurchaseOrder("V1");
		po.getPurchaseOrderItem().add(purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "1", new PartPK("P1", "PA"),
				new BigDecimal("4")));
		purchasing.updatePurchaseOrder(po);
		SalesServerActionManager sales = SalesServerActionManager.getInstance();
		SalesOrderVO so = new SalesOrderVO();
		so.setCustomerId("C1");
		// The server returns the saved order, which is reassigned so the item below is built
		// against its order number.
		so = sales.addSalesOrder(so);
		so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false));
		sales.updateSalesOrder(so);
		// The same part's MRP is fetched by both overloads, and the loop asserts identical figures
		// from each: demand 3 from the SO, on hand 15 from the import, on order 4 from the PO.
		MrpItemResult[] results = {purchasing.getMrpItemResult(new PartPK("P1", "PA"), false, false),
				purchasing.getMrpItemResult(new PartPK("P1", "PA"), new MrpReportAgent())};
		for (int i = 0; i < results.length; i++) {
			assertEquals(new BigDecimal("3"), results[i].getOnDemandQty());
			assertEquals(new BigDecimal("15"), results[i].getPartInventory().getOnhand());
			assertEquals(new BigDecimal("4"), results[i].getPartInventory().getOnOrderQty());
			assertEquals(new BigDecimal("3"), results[i].getPartInventory().getOnDemandQty());
		}
		// the on-order and on-demand lookups and single MRP list the PO and SO items behind those figures
		WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
		BB2PartTotalOnorderDetailResult onOrder = warehouse.getTotalOnorderDetail(new BB2Part("P1", "PA", ""));
		BB2PartTotalOndemandDetailResult onDemand = warehouse.getTotalOndemandDetail(new BB2Part("P1", "PA", ""));
		// The detail lookups give the same totals as MRP, 4 on order and 3 on demand.
		assertEquals(new BigDecimal("4"), onOrder.getTotalOnorder());
		assertEquals(new BigDecimal("3"), onDemand.getTotalOndemand());
		PurchaseOrderOnOrderResult poRow = (PurchaseOrderOnOrderResult) results[0].getPoOnOrderList().get(0);
		// The on-order row is matched to the saved PO's number and to P1 in one string, so a
		// mismatch shows both parts.
		assertEquals(po.getPurchaseOrderNumber() + " P1", poRow.getPurchaseOrderItemPk().getPurchaseOrderNumber() + " " + poRow.getPartPk().getPartNumber());
		// its arrival date, as MRP's on-order table by PO reads it (bb2.arriveDate): the item's
		BB2Node poNode = new BB2Node();
		poNode.setUserObject(poRow);
		// Wrapping the row in a tree node exposes its arrival date as a client property, which
		// must equal the date the server put on the PO item.
		assertEquals(po.getPurchaseOrderItem().iterator().next().getArriveDate(), poNode.getClientProperty("bb2.arriveDate"));
		assertEquals(new BigDecimal("4"), ((PurchaseOrderOnOrderResult) onOrder.getPoDetails().iterator().next()).getQuantityOnOrder());
		assertEquals(new BigDecimal("3"), ((SalesOrderOnDemandResult) results[0].getSoOnDemandList().get(0)).getQuantityOnDemand());
		SalesOrderOnDemandResult soDemand = (SalesOrderOnDemandResult) results[0].getSoOnDemandList().get(0);
		assertEquals("P1 3", soDemand.getPartPk().getPartNumber() + " " + soDemand.getQuantityOrdered());
		// the parts by buyer code show the part's figures and its part-from
		PartWithInventoryInfoListResult byBuyer = purchasing.findPartByBuyerCode("", "en", 0, 10).iterator().next();
		// Takes the first result of an empty buyer-code search, expected to be P1, and joins its
		// four figures so one assertion covers on hand, on order, on demand and part-from.
		assertEquals("15 4 3 INVENTORY", byBuyer.getOnHand() + " " + byBuyer.getOnOrder() + " " + byBuyer.getOnDemand() + " " + byBuyer.getPartFrom());
		assertEquals(1, onDemand.getSoDetails().size());
		// each row with its item's ordered quantity, number and delivery date and its order's vendor or customer
		PurchaseOrderOnOrderResult onOrderRow = (PurchaseOrderOnOrderResult) onOrder.getPoDetails().iterator().next();
		assertEquals(new BigDecimal("4"), onOrderRow.getQuantityOrdered());
		assertEquals("V1", onOrderRow.getVendorId());
		// The on-order row's delivery date is the PO item's required date, not its arrival date.
		assertEquals(po.getPurchaseOrderItem().iterator().next().getDateRequired(), onOrderRow.getDeliveryDate());
		assertEquals("C1", ((SalesOrderOnDemandResult) onDemand.getSoDetails().iterator().next()).getCustomerId());
		SalesOrderItemListResult soRow = sales.findAllOpenSoItemsByAddressId("C1", 0, 10).iterator().next();
		assertEquals(new BigDecimal("3"), soRow.getOrderedQty());
		assertEquals("C1", soRow.getCustomerId());
		// The sales order has one item, so its number is "1".
		assertEquals("1", soRow.getSoItemNumber());
	}

	@Test
	public void aPartsInventoryHeldWithoutAKeyIsItsInventory() throws Exception {
		// P1's inventory record, which the part holds without a key of its own (as the part import
		// sends it), with 15 on hand and 4 on order
		PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
		// The same 4-unit PO as the MRP test, so P1's inventory record shows on order as well as
		// on hand.
		PurchaseOrderVO po = purchasing.addPurchaseOrder("V1");
		po.getPurchaseOrderItem().add(purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "1", new PartPK("P1", "PA"),
				new BigDecimal("4")));
		purchasing.updatePurchaseOrder(po);
		assertEquals(new BigDecimal("15"), EngServerActionManager.getInstance().getPartInventoryByPk(new PartPK("P1", "PA")).getOnhand());
		// A new purchase worksheet item for P1 carries its own copy of the part's inventory, which
		// must show the open PO's 4 on order.
		PartInventoryVO item = purchasing.initPurchaseWorkSheetItemForPart(purchasing.addPurchaseWorkSheet(new bb.common.PurchaseWorkSheetVO())
				.getPk(), "1", new PartPK("P1", "PA"), BigDecimal.ONE).getPartInventoryVO();
		assertEquals(new BigDecimal("4"), item.getOnOrderQty());
		WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
		java.util.HashSet<BB2Part> parts = new java.util.HashSet<BB2Part>();
		parts.add(new BB2Part("P1", "PA", "INVENTORY"));
		// Looks up inventory by a part that also carries its part-from, and still gets the
		// imported 15.
		assertEquals(new BigDecimal("15"), warehouse.findBB2PartInventoryResults(parts).iterator().next().getOnhand());
		java.util.HashSet<PartPK> set = new java.util.HashSet<PartPK>();
		set.add(new PartPK("P1", "PA"));
		// Changes P1's part class through the warehouse manager and reads it back through the
		// engineering manager to confirm both see the same record.
		warehouse.updatePartPartClass(set, "C");
		assertEquals("C", EngServerActionManager.getInstance().getPartInventoryByPk(new PartPK("P1", "PA")).getPartClass());
		// a minimum that the part inventory import sets puts P2 (7 on hand) below it
		PartInventoryVO p2 = EngServerActionManager.getInstance().getPartInventoryByPk(new PartPK("P2", "PA"));
		// A minimum of 10 against P2's 7 on hand; P1 has no minimum set here, so P2 is expected
		// first in the below-minimum list.
		p2.setMinQty(BigDecimal.TEN);
		EngServerActionManager.getInstance().updatePartInventory(p2);
		assertEquals("P2", warehouse.findInventoryListResultOnlyWithMinQty("", "", 0, 10).iterator().next().getPart().getPartNumber());
	}

	@Test
	public void thePartScreenAndTheSalesOrderPickListShowTheOnHand() throws Exception {
		// the part screen's Inventory tab, the pick list's on hand by location, and no pick list for an order that doesn't exist
		assertEquals(new BigDecimal("15"), EngServerActionManager.getInstance().findPart(new PartPK("P1", "PA")).getPartInventory().getOnhand());
		WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
		BB2PartTotalOnhandDetailResult onhand = warehouse.getTotalOnhandDetail(new BB2Part("P1", "PA", "INVENTORY"));
		// The on-hand detail totals 15 across two rows, one for each imported location, A1 and B1.
		assertEquals(new BigDecimal("15"), onhand.getTotalOnhand());
		assertEquals(2, onhand.getDetails().size());
		// An order number that was never created yields null rather than an empty pick list.
		assertNull(warehouse.getSoPickListResult("SO9999"));
	}
}
