package bb.gui.ware.receiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.LnShipperListResult;
import bb.common.OnLoanItemVO;
import bb.common.OnLoanVO;
import bb.common.OnloanShipperItemVO;
import bb.common.PartInventoryVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnLoanQtyListResult;
import bb.common.PartWithOnhandsVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceivingItemResult;
import bb.common.SalesOrderVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.inventory.InventoryHomePagePartsWithOnLoanPane;
import bb.gui.ware.shipping.ShippingHomepageOnloanShipperSearchByOnloanNumberPane;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * With a sales order's shipper stored too, the on-loan shipper lists (by on-loan number, and the
 * receiving look-up with its pre-filled LNSH26) list the on-loan shippers with their own numbers,
 * one of two lines of one part is received back in two receipts, one on each line (its receiver
 * item row with the on-loan number), each line's Qty Rec what was received on it, and the part's
 * on loan is what was shipped less what came back, which the loan's items and the shipper's hold;
 * the parts with on-loan's totals row sums the list's on loan, of a second part too.
 */
public class OnLoanShippersReceivedBackTest {

	@Test
	public void onLoanShippersAreListedReceivedBackAndOnLoan() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			PartPK hx = part("HX410");
			PartPK hy = part("HY520");
			// SH26001 of an SO, and LN26001 of HX410 8 and HX410 2 (two lines of one part) and HY520 4 shipped as LNSH26001
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = sales.addSalesOrder(new SalesOrderVO());
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, hx, new BigDecimal("2"), false, false));
			sales.updateSalesOrder(so);
			warehouse.makeSaleOrderShipper(shipping(so.getSalesOrderNumber(), "1", "2"));
			OnLoanVO loan = new OnLoanVO();
			loan.setCustomerId("ACME");
			loan = warehouse.addOnLoan(loan);
			loan.getOnLoanItems().add(warehouse.initOnLoanItem(loan, hx, new BigDecimal("8"), false));
			loan.getOnLoanItems().add(warehouse.initOnLoanItem(loan, hx, new BigDecimal("2"), false));
			loan.getOnLoanItems().add(warehouse.initOnLoanItem(loan, hy, new BigDecimal("4"), false));
			warehouse.updateOnLoan(loan);
			ShipperAgent lines = shipping(loan.getLoanNumber(), "1", "8");
			lines.getItems().addAll(shipping(loan.getLoanNumber(), "2", "2").getItems());
			lines.getItems().addAll(shipping(loan.getLoanNumber(), "3", "4").getItems());
			String shipper = warehouse.makeOnLoanShipper(lines);

			AbstractListUI byLoan = (AbstractListUI) new ShippingHomepageOnloanShipperSearchByOnloanNumberPane().getSearchResultUI(loan.getLoanNumber());
			Collection rows = byLoan.queryFromServer(0, 30);
			assertEquals(1, rows.size());
			assertEquals(1, byLoan.getTotalCount());
			assertEquals(shipper, ((LnShipperListResult) rows.iterator().next()).getLnShipperNumber());
			ReceivingHomeSearchOnloanShipperPane lookUp = new ReceivingHomeSearchOnloanShipperPane();
			rows = ((AbstractListUI) lookUp.getSearchResultUI(lookUp.getTextField().getText())).queryFromServer(0, 30);
			assertEquals(1, rows.size());
			LnShipperListResult row = (LnShipperListResult) rows.iterator().next();
			assertEquals(shipper, row.getLnShipperNumber());
			assertEquals(loan.getLoanNumber(), row.getLoanNumber());
			assertNotNull(row.getDateShipped());
			assertEquals(0, new BigDecimal("10").compareTo(EngServerActionManager.getInstance().getPartInventoryByPk(hx).getOnloanQty()));

			// 3 received back on line 1 to BAY-H1, as OnLoanReceiveItemPane sends it: line 2's Qty Rec stays 0
			assertEquals("[1 0 8, 2 0 2, 3 0 4]", received(warehouse, shipper));
			assertEquals(1, receive(warehouse, shipper, hx, "1", "3"));
			// the receiver item lists: the row with the on-loan of the shipper that it was received from
			assertEquals(loan.getLoanNumber(), warehouse.findOnloanReceiverItemListResultsByCustID("ACME", 0, 30).iterator().next().getLnNumber());
			assertEquals("[1 3 5, 2 0 2, 3 0 4]", received(warehouse, shipper));
			// and 2, all of line 2, in a second receipt
			assertEquals(1, receive(warehouse, shipper, hx, "2", "2"));
			assertEquals("[1 3 5, 2 2 0, 3 0 4]", received(warehouse, shipper));
			PartInventoryVO inventory = EngServerActionManager.getInstance().getPartInventoryByPk(hx);
			assertEquals(0, new BigDecimal("5").compareTo(inventory.getOnloanQty()));
			assertEquals(0, new BigDecimal("13").compareTo(inventory.getOnhand()));
			// the loan's items hold what came back on each (the on-loan items' Qty Rec)
			Map<String, BigDecimal> lent = new TreeMap<String, BigDecimal>();
			for (Iterator it = warehouse.getOnLoanByLoanNumber(loan.getLoanNumber()).getOnLoanItems().iterator(); it.hasNext();) {
				OnLoanItemVO item = (OnLoanItemVO) it.next();
				lent.put(item.getPk().getLoanItemNumber(), item.getReceivedQuantity().stripTrailingZeros());
			}
			assertEquals("{1=3, 2=2, 3=0}", lent.toString());
			// and so do the shipper's (the on-loan shipper screen's Qty Rec)
			lent.clear();
			for (Iterator it = warehouse.getOnloanShipperById(shipper).getOnloanShipperItems().iterator(); it.hasNext();) {
				OnloanShipperItemVO item = (OnloanShipperItemVO) it.next();
				lent.put(item.getPk().getLnShipperItemNumber(), item.getQuantityRec().stripTrailingZeros());
			}
			assertEquals("{1=3, 2=2, 3=0}", lent.toString());
			// Parts with on-loan's totals row: the list's on loan summed
			AbstractListUI onLoan = (AbstractListUI) new InventoryHomePagePartsWithOnLoanPane().getSearchResultUI();
			assertEquals(2, onLoan.queryFromServer(0, 30).size());
			assertEquals("9", ((PartWithOnLoanQtyListResult) onLoan.getInfoPaneData()).getOnLoanQty().stripTrailingZeros().toPlainString());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * A part of the number with 20 on hand at BAY-H1, as the part screen saves it.
	 */
	private static PartPK part(String number) throws Exception {
		PartPK key = new PartPK(number, "PA");
		PartVO part = new PartVO();
		part.setPk(key);
		part.setPartInventory(new PartInventoryVO());
		EngServerActionManager.getInstance().addPart(part);
		PartWithOnhandsVO stock = new PartWithOnhandsVO();
		Field pk = PartWithOnhandsVO.class.getDeclaredField("pk");
		pk.setAccessible(true);
		pk.set(stock, key);
		PartOnhandVO onhand = new PartOnhandVO();
		onhand.setPk(new PartOnhandPK(number, "PA", "BAY-H1"));
		onhand.setOnHandQuantity(new BigDecimal("20"));
		stock.getOnHandLocations().add(onhand);
		EngServerActionManager.getInstance().updatePartWithOnhands(stock);
		return key;
	}

	/**
	 * Each line of the shipper's receiving result (the on-loan receive screen's rows): its item
	 * number, Qty Rec and what is left, in item order.
	 */
	private static String received(WarehouseServerActionManager warehouse, String shipper) throws Exception {
		Map<String, String> rows = new TreeMap<String, String>();
		for (Iterator it = warehouse.getOnloanReceivingResult(shipper).getReceivingItems().iterator(); it.hasNext();) {
			ReceivingItemResult row = (ReceivingItemResult) it.next();
			rows.put(row.getOrderItemNumber(), row.getOrderItemNumber() + " " + row.getQuantityReceived().stripTrailingZeros().toPlainString() + " " + row.getMaxReceived().stripTrailingZeros().toPlainString());
		}
		return rows.values().toString();
	}

	/**
	 * A receipt of the quantity on the shipper's item to BAY-H1, as OnLoanReceiveItemPane sends
	 * it; the number of rows that makeOnloanReceiver answers.
	 */
	private static int receive(WarehouseServerActionManager warehouse, String shipper, PartPK part, String itemNumber, String quantity) throws Exception {
		ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
		detail.setLocation("BAY-H1");
		detail.setReceivedQty(new BigDecimal(quantity));
		detail.setReceivedTo("INVENTORY");
		ReceiverItemAgent back = new ReceiverItemAgent();
		back.setOrderItemNumber(itemNumber);
		back.setPart(new BB2Part(part, "INVENTORY"));
		back.getReceivedToDetails().add(detail);
		back.refresh();
		ReceiverAgent agent = new ReceiverAgent();
		agent.setOrderNumber(shipper);
		agent.getItems().add(back);
		return warehouse.makeOnloanReceiver(agent).size();
	}

	/**
	 * A shipment of the order's item from BAY-H1, as the ship screens send it.
	 */
	private static ShipperAgent shipping(String order, String itemNumber, String quantity) {
		ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
		detail.setLocate("BAY-H1");
		detail.setShippedQty(new BigDecimal(quantity));
		ShipperItemAgent item = new ShipperItemAgent();
		item.setItemNumber(itemNumber);
		item.getShipperItemDetails().add(detail);
		item.refresh();
		ShipperAgent agent = new ShipperAgent();
		agent.setOrderNumber(order);
		agent.getItems().add(item);
		return agent;
	}
}
