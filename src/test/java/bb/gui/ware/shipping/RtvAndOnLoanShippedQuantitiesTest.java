/*
 * Runs RTV and on-loan shipping end to end against the stub server. A PO item of 10 units at 8.00
 * is received in full at A1, an RTV is raised on it, and the RTV is shipped in lots of 2, 3 and 5.
 * Along the way the test checks freight, totals, serials, the item's ship quantity, lookups by PO,
 * a debit memo built from the first two lots, and the CLOSED status once all ten are shipped. An
 * on-loan of 4 units is then shipped 1 and then 3. The agent helper builds each shipper request
 * from a freshly fetched shipping result.
 */
package bb.gui.ware.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsPayableItemVO;
import bb.common.AddRTVAgent;
import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.MakeDebitMemoAgent;
import bb.common.OnLoanItemVO;
import bb.common.OnLoanVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReturnToVendorItemVO;
import bb.common.RtvShipperItemPK;
import bb.common.RtvShipperItemVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShippingItemResult;
import bb.common.ShippingResult;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * Shipping an RTV raises its items' quantity shipped (ship) and its ship screen shows its vendor;
 * its shipper keeps the freight that the ship screen sends, in its freight and grand total, and
 * its item the serial typed;
 * the RTV keeps its PO, by which its shippers are found;
 * a DM of the RTV shipper items holds their quantities and price, and the RTV shipped in full is
 * CLOSED with its item; and shipping an on-loan raises
 * its item's shippedQuantity, which its next shipping bounds by.
 */
public class RtvAndOnLoanShippedQuantitiesTest {

	@Test
	public void shippedQuantitiesGrowAndTheDMHoldsThem() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setType("VENDOR");
			vendor.setId("V8");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V8");
			PartVO part = new PartVO();
			part.setPk(new PartPK("P81", "P/A"));
			EngServerActionManager.getInstance().addPart(part);
			// The PO item is numbered "001" with quantity 10. Its cost is set locally before
			// updatePurchaseOrder stores both.
			PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", part.getPk(), new BigDecimal("10"));
			item.setCostPerUnit(new BigDecimal("8.00"));
			po.getPurchaseOrderItem().add(item);
			purchasing.updatePurchaseOrder(po);
			ReceiverAgent receiving = new ReceiverAgent();
			receiving.setOrderNumber(po.getPurchaseOrderNumber());
			ReceiverItemAgent received = new ReceiverItemAgent();
			received.setOrderItemNumber(item.getPk().getPurchaseOrderItemNumber());
			ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
			detail.setLocation("A1");
			detail.setReceivedQty(new BigDecimal("10"));
			received.getReceivedToDetails().add(detail);
			receiving.getItems().add(received);
			receiving.refresh();
			// All 10 units are received into A1 before any are returned.
			warehouse.makeReceiver(receiving);
			AddRTVAgent rtv = new AddRTVAgent();
			rtv.setValue(po.getPurchaseOrderNumber());
			List<PurchaseOrderItemPK> checked = new ArrayList<PurchaseOrderItemPK>();
			checked.add(item.getPk());
			// Only the PO items in this list go onto the RTV; here that is the single item.
			rtv.setPoItemPk(checked);
			String rtvNumber = purchasing.addReturnToVendor(rtv);

			RTVShipUI ui = new RTVShipUI();
			// The ship screen is fed the RTV's shipping result, and its customer ID field must
			// show the vendor V8.
			ui.setVO(warehouse.getRtvShippingResult(rtvNumber));
			assertEquals("V8", ui.txtCustomerID.getText());
			// The first lot is 2 units, with 4.65 freight as typed on the ship screen.
			ShipperAgent freighted = agent(warehouse.getRtvShippingResult(rtvNumber), "2");
			freighted.setArFreight(new BigDecimal("4.65"));
			freighted.getItems().iterator().next().setSerial("SN81");
			// The asserted total of 20.65 is 2 units at the 8.00 cost, which is 16.00, plus the
			// 4.65 freight.
			String first = warehouse.makeRtvShipper(freighted);
			// the freight typed on the ship screen, in the shipper's freight and grand total (RTVShipperDetailUI), the serial in its item's (RTVShipperItemTable)
			assertEquals("4.65 20.65 SN81", warehouse.getRtvShipperById(first).getApFreight() + " " + warehouse.getRtvShipperById(first).getApTotal() + " "
				+ ((RtvShipperItemVO) warehouse.getRtvShipperById(first).getRtvShipperItems().iterator().next()).getSerial());
			// The second lot is 3 units, so 5 of the 10 have now shipped.
			String second = warehouse.makeRtvShipper(agent(warehouse.getRtvShippingResult(rtvNumber), "3"));
			assertEquals(rtvNumber, purchasing.getRtvShipperByPoNumber(po.getPurchaseOrderNumber()).iterator().next().getRtvNumber());
			// With 5 units still to ship, the RTV item stays in the open list under vendor V8.
			assertEquals("V8", purchasing.findOpenReturnToVendorItemListResults(0, 30).iterator().next().getVendorId());
			// An empty RMA receiver number finds no rows, because RTV shipping has created no RMA
			// receivers.
			assertEquals(0, warehouse.findRMAReceiverListResultsByRMAReceiverNumber("", 0, 30).size());
			ReturnToVendorItemVO returned = (ReturnToVendorItemVO) purchasing.getReturnToVendorByRtvNumber(rtvNumber).getRtvItems().iterator().next();
			// The item's ship quantity is 2 + 3 = 5. compareTo is used so that the scale does not
			// matter.
			assertEquals(0, new BigDecimal("5").compareTo(returned.getShip()));
			// the RTV's PO (the RTV screen's Our PO), by which the RTV shippers by PO list both
			assertEquals(po.getPurchaseOrderNumber(), purchasing.getReturnToVendorByRtvNumber(rtvNumber).getPo());
			// Both shippers made so far are found by the RTV's PO number.
			assertEquals(2, warehouse.findRtvShipperListResultsByPONumber(po.getPurchaseOrderNumber(), 0, 30).size());

			MakeDebitMemoAgent debit = new MakeDebitMemoAgent();
			debit.setVendorId("V8");
			debit.setFreight(BigDecimal.ZERO);
			ArrayList<RtvShipperItemPK> pks = new ArrayList<RtvShipperItemPK>();
			pks.add(((RtvShipperItemVO) warehouse.getRtvShipperById(first).getRtvShipperItems().iterator().next()).getPk());
			pks.add(((RtvShipperItemVO) warehouse.getRtvShipperById(second).getRtvShipperItems().iterator().next()).getPk());
			debit.setRtvShipperItemPks(pks);
			// Builds the DM from one shipper item of each of the two lots, with zero freight.
			String dm = AccountingServerActionManager.getInstance().addDMWithRTVShipperItems(debit);
			BigDecimal shipped = BigDecimal.ZERO;
			for (Iterator it = AccountingServerActionManager.getInstance().findDMByPk(dm).getAccountsPayableItems().iterator(); it.hasNext();) {
				AccountsPayableItemVO debited = (AccountsPayableItemVO) it.next();
				// Each DM line carries quantity 10 and cost 8.00, the returned item's values
				// rather than the lot size.
				assertEquals(0, new BigDecimal("10").compareTo(debited.getQuantity()));
				assertEquals(0, new BigDecimal("8.00").compareTo(debited.getCost()));
				// The qtyReceived values of the lines add up to the units shipped by the two lots.
				shipped = shipped.add(debited.getQtyReceived());
			}
			// 2 + 3 = 5, so both lots are on the DM.
			assertEquals(0, new BigDecimal("5").compareTo(shipped));
			// the rest shipped: the RTV CLOSED with its item, off the open RTV items
			warehouse.makeRtvShipper(agent(warehouse.getRtvShippingResult(rtvNumber), "5"));
			assertEquals("CLOSED", purchasing.getReturnToVendorByRtvNumber(rtvNumber).getStatus());
			assertEquals("CLOSED", ((ReturnToVendorItemVO) purchasing.getReturnToVendorByRtvNumber(rtvNumber).getRtvItems().iterator().next()).getStatus());
			assertEquals(0, purchasing.findOpenReturnToVendorItemListResults(0, 30).size());

			CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
			customer.setType("CUSTOMER");
			customer.setId("C8");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(customer);
			OnLoanVO loan = new OnLoanVO();
			loan.setCustomerId("C8");
			loan = warehouse.addOnLoan(loan);
			loan.getOnLoanItems().add(warehouse.initOnLoanItem(loan, part.getPk(), new BigDecimal("4"), false));
			warehouse.updateOnLoan(loan);
			// Ships 1 of the 4 lent units.
			warehouse.makeOnLoanShipper(agent(warehouse.getOnLoanShippingResult(loan.getLoanNumber()), "1"));
			ShippingItemResult row = (ShippingItemResult) warehouse.getOnLoanShippingResult(loan.getLoanNumber()).getShippingItems().iterator().next();
			// The refreshed row shows quantityShip 1 after the first shipment, with quantitySip 0.
			assertEquals(0, BigDecimal.ONE.compareTo(row.getQuantityShip()));
			assertEquals(0, BigDecimal.ZERO.compareTo(row.getQuantitySip()));
			// Ships the remaining 3, which the item's shippedQuantity of 1 leaves room for.
			warehouse.makeOnLoanShipper(agent(warehouse.getOnLoanShippingResult(loan.getLoanNumber()), "3"));
			OnLoanItemVO lent = (OnLoanItemVO) warehouse.getOnLoanByLoanNumber(loan.getLoanNumber()).getOnLoanItems().iterator().next();
			// 1 + 3 = 4, the whole loan quantity.
			assertEquals(0, new BigDecimal("4").compareTo(lent.getShippedQuantity()));
			// After both shipments, the first row of the open loan list shows part P81.
			assertEquals("P81", warehouse.findAllOpenLoan(0, 30).iterator().next().getPartNumber());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * A shipper of the result's first item, shipping the quantity from A1, as the ship screens send it.
	 */
	private static ShipperAgent agent(ShippingResult result, String quantity) {
		ShipperAgent agent = new ShipperAgent();
		agent.setOrderNumber(result.getOrderNumber());
		agent.setArFreight(BigDecimal.ZERO);
		// Only the first row is used, and every caller passes a result with a single item.
		ShippingItemResult row = (ShippingItemResult) result.getShippingItems().iterator().next();
		ShipperItemAgent item = new ShipperItemAgent();
		item.setItemNumber(row.getItemNumber());
		ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
		detail.setShippedQty(new BigDecimal(quantity));
		detail.setLocate("A1");
		detail.setIssuedFrom("INVENTORY");
		item.getShipperItemDetails().add(detail);
		// A new set replaces the agent's items rather than adding to them.
		Set<ShipperItemAgent> items = new HashSet<ShipperItemAgent>();
		items.add(item);
		agent.setItems(items);
		// Refresh runs once the agent is fully populated, just before it is sent.
		agent.refresh();
		return agent;
	}
}
