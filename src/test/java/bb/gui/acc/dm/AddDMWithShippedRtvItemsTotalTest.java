/*
 * Drives a return to vendor from end to end against a stub server and checks the debit memo total
 * that Select All shows. The test makes, in order, vendor V7, a PO with two parts at a given
 * price, discount and tax, a receipt of 10 of each at A1, and an RTV of both items. Each step
 * needs the numbers that the step before returns. The RTV is then shipped twice through ship.
 * Finally, V7's RTV shippers without a DM are loaded into AddDMWithShipperItemsListUI and Select
 * All is clicked.
 */
package bb.gui.acc.dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AddRTVAgent;
import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShippingItemResult;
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
 * An RTV shipper that the RTV ship screen makes keeps the quantities shipped and its RTV items'
 * amounts, so Select All in Add DM with shipper items shows the shipped items' total.
 */
public class AddDMWithShippedRtvItemsTotalTest {

	@Test
	public void selectAllShowsTheShippedItemsTotal() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setType("VENDOR");
			vendor.setId("V7");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V7");
			// a price of 12.50 less 10% with 8% tax, and 40.00 with 5% tax
			String[][] parts = { { "P71", "12.50", "10", "8" }, { "P72", "40.00", "0", "5" } };
			for (int i = 0; i < parts.length; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK(parts[i][0], "P/A"));
				EngServerActionManager.getInstance().addPart(part);
				// The item numbers come out as 001 and 002, and 10 of each are ordered.
				PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "00" + (i + 1),
						part.getPk(), new BigDecimal("10"));
				item.setCostPerUnit(new BigDecimal(parts[i][1]));
				item.setDiscount(new BigDecimal(parts[i][2]));
				item.setTaxRate(new BigDecimal(parts[i][3]));
				po.getPurchaseOrderItem().add(item);
			}
			purchasing.updatePurchaseOrder(po);
			ReceiverAgent receiving = new ReceiverAgent();
			receiving.setOrderNumber(po.getPurchaseOrderNumber());
			AddRTVAgent rtv = new AddRTVAgent();
			List<PurchaseOrderItemPK> checked = new ArrayList<PurchaseOrderItemPK>();
			for (Iterator it = po.getPurchaseOrderItem().iterator(); it.hasNext();) {
				PurchaseOrderItemVO item = (PurchaseOrderItemVO) it.next();
				ReceiverItemAgent received = new ReceiverItemAgent();
				received.setOrderItemNumber(item.getPk().getPurchaseOrderItemNumber());
				ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
				detail.setLocation("A1");
				detail.setReceivedQty(new BigDecimal("10"));
				received.getReceivedToDetails().add(detail);
				receiving.getItems().add(received);
				// Collects every PO item's key, so the RTV covers both items.
				checked.add(item.getPk());
			}
			// refresh runs after every item is added and before makeReceiver.
			receiving.refresh();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			warehouse.makeReceiver(receiving);
			rtv.setValue(po.getPurchaseOrderNumber());
			rtv.setPoItemPk(checked);
			String rtvNumber = purchasing.addReturnToVendor(rtv);
			// as the RTV ship screen sends it: 2 of P71 and 1 of P72, then 5 of P71
			ship(warehouse, rtvNumber, "P71", "2", "P72", "1");
			// The second shipper takes only P71, so two shippers are listed, both with zero
			// freight.
			ship(warehouse, rtvNumber, "P71", "5");

			AddDMWithShipperItemsListUI ui = new AddDMWithShipperItemsListUI(null);
			ui.table.setVO(AccountingServerActionManager.getInstance().findRTVShipperWithOutDebitMemoByBuyer(
					"V7", "", "", "", null, null, 0, Integer.MAX_VALUE));
			ui.btnSelectAll.doClick();
			// 2 x 11.25 x 1.08 + 1 x 40.00 x 1.05 + 5 x 11.25 x 1.08
			assertEquals("127.05", ui.txtDMTotal.getText());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Makes an RTV shipper from the RTV's shipping result, shipping from A1 the quantity given
	 * after each part number.
	 */
	private static void ship(WarehouseServerActionManager warehouse, String rtvNumber, String... quantities) throws Exception {
		ShipperAgent agent = new ShipperAgent();
		agent.setOrderNumber(warehouse.getRtvShippingResult(rtvNumber).getOrderNumber());
		// Freight is zero, so the DM total is built from item amounts alone.
		agent.setArFreight(BigDecimal.ZERO);
		Set<ShipperItemAgent> items = new HashSet<ShipperItemAgent>();
		for (Iterator it = warehouse.getRtvShippingResult(rtvNumber).getShippingItems().iterator(); it.hasNext();) {
			ShippingItemResult result = (ShippingItemResult) it.next();
			// quantities holds part number and quantity in pairs, so i steps by 2 and i + 1 is the
			// quantity; an odd count would index past the end if its last part matched.
			for (int i = 0; i < quantities.length; i += 2) {
				if (quantities[i].equals(result.getPartPk().getPartNumber())) {
					ShipperItemAgent item = new ShipperItemAgent();
					item.setItemNumber(result.getItemNumber());
					ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
					detail.setShippedQty(new BigDecimal(quantities[i + 1]));
					detail.setLocate("A1");
					detail.setIssuedFrom("INVENTORY");
					item.getShipperItemDetails().add(detail);
					// Only shipping items whose part is named get a shipper item; the rest stay
					// out of this shipper.
					items.add(item);
				}
			}
		}
		agent.setItems(items);
		agent.refresh();
		warehouse.makeRtvShipper(agent);
	}
}
