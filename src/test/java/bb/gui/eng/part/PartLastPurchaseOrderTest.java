/*
 * Checks that the Last PO field on the part screen's inventory tab follows receipts, not orders.
 * Parts P1 and P2 get inventory records. The first PO orders P1 as item 1, and the second orders
 * P2 as item 1 and P1 as item 2. The receive helper posts one unit at location A1. The lastPo
 * helper reloads the part from the server before reading the field, so each check sees the state
 * after the receipts before it.
 */
package bb.gui.eng.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * A part's Last PO, on the part screen's Inventory tab, is the PO item last received for it.
 */
public class PartLastPurchaseOrderTest {

	// the PO's item received at A1, as the receive screen sends it
	private static void receive(String po, String item, String part) throws Exception {
		ReceiverAgent agent = new ReceiverAgent();
		agent.setOrderNumber(po);
		ReceiverItemAgent itemAgent = new ReceiverItemAgent();
		itemAgent.setOrderItemNumber(item);
		itemAgent.setPart(new BB2Part(new PartPK(part, "PA"), "INVENTORY"));
		ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
		detail.setLocation("A1");
		detail.setReceivedQty(BigDecimal.ONE);
		itemAgent.getReceivedToDetails().add(detail);
		itemAgent.refresh();
		agent.getItems().add(itemAgent);
		WarehouseServerActionManager.getInstance().makeReceiver(agent);
	}

	/**
	 * A new PartUI is filled from a fresh server read on each call, so no value carries over from
	 * an earlier call; the text is the PO number, a dot and the item number.
	 */
	private static String lastPo(String part) throws Exception {
		PartUI ui = new PartUI();
		ui.setVO((PartVO) ui.retrieveVO(new PartPK(part, "PA")));
		return ui.inventoryPane.txtLastPO.getText();
	}

	@Test
	public void eachPartShowsThePurchaseOrderItemLastReceivedForIt() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			for (int i = 1; i <= 2; i++) {
				// with its inventory, as Setup Inventory sends it
				PartVO part = new PartVO();
				part.setPk(new PartPK("P" + i, "PA"));
				part.setPartInventory(new PartInventoryVO());
				EngServerActionManager.getInstance().addPart(part);
			}
			PurchasingServerActionManager pur = PurchasingServerActionManager.getInstance();
			PurchaseOrderVO first = pur.addPurchaseOrder("V1");
			first.getPurchaseOrderItem().add(pur.initPurchaseOrderItemForPart(first.getPurchaseOrderNumber(), "1", new PartPK("P1", "PA"), BigDecimal.TEN));
			pur.updatePurchaseOrder(first);
			PurchaseOrderVO second = pur.addPurchaseOrder("V2");
			second.getPurchaseOrderItem().add(pur.initPurchaseOrderItemForPart(second.getPurchaseOrderNumber(), "1", new PartPK("P2", "PA"), BigDecimal.TEN));
			second.getPurchaseOrderItem().add(pur.initPurchaseOrderItemForPart(second.getPurchaseOrderNumber(), "2", new PartPK("P1", "PA"), BigDecimal.TEN));
			pur.updatePurchaseOrder(second);
			// Before any receipt P1 shows an empty Last PO, even though two PO items order it.
			assertEquals("", lastPo("P1"));
			receive(first.getPurchaseOrderNumber(), "1", "P1");
			// After these two receipts, P1's only received item is the first PO's item 1 and P2's
			// is the second PO's item 1.
			receive(second.getPurchaseOrderNumber(), "1", "P2");
			// the second PO's P1 item is ordered, not yet received
			assertEquals(first.getPurchaseOrderNumber() + ".1", lastPo("P1"));
			assertEquals(second.getPurchaseOrderNumber() + ".1", lastPo("P2"));
			receive(second.getPurchaseOrderNumber(), "2", "P1");
			// Receiving the second PO's item 2 makes it P1's latest receipt, so the field moves
			// from the first PO's .1 to the second PO's .2.
			assertEquals(second.getPurchaseOrderNumber() + ".2", lastPo("P1"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
