/*
 * Checks that the below-minimum search reports each part's on-order quantity as the sum of its
 * purchase order items, and that this equals the on-order quantity of the part record itself. The
 * test starts a server, points the client at its port and signs in. It then adds two parts with a
 * minimum of ten and places two purchase orders for them before it runs the search. Sign-out and
 * server stop sit in the finally block, so they run even when an assertion fails.
 */
package pos.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.InventoryListResult;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PurchaseOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.ware.warehouse.InventoryListListUI;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Iterator;

import org.junit.Test;

/**
 * The point of sale's report of parts below their minimum shows each part's on order, as the part
 * screen shows it.
 */
public class BelowMinimumOnOrderTest {

	@Test
	public void eachRowShowsItsPartsOnOrder() throws Exception {
		// The port the server actually bound is read back below, so the client's calls reach it
		// whatever number it got.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			for (String number : new String[] {"M1", "M2"}) {
				PartVO part = new PartVO();
				part.setPk(new PartPK(number, "PA"));
				PartInventoryVO inventory = new PartInventoryVO();
				inventory.setMinQty(BigDecimal.TEN);
				part.setPartInventory(inventory);
				EngServerActionManager.getInstance().addPart(part);
			}
			// M1: 15 and 10 open on two POs, M2: 4
			PurchasingServerActionManager manager = PurchasingServerActionManager.getInstance();
			// Each inner array holds pairs of part number and quantity, one array per order, so M1
			// should show 15 + 10 = 25 on order.
			String[][] orders = {{"M1", "15", "M2", "4"}, {"M1", "10"}};
			for (int o = 0; o < orders.length; o++) {
				PurchaseOrderVO po = manager.addPurchaseOrder("V1");
				for (int i = 0; i < orders[o].length; i += 2) {
					// Item numbers follow the pair index: i = 0 gives "1" and i = 2 gives "2".
					po.getPurchaseOrderItem().add(manager.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), String.valueOf(i / 2 + 1),
							new PartPK(orders[o][i], "PA"), new BigDecimal(orders[o][i + 1])));
				}
				// The order goes back to the server only after all its items have been added to
				// it.
				manager.updatePurchaseOrder(po);
			}
			InventoryListListUI ui = (InventoryListListUI) new InventoryHomePageSearchPartOnHandLessThanMinQty().getSearchResultUI("");
			int rows = 0;
			for (Iterator it = ui.queryFromServer(0, 20).iterator(); it.hasNext(); rows++) {
				InventoryListResult row = (InventoryListResult) it.next();
				PartPK pk = row.getPart().getPartPk();
				// compareTo is used because BigDecimal.equals also compares scale, and 25 would
				// not equal 25.00.
				assertEquals(0, new BigDecimal(pk.getPartNumber().equals("M1") ? "25" : "4").compareTo(row.getOnOrder()));
				assertEquals(0, EngServerActionManager.getInstance().findPart(pk).getPartInventory().getOnOrderQty().compareTo(row.getOnOrder()));
			}
			// rows is counted in the loop's update, so this also proves the search returned both
			// parts and nothing more.
			assertEquals(2, rows);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
