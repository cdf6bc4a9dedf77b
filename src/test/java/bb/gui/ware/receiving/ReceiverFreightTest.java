/*
 * Builds a purchase order for one part through a server from stubserver.Main and receives it
 * twice, each receipt with its own freight, then loads each new receiver into a ReceiverUI and
 * reads the freight and grand total from its totals pane. The vendor must exist before its order
 * is added, and the item's cost and tax must be saved with updatePurchaseOrder before any receipt.
 * Each loop pass makes a separate receiver, so its totals cover only that receipt.
 */
package bb.gui.ware.receiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import java.math.BigDecimal;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * A receiver keeps the freight that the receive screen sends, and its screen shows it and counts
 * it in the grand total.
 */
public class ReceiverFreightTest {

	@Test
	public void aReceiverShowsTheFreightTypedInItsGrandTotal() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			// Port 0 lets the system pick a free port, so the client is pointed at the port the
			// server actually bound.
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setType("VENDOR");
			vendor.setId("V1");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			// 4 of 12.50 with 8% tax received with 15.50 freight, then 6 with 7.25
			String[][] receipts = { { "4", "15.50", "69.50" }, { "6", "7.25", "88.25" } };
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V1");
			PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK("P1", "PA"), BigDecimal.TEN);
			item.setCostPerUnit(new BigDecimal("12.50"));
			item.setTaxRate(new BigDecimal("8"));
			po.getPurchaseOrderItem().add(item);
			purchasing.updatePurchaseOrder(po);
			for (int i = 0; i < receipts.length; i++) {
				ReceiverAgent agent = new ReceiverAgent();
				agent.setOrderNumber(po.getPurchaseOrderNumber());
				agent.setFreight(new BigDecimal(receipts[i][1]));
				ReceiverItemAgent received = new ReceiverItemAgent();
				received.setOrderItemNumber("001");
				ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
				detail.setLocation("A1");
				detail.setReceivedQty(new BigDecimal(receipts[i][0]));
				received.getReceivedToDetails().add(detail);
				agent.getItems().add(received);
				agent.refresh();
				ReceiverUI ui = new ReceiverUI();
				ui.setVO(warehouse.getReceiverById(warehouse.makeReceiver(agent)));
				// The text is compared as it stands, so the pane must show the freight with two
				// decimal places.
				assertEquals(receipts[i][1], ui.tab.totalNumbersPane.getTxtFreight().getText());
				assertEquals(receipts[i][2], ui.tab.totalNumbersPane.getTxtGrantTotal().getText());
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
