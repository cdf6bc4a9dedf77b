/*
 * Creates a PO for parts M1 and M2 with 10 each, then receives 3 of M1 into A1 and 4 into B2 and
 * nothing of M2. It then reads every row of the warehouse audit-of-last-inventory list. M1's row
 * must show 7 on hand, locations A1 and B2 in any order, and a last-in date. M2's row must show
 * zero on hand, no locations and no date, so a part never received is still listed.
 */
package bb.gui.ware.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.InventoryListResult;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Iterator;

import org.junit.Test;

/**
 * Warehouse's audit of last inventory shows each part's on hand, as the part screen shows it, its
 * locations and the date it was last received.
 */
public class AuditLastInventoryRowsTest {

	@Test
	public void eachRowShowsItsPartsOnHandLocationsAndLastIn() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager manager = PurchasingServerActionManager.getInstance();
			PurchaseOrderVO po = manager.addPurchaseOrder("V1");
			for (String number : new String[] {"M1", "M2"}) {
				PartVO part = new PartVO();
				part.setPk(new PartPK(number, "PA"));
				EngServerActionManager.getInstance().addPart(part);
				// substring(1) gives item numbers "1" for M1 and "2" for M2, so the receiver's "1"
				// at 477 points at M1.
				po.getPurchaseOrderItem().add(manager.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), number.substring(1), part.getPk(), BigDecimal.TEN));
			}
			manager.updatePurchaseOrder(po);
			// M1: 3 into A1 and 4 into B2; M2 none
			ReceiverAgent receiving = new ReceiverAgent();
			receiving.setOrderNumber(po.getPurchaseOrderNumber());
			ReceiverItemAgent item = new ReceiverItemAgent();
			item.setOrderItemNumber("1");
			// Each pair is a location and a quantity; 3 + 4 = 7 is M1's expected on hand.
			String[][] received = {{"A1", "3"}, {"B2", "4"}};
			for (int i = 0; i < received.length; i++) {
				ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
				detail.setLocation(received[i][0]);
				detail.setReceivedQty(new BigDecimal(received[i][1]));
				item.getReceivedToDetails().add(detail);
			}
			receiving.getItems().add(item);
			receiving.refresh();
			WarehouseServerActionManager.getInstance().makeReceiver(receiving);

			AbstractListUI ui = (AbstractListUI) new WarehouseHomePageAuditLastinventoryPane().getSearchResultUI();
			// Both parts count even though M2 has no stock.
			assertEquals(2, ui.getTotalCount());
			for (Iterator it = ui.queryFromServer(0, 30).iterator(); it.hasNext();) {
				InventoryListResult row = (InventoryListResult) it.next();
				boolean m1 = row.getPart().getPartPk().getPartNumber().equals("M1");
				// compareTo ignores scale, so an on hand of "7.00" still matches 7.
				assertEquals(0, new BigDecimal(m1 ? "7" : "0").compareTo(row.getOnhand()));
				assertEquals(m1 ? "A1,B2" : "", sorted(row.getLocation()));
				if (m1) {
					assertNotNull(row.getLastInDate());
				} else {
					assertNull(row.getLastInDate());
				}
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Puts the comma-separated list in order so the result does not depend on storage order:
	 * "B2,A1" gives "A1,B2". Null or empty gives "", checked by length so that the single empty
	 * piece from splitting "" is never joined.
	 */
	private static String sorted(String locations) {
		String[] each = locations == null ? new String[0] : locations.split(",");
		java.util.Arrays.sort(each);
		return locations == null || locations.length() == 0 ? "" : String.join(",", each);
	}
}
