/*
 * Builds a small data set through the server action managers and checks several look-ups against
 * it, all in one session against a server started on port 0. Parts P1 and P2 each get 7 on hand at
 * A1. An RTV is made from a one-item PO. A sales order ships P1 in full, an on-loan order ships
 * one P2, and both parts are put in class A, over which two cycle count work sheets are taken.
 * Each block asserts right after building the state it reads, so the blocks depend on running in
 * this order. The shipped helper builds the shipper agent used for both the sales order and the
 * loan.
 */
package bb.gui.ware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.AddRTVAgent;
import bb.common.BB2Login;
import bb.common.CycleCountStatusVO;
import bb.common.LnShipperItemListResult;
import bb.common.OnLoanVO;
import bb.common.PartClassVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.SalesOrderItemListResult;
import bb.common.SalesOrderVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.TakeCycleCountAgent;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/**
 * The shipping and cycle count look-ups answer what they are asked for: Ship by RTV no RTV for an
 * unknown number; the SO items that can ship only those left to ship, with their part's on hand;
 * the on-loan shipper items by part their part; Look Up Work Sheet with Avg Cost the pages that
 * the sheet has, and its search by part that part's rows of that sheet.
 */
public class ShipAndCountLookUpsTest {

	/**
	 * The 60-second timeout fails the test instead of letting it hang if a server call never
	 * returns.
	 */
	@Test(timeout = 60000)
	public void eachLookUpAnswersWhatItIsAskedFor() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			// The same setup runs for both parts, giving each one on-hand record of 7 at A1.
			for (String number : new String[] {"P1", "P2"}) {
				PartVO part = new PartVO();
				part.setPk(new PartPK(number, "PA"));
				EngServerActionManager.getInstance().addPart(part);
				PartWithOnhandsVO onhands = new PartWithOnhandsVO();
				// The pk field is set by reflection; getDeclaredField throws NoSuchFieldException
				// if that field is renamed.
				Field pk = PartWithOnhandsVO.class.getDeclaredField("pk");
				pk.setAccessible(true);
				pk.set(onhands, part.getPk());
				PartOnhandVO onhand = new PartOnhandVO();
				onhand.setPk(new PartOnhandPK(number, "PA", "A1"));
				onhand.setOnHandQuantity(new BigDecimal("7"));
				onhands.getOnHandLocations().add(onhand);
				EngServerActionManager.getInstance().updatePartWithOnhands(onhands);
			}
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V1");
			// The PO's one item is for a single P1, and its key is the one checked for the RTV.
			PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK("P1", "PA"), BigDecimal.ONE);
			po.getPurchaseOrderItem().add(item);
			purchasing.updatePurchaseOrder(po);
			AddRTVAgent rtv = new AddRTVAgent();
			rtv.setValue(po.getPurchaseOrderNumber());
			List<PurchaseOrderItemPK> checked = new ArrayList<PurchaseOrderItemPK>();
			checked.add(item.getPk());
			rtv.setPoItemPk(checked);
			// The RTV is looked up by the number addReturnToVendor returns, so a found result ties
			// the look-up to the RTV just made.
			assertNotNull(warehouse.getRtvShippingResult(purchasing.addReturnToVendor(rtv)));
			// RTV26099 was never created in this run, so the look-up must answer null.
			assertNull(warehouse.getRtvShippingResult("RTV26099"));

			// S26001: P1 shipped in full and P2 open
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			so = sales.addSalesOrder(so);
			// The shipped helper always targets item number 1, so shipping 2 below covers P1's
			// whole quantity of 2 and leaves P2's 3 open.
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("2"), false, false));
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P2", "PA"), new BigDecimal("3"), false, false));
			sales.updateSalesOrder(so);
			warehouse.makeSaleOrderShipper(shipped(so.getSalesOrderNumber(), "2"));
			// The search gets an empty string, two nulls and the first page of 30. With P1 fully
			// shipped, P2 is the only item left to ship.
			SalesOrderItemListResult left = sales.findAllSOItemsCanShip("", null, null, 0, 30).iterator().next();
			assertEquals(1, sales.findAllSOItemsCanShip("", null, null, 0, 30).size());
			assertEquals("P2", left.getPartPk().getPartNumber());
			// compareTo is used because BigDecimal.equals would also compare scale; P2 still has 7
			// on hand since nothing of it was shipped.
			assertEquals(0, new BigDecimal("7").compareTo(left.getOnHandQty()));

			OnLoanVO loan = new OnLoanVO();
			loan.setCustomerId("C1");
			loan = warehouse.addOnLoan(loan);
			loan.getOnLoanItems().add(warehouse.initOnLoanItem(loan, new PartPK("P2", "PA"), new BigDecimal("2"), false));
			warehouse.updateOnLoan(loan);
			// One of the two P2 on loan is shipped from A1, so the on-loan shipper search by P2
			// and type PA has an item to find.
			warehouse.makeOnLoanShipper(shipped(loan.getLoanNumber(), "1"));
			LnShipperItemListResult lent = warehouse.findLnShipperItemListResultsByPartNumber("P2", "PA", 0, 30).iterator().next();
			assertEquals("P2", lent.getPartNumber());

			PartClassVO partClass = new PartClassVO();
			partClass.setId("A");
			warehouse.addPartClass(partClass);
			HashSet<PartPK> parts = new HashSet<PartPK>();
			parts.add(new PartPK("P1", "PA"));
			parts.add(new PartPK("P2", "PA"));
			// Putting both parts in class A means each work sheet taken for class A covers P1 and
			// P2.
			warehouse.updatePartPartClass(parts, "A");
			// Work sheets 1 and 2 are taken one after the other for the same class A.
			for (int sheet = 1; sheet <= 2; sheet++) {
				TakeCycleCountAgent agent = new TakeCycleCountAgent();
				agent.setWorkSheetNumber(Integer.valueOf(sheet));
				agent.setPartClass("A");
				warehouse.takeInitCycleCount(agent);
			}
			// With only two parts on the sheet, page 1 of sheet 1 exists and page 2 does not.
			assertTrue(warehouse.isCycleWorkSheetPageExist(1, 1));
			assertFalse(warehouse.isCycleWorkSheetPageExist(1, 2));
			// Searching sheet 2 by P1 lists its one row, and the count call must agree with the
			// list's size.
			assertEquals(1, warehouse.findCycleCountListByPartNumber(2, "P1", "PA", 0, 30).size());
			assertEquals(1, warehouse.getCycleCountListByPartNumberCount(2, "P1", "PA"));
			// the work sheets' status: OPEN, COMMITTED once committed
			warehouse.commitCycleCount(1);
			// Each sheet is joined as number, space, status and semicolon, so the expected string
			// also fixes the order: sheet 1 before sheet 2.
			String statuses = "";
			for (CycleCountStatusVO listed : warehouse.findCycleWorkSheetListResults(0, 30)) {
				statuses += listed.getWorkSheetNumber() + " " + listed.getStatus() + ";";
			}
			assertEquals("1 COMMITTED;2 OPEN;", statuses);
		} finally {
			// Logout and server stop sit in finally so a failed assertion still releases the
			// static login and the port.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	// the order's first item, shipped from A1
	public static ShipperAgent shipped(String order, String quantity) {
		// Quantity is parsed with new BigDecimal, so a non-numeric string throws
		// NumberFormatException. refresh runs after the A1 detail is attached and before the item
		// is added to the agent.
		ShipperAgent agent = new ShipperAgent();
		agent.setOrderNumber(order);
		ShipperItemAgent item = new ShipperItemAgent();
		item.setItemNumber("1");
		ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
		detail.setLocate("A1");
		detail.setShippedQty(new BigDecimal(quantity));
		item.getShipperItemDetails().add(detail);
		item.refresh();
		agent.getItems().add(item);
		return agent;
	}
}
