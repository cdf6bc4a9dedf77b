/*
 * Each test starts a stub HTTP server, points ClientContext at the port it reports, logs in as
 * admin and then works through EngServerActionManager, so every record it reads was stored by the
 * same test. The first test stores two bills that use the same two parts with swapped quantities.
 * It checks that the usage finders for one bill report only that bill's items, then feeds that
 * bill's on-hand rows into BomOnHandLeafTable for 2 assemblies and reads back each part's total.
 * The second test gives one part stock in a bin and the other an open purchase order line, and
 * checks that both on-hand finders report on hand and on order for each component.
 */
package bb.gui.eng.bom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BillItemOnHandUsageResult;
import bb.common.BillItemOnHandWithPartInfoResult;
import bb.common.BillItemPK;
import bb.common.BillItemUsageResult;
import bb.common.BillItemVO;
import bb.common.BillPK;
import bb.common.BillVO;
import bb.common.PartInventoryVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.common.PurchaseOrderVO;
import bb.gui.ClientContext;
import bb.gui.base.BB2Node;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class BillUsageRowsTest {

	@Test
	public void aBillsUsageListsOnlyItsOwnItems() throws Exception {
		// The port is read back from the server's address below, so ClientContext can be pointed
		// at it only after the start.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			// A32 lists the same parts as A31 with other quantities, so a finder that mixed the
			// rows of both bills would show 5 or 3 against A31 instead of 2 and 1.
			eng.addBill(bill("A31", "P31", 2, "P32", 1));
			eng.addBill(bill("A32", "P32", 3, "P31", 5));

			// the BOM list view (BomUI) and the cost view's list view (BomCostUI) of A31
			assertEquals("{P31=2, P32=1}", quantities(eng.getBillItemUsageResults(new BillPK("A31", "P/A"))).toString());
			// The cost variant must give the same quantities as the plain finder for the same
			// bill.
			assertEquals("{P31=2, P32=1}", quantities(eng.getBillItemUsageResultsWitCost(new BillPK("A31", "P/A"))).toString());
			assertEquals("{P31=5, P32=3}", quantities(eng.getBillItemUsageResults(new BillPK("A32", "P/A"))).toString());
			// the on-hand screen's list view (BomOnhandUI) of A31 for 2 assemblies: each part and its total
			BomOnHandLeafTable onHand = new BomOnHandLeafTable(BomOnHandLeafTable.getColumnDefination(), false);
			// The second argument is the number of assemblies; with 2, P31's quantity of 2 becomes
			// a total of 4 and P32's quantity of 1 becomes 2, as asserted below.
			onHand.installTableData(eng.getBillItemOnHandUsageResults(new BillPK("A31", "P/A")), new BigDecimal(2));
			Map<String, String> cells = new TreeMap<String, String>();
			// Each element of the data box is a BB2Node whose client properties hold the part
			// number and the total as a BigDecimal; stripTrailingZeros makes a total such as 4.00
			// print as 4.
			for (Object o : onHand.getDataBox().getAllElements()) {
				BB2Node node = (BB2Node) o;
				cells.put(String.valueOf(node.getClientProperty("bb2.partPk.partNumber")), ((BigDecimal) node.getClientProperty("bb2.totalQty")).stripTrailingZeros().toPlainString());
			}
			assertEquals("{P31=4, P32=2}", cells.toString());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void theOnHandViewsShowEachComponentsFigures() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			for (String number : new String[] {"A41", "P41", "P42"}) {
				PartVO part = new PartVO();
				part.setPk(new PartPK(number, "P/A"));
				part.setPartInventory(new PartInventoryVO());
				eng.addPart(part);
			}
			// The part's on-hand record is read, given a bin BIN1 holding ten of P41 and written
			// back, so P41 shows 10 on hand while P42 has none.
			PartWithOnhandsVO onhands = eng.getPartWithOnhands(new PartPK("P41", "P/A"));
			PartOnhandVO stock = new PartOnhandVO();
			stock.setPk(new PartOnhandPK("P41", "P/A", "BIN1"));
			stock.setOnHandQuantity(BigDecimal.TEN);
			onhands.getOnHandLocations().add(stock);
			eng.updatePartWithOnhands(onhands);
			PurchasingServerActionManager pur = PurchasingServerActionManager.getInstance();
			// A purchase order for V1 gets one line for 7 of P42, which shows as P42's on order;
			// P41 is on no order, so its on order is 0.
			PurchaseOrderVO po = pur.addPurchaseOrder("V1");
			po.getPurchaseOrderItem().add(pur.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "1", new PartPK("P42", "P/A"), new BigDecimal(7)));
			pur.updatePurchaseOrder(po);
			eng.addBill(bill("A41", "P41", 2, "P42", 1));
			// the list view's rows and the tree's components: on hand and on order as the part screen shows them
			Map<String, String> rows = new TreeMap<String, String>();
			for (BillItemOnHandUsageResult row : eng.getBillItemOnHandUsageResults(new BillPK("A41", "P/A"))) {
				rows.put(row.getPartPk().getPartNumber(), row.getOnhand().intValue() + " " + row.getOnorder().intValue());
			}
			// Each value reads on hand, a space, then on order.
			assertEquals("{P41=10 0, P42=0 7}", rows.toString());
			rows.clear();
			// The finder with part info, asked in English, must give the same figures as the list
			// view's finder.
			for (BillItemOnHandWithPartInfoResult row : eng.findBillItemOnHandWithPartInfoByBillPk(new BillPK("A41", "P/A"), "en", false, "")) {
				rows.put(row.getPartPk().getPartNumber(), row.getOnhand().intValue() + " " + row.getOnorder().intValue());
			}
			assertEquals("{P41=10 0, P42=0 7}", rows.toString());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Builds a bill under the given assembly with two items numbered 1 and 2, both of type P/A and
	 * not spare.
	 */
	private static BillVO bill(String number, String part1, int qty1, String part2, int qty2) {
		BillVO bill = new BillVO();
		bill.setPk(new BillPK(number, "P/A"));
		HashSet items = new HashSet();
		items.add(item(number, "1", part1, qty1));
		items.add(item(number, "2", part2, qty2));
		bill.setBillItem(items);
		return bill;
	}

	private static BillItemVO item(String bill, String n, String part, int qty) {
		BillItemVO item = new BillItemVO();
		item.setPk(new BillItemPK(bill, "P/A", n));
		item.setPartNumber(part);
		item.setPartType("P/A");
		item.setPartQuantity(new BigDecimal(qty));
		item.setSparePart("N");
		return item;
	}

	/**
	 * Maps each row's part number to its total quantity in a TreeMap, so the printed map is
	 * ordered by part number; put returns the earlier value for a repeated part, so the assertion
	 * fails if a part appears in two rows.
	 */
	private static Map<String, String> quantities(Iterable<BillItemUsageResult> rows) {
		Map<String, String> result = new TreeMap<String, String>();
		for (BillItemUsageResult row : rows) {
			assertEquals(null, result.put(row.getPartPk().getPartNumber(), row.getTotalQty().stripTrailingZeros().toPlainString()));
		}
		return result;
	}
}
