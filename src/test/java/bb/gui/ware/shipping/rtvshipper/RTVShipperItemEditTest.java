/*
 * Builds a vendor, a PO for 10 of one part and a receipt of all 10 into A1, then opens an RTV for
 * that PO item and ships 1 of it from A1. It opens the item editor on the shipper's first row and
 * types a new description with a price that is not a number, then presses OK and checks that the
 * held item keeps its old description. It then corrects the price, presses OK again and checks
 * that the description changed. The editor pops up dialogs, so on a headless run a
 * HeadlessException marks the point where the dialog would appear and is caught.
 */
package bb.gui.ware.shipping.rtvshipper;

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
import bb.common.RtvShipperItemVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShippingItemResult;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import java.awt.HeadlessException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The RTV shipper item editor: OK with a price typed wrong leaves the item as it was, and
 * saves the edit once the price is put right.
 */
public class RTVShipperItemEditTest {

	@Test
	public void aPriceTypedWrongLeavesTheItemAsItWas() throws Exception {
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
			// The item number "001" is what the receipt names at 364 and the RTV picks by key at
			// 375, so all three refer to this one line.
			PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", part.getPk(), new BigDecimal("10"));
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
			// refresh runs only after every item and detail is attached, the same order each agent
			// in these tests follows before it is sent.
			receiving.refresh();
			warehouse.makeReceiver(receiving);
			AddRTVAgent rtv = new AddRTVAgent();
			// The RTV agent takes the PO number as its value and the checked PO item keys as the
			// lines to return.
			rtv.setValue(po.getPurchaseOrderNumber());
			List<PurchaseOrderItemPK> checked = new ArrayList<PurchaseOrderItemPK>();
			checked.add(item.getPk());
			rtv.setPoItemPk(checked);
			String rtvNumber = purchasing.addReturnToVendor(rtv);
			ShippingItemResult row = (ShippingItemResult) warehouse.getRtvShippingResult(rtvNumber).getShippingItems().iterator().next();
			ShipperAgent agent = new ShipperAgent();
			agent.setOrderNumber(rtvNumber);
			agent.setArFreight(BigDecimal.ZERO);
			ShipperItemAgent shippedItem = new ShipperItemAgent();
			shippedItem.setItemNumber(row.getItemNumber());
			ShipperItemDetailAgent shippedDetail = new ShipperItemDetailAgent();
			shippedDetail.setShippedQty(BigDecimal.ONE);
			// A1 from INVENTORY is where the receipt put the 10, so there is stock to ship the 1
			// from.
			shippedDetail.setLocate("A1");
			shippedDetail.setIssuedFrom("INVENTORY");
			shippedItem.getShipperItemDetails().add(shippedDetail);
			agent.getItems().add(shippedItem);
			agent.refresh();
			String shipper = warehouse.makeRtvShipper(agent);

			// the item's editor, as the shipper's items step opens it for the selected row
			UWRTVShipperItemPane itemPane = new UWRTVShipperItemPane(warehouse.getRtvShipperById(shipper));
			// The editor is built from the data box's last selected element, so the row must be
			// selected first or there is nothing to open.
			itemPane.table.getSelectionModel().setSelectionInterval(0, 0);
			UpdateRTVShipperItemUI ui = new UpdateRTVShipperItemUI(itemPane.table.getDataBox().getSelectionModel().lastElement(), itemPane);
			// This is the editor's own item object, so each later assertion sees whatever OK wrote
			// into it.
			RtvShipperItemVO shipped = ui.vo;
			String description = shipped.getDescription();
			ui.generalInfoPane.txtDescription.setText("Changed");
			ui.generalInfoPane.txtPrice.setText("2x");
			try {
				// doClick runs the OK listener on this thread, so the item's state can be read as
				// soon as the call returns or throws.
				ui.buttonPane.getOkButton().doClick();
			} catch (HeadlessException e) {
				// the message that the price is wrong
			}
			// The first OK must stop at the bad price before any field is copied, or the
			// description would already read "Changed".
			assertEquals(description, shipped.getDescription());
			// the price put right, OK saves the edit
			ui.generalInfoPane.txtPrice.setText("2");
			try {
				ui.buttonPane.getOkButton().doClick();
			} catch (HeadlessException e) {
				// the editor's closing, after the item is written
			}
			// Only the price changed since the first try, so the now-saved description shows that
			// the earlier edit was still in the editor and went through.
			assertEquals("Changed", shipped.getDescription());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
