/*
 * Calls the server action managers against a local server, the way the receiving, shipping,
 * worksheet, RTV and on-loan screens call them, then reads back the stored orders, receivers,
 * shippers and returns to check their items, counts and quantities. signIn starts and signs in to
 * a fresh server before each test, and signOut stops it after, so no test sees another's data.
 * Small static helpers build the stock, purchase orders, returns and received lines that several
 * tests share. All parts use part type PA, apart from the RM type added in the part-type search.
 */
package bb.gui.ware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AddRTVAgent;
import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.OnLoanVO;
import bb.common.OnloanShipperVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartTypeVO;
import bb.common.PartWithOnhandsVO;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.PurchaseWorkSheetVO;
import bb.common.QuoteItemVO;
import bb.common.QuoteVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceiverItemVO;
import bb.common.ReceiverVO;
import bb.common.ReceivingItemResult;
import bb.common.ReturnToVendorItemVO;
import bb.common.ReturnToVendorVO;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShippingResult;
import bb.common.WorkOrderWorkSheetItemVO;
import bb.common.WorkOrderWorkSheetItemWithRelatedInfoResult;
import bb.common.WorkOrderWorkSheetVO;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.eng.EngineeringConst;
import bb.gui.pur.rtv.RTVHomePageByPNSearchPane;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartNumberBrowsePane;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JComboBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * What the receiving, shipping, worksheet and RTV screens get from the server for the orders
 * added before them.
 */
public class OrderItemsFromTheServerTest {

	/**
	 * The server of the current test, replaced by signIn before each test.
	 */
	private HttpServer server;

	@Before
	public void signIn() throws Exception {
		// The client is then pointed at the port this server actually bound.
		server = stubserver.Main.start(0);
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
		assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
	}

	@After
	public void signOut() throws Exception {
		// Signs out first, while the server is still running, then stops it.
		FacadeWrapper.getInstance().logout();
		server.stop(0);
	}

	// the part's stock at a location, as the part's on-hand screen sends it
	private static void onhand(String part, String location, String quantity) throws Exception {
		PartWithOnhandsVO vo = new PartWithOnhandsVO();
		// The private pk is written through reflection, with part type PA.
		Field pk = PartWithOnhandsVO.class.getDeclaredField("pk");
		pk.setAccessible(true);
		pk.set(vo, new PartPK(part, "PA"));
		PartOnhandVO onhand = new PartOnhandVO();
		onhand.setPk(new PartOnhandPK(part, "PA", location));
		onhand.setOnHandQuantity(new BigDecimal(quantity));
		onhand.setAverageCost(BigDecimal.ZERO);
		vo.getOnHandLocations().add(onhand);
		// Only this one location is sent, with an average cost of zero.
		EngServerActionManager.getInstance().updatePartWithOnhands(vo);
	}

	// a PO of P1 (5) and P2 (10) from vendor V1
	private static PurchaseOrderVO order() throws Exception {
		PurchasingServerActionManager manager = PurchasingServerActionManager.getInstance();
		// The PO number comes from the server when the order is added. Items are built against
		// that number and saved together by updatePurchaseOrder.
		PurchaseOrderVO po = manager.addPurchaseOrder("V1");
		// Item i is part Pi for 5 * i, so item 1 is P1 for 5 and item 2 is P2 for 10.
		for (int i = 1; i <= 2; i++) {
			po.getPurchaseOrderItem().add(manager.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), String.valueOf(i),
					new PartPK("P" + i, "PA"), new BigDecimal(5 * i)));
		}
		manager.updatePurchaseOrder(po);
		return po;
	}

	@Test
	public void aPurchaseOrderItemIsReceivedInFull() throws Exception {
		PurchaseOrderVO po = order();
		// P2 gets a zero stock record at A1, so the pane's location table has a first row to
		// receive into.
		onhand("P2", "A1", "0");
		ReceivingToPane pane = new ReceivingToPane(false);
		for (Iterator it = WarehouseServerActionManager.getInstance().getPurchaseOrderReceivingResult(po.getPurchaseOrderNumber())
				.getReceivingItems().iterator(); it.hasNext();) {
			bb.common.ReceivingItemResult item = (bb.common.ReceivingItemResult) it.next();
			// Only P2's receiving item is loaded into the pane.
			if (item.getPartPk().getPartNumber().equals("P2")) {
				pane.setUIData(item);
			}
		}
		((HyperElementTable) pane.getLocationTable()).getElementByRowIndex(0).putClientProperty(ReceivingLocationsPane.NEW_QUANTITY,
				BigDecimal.TEN);
		// The 10 put on the first location row must come back as the single detail's received
		// quantity, which equals P2's ordered 10.
		Collection details = pane.getReceiverItemDetails();
		assertEquals(1, details.size());
		assertEquals(BigDecimal.TEN, ((ReceiverItemDetailAgent) details.iterator().next()).getReceivedQty());
	}

	@Test
	public void aSalesOrderItemIsShippedFromItsPartsLocation() throws Exception {
		SalesServerActionManager manager = SalesServerActionManager.getInstance();
		SalesOrderVO so = new SalesOrderVO();
		so.setCustomerId("C1");
		// addSalesOrder returns the stored order with its number, and that copy is used from here
		// on.
		so = manager.addSalesOrder(so);
		SalesOrderItemVO item = manager.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false);
		so.getSalesOrderItems().add(item);
		manager.updateSalesOrder(so);
		// B1 holds 20 of P1, more than the 3 ordered.
		onhand("P1", "B1", "20");
		ShippingLocationsPane pane = new ShippingLocationsPane(false);
		pane.setShippingData((bb.common.ShippingItemResult) WarehouseServerActionManager.getInstance()
				.getSalesOrderShippingResult(so.getSalesOrderNumber()).getShippingItems().iterator().next());
		// The 3 set as newQtyShipped on the first location row is expected back as the single
		// shipped detail.
		pane.getTable().getElementByRowIndex(0).putClientProperty("newQtyShipped", new BigDecimal("3"));
		Collection details = pane.getShipperItemDetails();
		assertEquals(1, details.size());
		assertEquals(new BigDecimal("3"), ((ShipperItemDetailAgent) details.iterator().next()).getShippedQty());
	}

	@Test
	public void worksheetsKeepTheItemsAddedOneByOne() throws Exception {
		WorkOrderServerActionManager wo = WorkOrderServerActionManager.getInstance();
		WorkOrderWorkSheetVO sheet = wo.addWorkOrderWorkSheet();
		Set<WorkOrderWorkSheetItemVO> items = new HashSet<WorkOrderWorkSheetItemVO>();
		PurchasingServerActionManager pur = PurchasingServerActionManager.getInstance();
		PurchaseWorkSheetVO purchase = pur.addPurchaseWorkSheet(new PurchaseWorkSheetVO());
		Set purchaseItems = new HashSet();
		for (int i = 1; i <= 2; i++) {
			// as the worksheet screens add a part and save
			WorkOrderWorkSheetItemWithRelatedInfoResult item = wo.initWorkOrderWorkSheetItemForPart(sheet.getPk(), String.valueOf(i),
					new PartPK("P" + i, "PA"), BigDecimal.ONE);
			// The same set grows by one item on each pass and is sent whole, so after the loop the
			// server must hold both items, not only the last one sent.
			items.add(item.getWorkSheetItem());
			sheet.setWorkOrderWorkSheetItem(items);
			// The sheet returned by the update replaces the local one before the next pass; the
			// purchase worksheet below is handled the same way.
			sheet = wo.updateWorkOrderWorkSheet(sheet);
			purchaseItems.add(pur.initPurchaseWorkSheetItemForPart(purchase.getPk(), String.valueOf(i), new PartPK("P" + i, "PA"),
					BigDecimal.ONE).getWorkSheetItem());
			purchase.setPurchaseWorkSheetItem(purchaseItems);
			purchase = pur.updatePurchaseWorkSheet(purchase);
		}
		assertEquals(2, items.size());
		assertEquals(2, wo.findWorkOrderWorkSheetItemsByWorkSheetPk(sheet.getPk()).size());
		assertEquals(2, pur.findPurchaseWorkSheetItemsByWorkSheetPk(purchase.getPk()).size());
	}

	// a return made from all the items of the PO, as the RTV add screen sends it
	private static String returned(PurchaseOrderVO po) throws Exception {
		AddRTVAgent agent = new AddRTVAgent();
		agent.setValue(po.getPurchaseOrderNumber());
		// Every item of the PO is checked, so the return covers all of them.
		List<PurchaseOrderItemPK> checked = new ArrayList<PurchaseOrderItemPK>();
		for (Iterator<PurchaseOrderItemVO> it = po.getPurchaseOrderItem().iterator(); it.hasNext();) {
			checked.add(it.next().getPk());
		}
		agent.setPoItemPk(checked);
		// addReturnToVendor answers the new return's number, which callers use to read the return
		// back.
		return PurchasingServerActionManager.getInstance().addReturnToVendor(agent);
	}

	@Test
	public void aReturnMadeFromPurchaseOrderItemsHoldsTheirVendorAndParts() throws Exception {
		PurchasingServerActionManager manager = PurchasingServerActionManager.getInstance();
		// The return comes from a fresh PO of vendor V1, so it should carry V1 and both parts.
		ReturnToVendorVO rtv = manager.getReturnToVendorByRtvNumber(returned(order()));
		assertEquals("V1", rtv.getVendorId());
		Set<String> parts = new HashSet<String>();
		for (Iterator it = rtv.getRtvItems().iterator(); it.hasNext();) {
			parts.add(((ReturnToVendorItemVO) it.next()).getPartNumber());
		}
		assertEquals(2, parts.size());
		assertTrue(parts.contains("P1") && parts.contains("P2"));
	}

	@Test
	public void aReturnListsOnlyItsPurchaseOrdersItemsAndAVendorsOrdersAreFoundByItsID() throws Exception {
		PurchaseOrderVO po = order();
		// A second PO from V1 and an empty one from V2 are added, so the searches below have rows
		// to leave out.
		order();
		PurchasingServerActionManager manager = PurchasingServerActionManager.getInstance();
		manager.addPurchaseOrder("V2");
		// the RTV add screen's items of the PO typed, before and after a return is made from it
		assertEquals(2, manager.getPOItemsforRtv(po.getPurchaseOrderNumber()).size());
		AddRTVAgent agent = new AddRTVAgent();
		agent.setValue(po.getPurchaseOrderNumber());
		agent.setPoItemPk(new ArrayList<PurchaseOrderItemPK>(Arrays.asList(po.getPurchaseOrderItem().iterator().next().getPk())));
		manager.addReturnToVendor(agent);
		// Still 2 after one item is returned, and never the 2 items of the other V1 order.
		assertEquals(2, manager.getPOItemsforRtv(po.getPurchaseOrderNumber()).size());
		// Search PO by ID with the vendor's ID
		assertEquals(2, manager.findAllPurchaseOrderByAddressId("V1", 0, 10).size());
		assertEquals(2, manager.getAllPurchaseOrderCountByAddressId("V1"));
	}

	// as the RTV home page's searches by vendor ID and by part number (of all types) ask
	@Test
	public void aVendorsReturnsAndAPartsReturnItemsAreListedAndCounted() throws Exception {
		PurchasingServerActionManager manager = PurchasingServerActionManager.getInstance();
		PurchaseOrderVO other = manager.addPurchaseOrder("V2");
		other.getPurchaseOrderItem().add(manager.initPurchaseOrderItemForPart(other.getPurchaseOrderNumber(), "1",
				new PartPK("P2", "PA"), BigDecimal.ONE));
		manager.updatePurchaseOrder(other);
		// V1's PO returns P1 and P2 and V2's returns P2, so P1 has one return item, P2 has two,
		// and V2 has one return.
		returned(order());
		returned(other);
		assertEquals(1, manager.findReturnToVendorListResultsByVendorId("V2", 0, 30).size());
		assertEquals(1, manager.getReturnToVendorListResultsCountByVendorId("V2"));
		assertEquals(1, manager.findReturnToVendorItemListResultsByPartNumberLike("P1", "", 0, 30).size());
		assertEquals(1, manager.getReturnToVendorItemListResultsCountByPartNumberLike("P1", ""));
		assertEquals(2, manager.findReturnToVendorItemListResultsByPartNumberLike("P2", "", 0, 30).size());
		assertEquals(2, manager.getReturnToVendorItemListResultsCountByPartNumberLike("P2", ""));
		// the search by part number lists only the items of the part type chosen on its form
		for (String type : new String[] {"PA", "RM"}) {
			PartTypeVO partType = new PartTypeVO();
			partType.setPartType(type);
			CompanySettingServerActionManager.getInstance().addPartType(partType);
		}
		// The part-type cache is cleared so the two types just added are read again.
		EngineeringConst.clearCache();
		assertEquals(2, returnItemsOfPart("P2", "PA"));
		// Every returned item is of type PA, so RM lists none.
		assertEquals(0, returnItemsOfPart("P2", "RM"));
	}

	// the rows that the RTV home page's search by part number and type lists, which its count agrees with
	private static int returnItemsOfPart(String part, String type) throws Exception {
		// The pane's first component takes the part number and its second the part type, as a user
		// would fill the search form.
		RTVHomePageByPNSearchPane pane = new RTVHomePageByPNSearchPane();
		((PartNumberBrowsePane) pane.getComponentOne()).setText(part);
		((JComboBox) pane.getComponentTwo()).setSelectedItem(type);
		AbstractListUI ui = (AbstractListUI) pane.getSearchResultUI();
		ui.initData();
		// The paging pane's total must agree with the rows the table lists.
		assertEquals(ui.getTable().getRowCount(), ui.getPagingPane().getTotalCount());
		return ui.getTable().getRowCount();
	}

	@Test
	public void newItemsOfAnOrderOrQuoteBeingBuiltAreNumberedOneAfterAnother() throws Exception {
		// as the wizards send the order, which holds its new items only in their table until saved
		SalesServerActionManager manager = SalesServerActionManager.getInstance();
		SalesOrderVO so = new SalesOrderVO();
		so.setCustomerId("C1");
		so = manager.addSalesOrder(so);
		QuoteVO quote = manager.addQuote(new QuoteVO());
		for (int i = 1; i <= 2; i++) {
			SalesOrderItemVO item = manager.initSalesOrderItem(so, new PartPK("P" + i, "PA"), BigDecimal.ONE, false, false);
			// Item numbers run 1, 2 within the order and within the quote, even though nothing is
			// saved between the calls.
			assertEquals(String.valueOf(i), item.getPk().getSalesOrderItemNumber());
			QuoteItemVO quoteItem = manager.initQuoteItem(quote, new PartPK("P" + i, "PA"), BigDecimal.ONE, false);
			assertEquals(String.valueOf(i), quoteItem.getPk().getQuoteItemNumber());
		}
	}

	// what the receiving screen sends for the PO's item: the quantity received at the location
	private static void received(ReceiverAgent agent, String item, String part, String location, String quantity) {
		ReceiverItemAgent itemAgent = new ReceiverItemAgent();
		itemAgent.setOrderItemNumber(item);
		itemAgent.setPart(new BB2Part(new PartPK(part, "PA"), "INVENTORY"));
		ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
		detail.setLocation(location);
		detail.setReceivedQty(new BigDecimal(quantity));
		itemAgent.getReceivedToDetails().add(detail);
		itemAgent.refresh();
		agent.getItems().add(itemAgent);
	}

	@Test
	public void receiversAndShippersHoldTheirItemsAndMoveTheOrdersAndOnHand() throws Exception {
		PurchaseOrderVO po = order();
		onhand("P1", "A1", "1");
		WarehouseServerActionManager manager = WarehouseServerActionManager.getInstance();
		ReceiverAgent agent = new ReceiverAgent();
		agent.setOrderNumber(po.getPurchaseOrderNumber());
		agent.setVendorShipperNumber("VS-77");
		agent.setTrackingNumber("1Z-99");
		received(agent, "1", "P1", "A1", "2");
		// P1 receives 2 at A1 and P2 receives 4 at B1, against the PO's 5 and 10.
		received(agent, "2", "P2", "B1", "4");
		String receiver = manager.makeReceiver(agent);
		assertEquals(2, manager.getReceiverById(receiver).getReceiverItem().size());
		// the vendor's shipper number, which the receiver screen shows as its vendorPackage
		assertEquals("VS-77", manager.getReceiverById(receiver).getVendorPackage());
		assertEquals("1Z-99", manager.getReceiverById(receiver).getTracking());
		for (Iterator it = manager.getPurchaseOrderReceivingResult(po.getPurchaseOrderNumber()).getReceivingItems().iterator(); it.hasNext();) {
			ReceivingItemResult item = (ReceivingItemResult) it.next();
			// what is left to receive, and the on hand with what was received (P1: 1 + 2 at A1, P2: 4 at B1)
			assertEquals(new BigDecimal(item.getPartPk().getPartNumber().equals("P1") ? "3" : "6"), item.getMaxReceived());
			assertEquals(new BigDecimal(item.getPartPk().getPartNumber().equals("P1") ? "3" : "4"), item.getTotalOnhand());
		}
		SalesServerActionManager sales = SalesServerActionManager.getInstance();
		SalesOrderVO so = new SalesOrderVO();
		so.setCustomerId("C1");
		so = sales.addSalesOrder(so);
		so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false));
		sales.updateSalesOrder(so);
		ShipperAgent shipperAgent = new ShipperAgent();
		shipperAgent.setOrderNumber(so.getSalesOrderNumber());
		ShipperItemAgent item = new ShipperItemAgent();
		item.setItemNumber("1");
		ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
		detail.setLocate("A1");
		detail.setShippedQty(new BigDecimal("2"));
		item.getShipperItemDetails().add(detail);
		item.refresh();
		shipperAgent.getItems().add(item);
		String shipper = manager.makeSaleOrderShipper(shipperAgent);
		// SH, by which the client opens a shipper's screen (ClientUtil.rendererForOrders), not S, a sales order's
		assertTrue(shipper.startsWith("SH"));
		assertEquals(1, manager.getShipperById(shipper).getShipperItems().size());
		bb.common.ShippingItemResult shipping = (bb.common.ShippingItemResult) manager.getSalesOrderShippingResult(so.getSalesOrderNumber())
				.getShippingItems().iterator().next();
		assertEquals(new BigDecimal("2"), shipping.getQuantityShip());
		// A1 held 1 + 2 = 3 of P1 after the receiver, and the shipper took 2 of them, so 1 is
		// left.
		assertEquals(BigDecimal.ONE, shipping.getOnhand());
	}

	// what is left to receive of the PO's items and their on hand: {P1 left, P1 on hand, P2 left, P2 on hand}
	private static List<BigDecimal> receiving(String po) throws Exception {
		// Slots 0 and 1 hold P1's figures and slots 2 and 3 P2's; any part other than P1 lands in
		// P2's slots.
		BigDecimal[] figures = new BigDecimal[4];
		for (Iterator it = WarehouseServerActionManager.getInstance().getPurchaseOrderReceivingResult(po).getReceivingItems().iterator(); it.hasNext();) {
			ReceivingItemResult item = (ReceivingItemResult) it.next();
			int at = item.getPartPk().getPartNumber().equals("P1") ? 0 : 2;
			figures[at] = item.getMaxReceived();
			figures[at + 1] = item.getTotalOnhand();
		}
		return Arrays.asList(figures);
	}

	@Test
	public void itemsReceivedOntoAReceiverJoinItAndAnItemRemovedGivesBackWhatItReceived() throws Exception {
		PurchaseOrderVO po = order();
		WarehouseServerActionManager manager = WarehouseServerActionManager.getInstance();
		ReceiverAgent agent = new ReceiverAgent();
		agent.setOrderNumber(po.getPurchaseOrderNumber());
		received(agent, "1", "P1", "A1", "2");
		String receiver = manager.makeReceiver(agent);
		// received more from the receiver's update wizard (Go to PO): its items name the receiver
		agent = new ReceiverAgent();
		agent.setOrderNumber(po.getPurchaseOrderNumber());
		received(agent, "1", "P1", "A1", "1");
		received(agent, "2", "P2", "B1", "4");
		for (ReceiverItemAgent item : agent.getItems()) {
			// Naming the existing receiver on every item makes makeReceiver add to it and answer
			// that receiver's number.
			item.setReceiverNumber(receiver);
		}
		assertEquals(receiver, manager.makeReceiver(agent));
		ReceiverVO vo = manager.getReceiverById(receiver);
		// Three items: P1's first 2, P1's later 1, and P2's 4.
		assertEquals(3, vo.getReceiverItem().size());
		// P1 has 5 - 3 = 2 left to receive and 3 on hand; P2 has 10 - 4 = 6 left and 4 on hand.
		assertEquals(Arrays.asList(new BigDecimal("2"), new BigDecimal("3"), new BigDecimal("6"), new BigDecimal("4")), receiving(po.getPurchaseOrderNumber()));
		// the P2 item removed in the update wizard takes back its 4 from the PO item and B1
		for (Iterator it = vo.getReceiverItem().iterator(); it.hasNext();) {
			if (((ReceiverItemVO) it.next()).getPartNumber().equals("P2")) {
				// Removing through the iterator changes the set without breaking the loop that
				// walks it.
				it.remove();
			}
		}
		manager.updateReceiver(vo);
		assertEquals(2, manager.getReceiverById(receiver).getReceiverItem().size());
		// P2 is back to 10 left and 0 on hand, while P1's figures stay as they were.
		assertEquals(Arrays.asList(new BigDecimal("2"), new BigDecimal("3"), new BigDecimal("10"), BigDecimal.ZERO), receiving(po.getPurchaseOrderNumber()));
	}

	// as the on-loan ship screen (OnLoanShipUI) makes a shipper and the shipping home page lists them
	@Test
	public void anOnLoanShipperIsNumberedLNSHHoldsItsItemsAndIsListedByCustomerAndSalesman() throws Exception {
		// A1 holds 5 of P1, enough for one unit shipped on each of the two loans.
		onhand("P1", "A1", "5");
		// a sales order stored too, which the on-loans' shipping results are not built from
		SalesServerActionManager sales = SalesServerActionManager.getInstance();
		SalesOrderVO so = new SalesOrderVO();
		so.setCustomerId("C9");
		so = sales.addSalesOrder(so);
		so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false));
		sales.updateSalesOrder(so);
		WarehouseServerActionManager manager = WarehouseServerActionManager.getInstance();
		String[][] loans = {{"C1", "Ann"}, {"C2", "Bob"}};
		for (int i = 0; i < loans.length; i++) {
			OnLoanVO loan = new OnLoanVO();
			loan.setCustomerId(loans[i][0]);
			loan.setSalesman(loans[i][1]);
			loan = manager.addOnLoan(loan);
			// The loan is saved with its item before its shipping result is asked for, which must
			// show the loan's number, customer and quantity 2.
			loan.getOnLoanItems().add(manager.initOnLoanItem(loan, new PartPK("P1", "PA"), new BigDecimal("2"), false));
			manager.updateOnLoan(loan);
			ShippingResult result = manager.getOnLoanShippingResult(loan.getLoanNumber());
			assertEquals(loan.getLoanNumber(), result.getOrderNumber());
			assertEquals(loans[i][0], result.getCustomerId());
			assertEquals(new BigDecimal("2"), ((bb.common.ShippingItemResult) result.getShippingItems().iterator().next()).getQuantity());
			ShipperAgent agent = new ShipperAgent();
			agent.setOrderNumber(result.getOrderNumber());
			ShipperItemAgent item = new ShipperItemAgent();
			item.setItemNumber("1");
			ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
			detail.setLocate("A1");
			detail.setShippedQty(BigDecimal.ONE);
			item.getShipperItemDetails().add(detail);
			item.refresh();
			agent.getItems().add(item);
			String number = manager.makeOnLoanShipper(agent);
			// LNSH, by which the client opens an on-loan shipper (ClientUtil's ORDER_SCREENS), the year and the running number
			assertEquals(bb.gui.ClientUtil.getSearchPrefixWithYear("LNSH") + "00" + (i + 1), number);
			OnloanShipperVO shipper = manager.getOnloanShipperById(number);
			assertEquals(1, shipper.getOnloanShipperItems().size());
			assertEquals(loan.getLoanNumber(), shipper.getLoanNumber());
		}
		// Each customer has one loan and so one shipper.
		assertEquals(1, manager.findOnloanShipperListResultsByCustomerId("C1", 0, 30).size());
		assertEquals(1, manager.getOnloanShipperListResultsCountByCustomerId("C1"));
		// Bob's loan was the second, so his only shipper ends in 002.
		assertEquals(bb.gui.ClientUtil.getSearchPrefixWithYear("LNSH") + "002", manager.findOnloanShipperListResultsBySalesman("Bob", 0, 30).iterator().next().getLnShipperNumber());
		assertEquals(1, manager.getOnloanShipperListResultsCountBySalesman("Bob"));
	}
}
