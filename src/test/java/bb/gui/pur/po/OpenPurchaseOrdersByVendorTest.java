/*
 * Adds two purchase orders, for vendors V1 and V2, each with items 001 and 002, and receives 4 of
 * V1's item 001. It then reads V1's open-by-vendor result through the list UI. The helper text
 * turns each row into one string, so the order number, item, vendor, part and both quantities are
 * checked at once. The column configuration of PurchaseOrderOpenDueListResult is checked for its
 * count, first key and renderer.
 */
package bb.gui.pur.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.PurchaseOrderOpenDueListResult;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.conf.ConfigurationItem;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.renderer.PoRenderer;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Purchasing's open POs by vendor ID lists one row for each open item of that vendor's POs, with
 * its number, part and quantities, in a few columns whose PO number opens the PO.
 */
public class OpenPurchaseOrdersByVendorTest {

	@Test
	public void listsTheVendorsOpenItems() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager manager = PurchasingServerActionManager.getInstance();
			String[] vendors = {"V1", "V2"};
			String number = null;
			for (int v = 0; v < vendors.length; v++) {
				// The vendor index names the parts, so V1 gets A0 and B0 and V2 gets A1 and B1.
				PurchaseOrderVO po = manager.addPurchaseOrder(vendors[v]);
				po.getPurchaseOrderItem().add(manager.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK("A" + v, "PA"), BigDecimal.TEN));
				po.getPurchaseOrderItem().add(manager.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "002", new PartPK("B" + v, "PA"), new BigDecimal("5")));
				manager.updatePurchaseOrder(po);
				// Keeps the number of V1's order, the first added, and later passes leave it
				// unchanged.
				number = v == 0 ? po.getPurchaseOrderNumber() : number;
			}
			// 4 of V1's item 001 received, 6 still to receive
			ReceiverAgent receiving = new ReceiverAgent();
			receiving.setOrderNumber(number);
			ReceiverItemAgent item = new ReceiverItemAgent();
			item.setOrderItemNumber("001");
			ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
			detail.setLocation("A1");
			detail.setReceivedQty(new BigDecimal("4"));
			item.getReceivedToDetails().add(detail);
			receiving.getItems().add(item);
			receiving.refresh();
			// After this, V1's item 001 has 10 ordered and 4 received, so it stays open.
			WarehouseServerActionManager.getInstance().makeReceiver(receiving);

			AbstractListUI ui = (AbstractListUI) new PurchaseOrderHomePageOpeneByID().getSearchResultUI("V1");
			List<PurchaseOrderOpenDueListResult> rows = new ArrayList<PurchaseOrderOpenDueListResult>(ui.queryFromServer(0, 30));
			// Only V1's two items are listed, and V2's order is not.
			assertEquals(2, rows.size());
			assertEquals(2, ui.getTotalCount());
			// Rows are expected in item order: 001 with 10 ordered and 4 received, then 002 with 5
			// ordered and 0 received.
			assertEquals(number + " 001 V1 A0 10 4", text(rows.get(0)));
			assertEquals(number + " 002 V1 B0 5 0", text(rows.get(1)));

			ConfigurationItem[] columns = ConfigurationBuilder.getItemConfiguration(PurchaseOrderOpenDueListResult.class);
			// The configuration may have at most ten columns.
			assertTrue(columns.length <= 10);
			assertEquals("poNumber", columns[0].getKey());
			// The first column is keyed poNumber and drawn with PoRenderer.
			assertEquals(PoRenderer.class.getName(), columns[0].getRendererClass());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static String text(PurchaseOrderOpenDueListResult row) {
		// stripTrailingZeros followed by toPlainString gives 10 for any scale. For example, 10.00
		// strips to 1E+1, which toPlainString prints as 10.
		return row.getPoNumber() + " " + row.getPoItemNumber() + " " + row.getVendorId() + " " + row.getPartPk().getPartPk().getPartNumber()
				+ " " + row.getPoQty().stripTrailingZeros().toPlainString() + " " + row.getQuantityReceived().stripTrailingZeros().toPlainString();
	}
}
