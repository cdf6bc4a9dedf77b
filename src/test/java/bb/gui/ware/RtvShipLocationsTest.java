/*
 * Drives a receive-then-return flow through the client's server action managers against a server
 * started on port 0, then checks what the RTV ship screen's locations pane shows. The test logs in
 * and adds vendor V9 and part BRG6204. It orders 125 of the part, receives all 125 into BIN-K1,
 * and rewrites the part's on hand into three locations. It then opens an RTV for the one PO item
 * and loads that RTV's first shipping item into a ShippingLocationsPane. The pane's rows become a
 * location-to-quantity map that must equal 40, 60 and 25. The login and the server are global to
 * the run and are undone in the finally block.
 */
package bb.gui.ware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AddRTVAgent;
import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ShippingItemResult;
import bb.gui.ClientContext;
import bb.gui.base.BB2Node;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The RTV ship screen shows a row for each location of the part's on hand, with what that location
 * holds: 125 received into BIN-K1, then the part's Update On Hand leaves 40 there and adds 60 at
 * BIN-K3 and 25 at BIN-L2.
 */
public class RtvShipLocationsTest {

	/**
	 * Each step needs the one before it: the receiver refers to the PO item, the on-hand update
	 * edits what receiving created, and the RTV uses the PO number and the item key.
	 */
	@Test
	public void eachLocationShowsItsOwnOnHand() throws Exception {
		// Port 0 is passed to start, so the real port is read back from the server's address below
		// rather than assumed.
		HttpServer server = stubserver.Main.start(0);
		try {
			// ClientContext holds the host and port statically, so they are set before the facade
			// logs in and every manager call after that goes to this server.
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			// The login result is asserted so that a refused login stops the test here rather than
			// surfacing as a later, unrelated-looking failure.
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setType("VENDOR");
			vendor.setId("V9");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			PartVO part = new PartVO();
			part.setPk(new PartPK("BRG6204", "P/A"));
			EngServerActionManager.getInstance().addPart(part);
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V9");
			// The item is numbered 001 for 125 units; the receiver below names the same item
			// number, and its key is the one checked for the RTV.
			PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", part.getPk(), new BigDecimal("125"));
			po.getPurchaseOrderItem().add(item);
			// The item added to the local list reaches the server in this update of the whole
			// order.
			purchasing.updatePurchaseOrder(po);
			ReceiverAgent receiving = new ReceiverAgent();
			receiving.setOrderNumber(po.getPurchaseOrderNumber());
			ReceiverItemAgent received = new ReceiverItemAgent();
			received.setOrderItemNumber("001");
			ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
			detail.setLocation("BIN-K1");
			detail.setReceivedQty(new BigDecimal("125"));
			received.getReceivedToDetails().add(detail);
			receiving.getItems().add(received);
			receiving.refresh();
			// Receiving 125 into BIN-K1 gives the part a single on-hand location, which the next
			// step reads back and cuts to 40.
			warehouse.makeReceiver(receiving);
			// as UpdatePartOnHandUI sends the part's on hand
			PartWithOnhandsVO onhands = EngServerActionManager.getInstance().getPartWithOnhands(part.getPk());
			((PartOnhandVO) onhands.getOnHandLocations().iterator().next()).setOnHandQuantity(new BigDecimal("40"));
			// Each pair is a location and a quantity; after the loop the part has three locations
			// holding 40 + 60 + 25 = 125, the amount received.
			String[][] added = { { "BIN-K3", "60" }, { "BIN-L2", "25" } };
			for (int i = 0; i < added.length; i++) {
				PartOnhandVO onhand = new PartOnhandVO();
				onhand.setPk(new PartOnhandPK("BRG6204", "P/A", added[i][0]));
				onhand.setOnHandQuantity(new BigDecimal(added[i][1]));
				onhands.getOnHandLocations().add(onhand);
			}
			// The changed location and the two new ones go to the server in this single call.
			EngServerActionManager.getInstance().updatePartWithOnhands(onhands);
			AddRTVAgent rtv = new AddRTVAgent();
			rtv.setValue(po.getPurchaseOrderNumber());
			List<PurchaseOrderItemPK> checked = new ArrayList<PurchaseOrderItemPK>();
			checked.add(item.getPk());
			rtv.setPoItemPk(checked);
			// The returned RTV number is the key for fetching the RTV's shipping result below.
			String rtvNumber = purchasing.addReturnToVendor(rtv);

			// the locations pane of the RTV ship screen's item (RTVShipItemPane.setUIData)
			ShippingLocationsPane pane = new ShippingLocationsPane(false);
			// Only the first shipping item is read, since the RTV was made for the single checked
			// PO item.
			pane.setShippingData((ShippingItemResult) warehouse.getRtvShippingResult(rtvNumber).getShippingItems().iterator().next());
			Map<String, BigDecimal> shown = new HashMap<String, BigDecimal>();
			// Each row holds a BB2Node whose user object is a PartOnhandVO. Quantities are keyed
			// by location, so a repeated location would collapse into one map entry.
			for (int r = 0; r < pane.table.getRowCount(); r++) {
				PartOnhandVO row = (PartOnhandVO) ((BB2Node) pane.table.getElementByRowIndex(r)).getUserObject();
				shown.put(row.getPk().getLocation(), row.getOnHandQuantity());
			}
			Map<String, BigDecimal> expected = new HashMap<String, BigDecimal>();
			expected.put("BIN-K1", new BigDecimal("40"));
			expected.put("BIN-K3", new BigDecimal("60"));
			expected.put("BIN-L2", new BigDecimal("25"));
			// The row count is checked apart from the map because the map alone would hide a
			// repeated location.
			assertEquals(3, pane.table.getRowCount());
			// Map equality compares the BigDecimal values with equals, which also compares scale,
			// so 40 and 40.00 would not match.
			assertEquals(expected, shown);
		} finally {
			// Logging out and stopping the server in finally keeps the static login and port from
			// carrying into later tests, even after a failed assertion.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
