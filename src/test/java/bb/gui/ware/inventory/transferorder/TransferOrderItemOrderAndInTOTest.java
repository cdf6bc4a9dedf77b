/*
 * Adds a transfer order from DEPT-A to DEPT-B with items 001 and 002 for parts HX1 and HX2. It
 * then checks that the order read back by its number and the by-date item search both list the
 * items in number order. Next it ships 4 of item 001 from BAY-H1. Finally it checks that the In TO
 * list, through both its count and its page of rows, holds one part with 4 in transit.
 */
package bb.gui.ware.inventory.transferorder;

import static org.junit.Assert.assertEquals;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithSTOQtyListResult;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.TransferOrderItemListResult;
import bb.common.TransferOrderItemVO;
import bb.common.TransferOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import org.junit.Test;

/**
 * A TO's items come in the order of their numbers, on its screen and in the item search; the In TO
 * list holds the parts in transit, each with its quantity.
 */
public class TransferOrderItemOrderAndInTOTest {

	@Test
	public void itemsInOrderAndPartsInTransit() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO"));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			TransferOrderVO order = new TransferOrderVO();
			order.setFromAddressId("DEPT-A");
			order.setToAddressId("DEPT-B");
			// The order returned by addTransferOrder replaces the local one, so its number is
			// available to the items and the shipper.
			order = warehouse.addTransferOrder(order);
			for (int i = 1; i <= 2; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK("HX" + i, "PA"));
				EngServerActionManager.getInstance().addPart(part);
				// 3 + i orders 4 of HX1 and 5 of HX2.
				TransferOrderItemVO item = warehouse.initTransferOrderItem(order, part.getPk(), new BigDecimal(3 + i), false);
				// "00" + i gives 001 and 002, the numbers the assertions below expect.
				item.getPk().setTransferOrderItemNumber("00" + i);
				order.getTransferOrderItems().add(item);
			}
			warehouse.updateTransferOrder(order);
			// The two iterators are walked side by side, so both sources must list 001 before 002.
			Iterator items = warehouse.getTransferOrderByPk(order.getTransferOrderNumber()).getTransferOrderItems().iterator();
			// The by-date search gets empty strings and null dates, and its first two rows must be
			// this order's items.
			Iterator rows = warehouse.findTransferOrderItemsByDate("", "", "", "", "", "", null, null, 0, 30).iterator();
			for (int i = 1; i <= 2; i++) {
				assertEquals("00" + i, ((TransferOrderItemVO) items.next()).getPk().getTransferOrderItemNumber());
				assertEquals("00" + i, ((TransferOrderItemListResult) rows.next()).getTransferOrderItemNumber());
			}
			ShipperAgent ship = new ShipperAgent();
			ship.setOrderNumber(order.getTransferOrderNumber());
			ShipperItemAgent shipped = new ShipperItemAgent();
			shipped.setItemNumber("001");
			ShipperItemDetailAgent from = new ShipperItemDetailAgent();
			from.setLocate("BAY-H1");
			from.setShippedQty(new BigDecimal("4"));
			shipped.getShipperItemDetails().add(from);
			ship.getItems().add(shipped);
			// Only item 001, HX1 ordered at 4, is shipped, and in full.
			ship.refresh();
			warehouse.makeTransferOrderShipper(ship);
			// HX1 is the only part in transit, so the list has one row holding the 4 shipped.
			Collection inTO = warehouse.findPartWithSTOQtyListResults("", "", false, false, 0, 30);
			// The count call is checked against the same filters as the list so the two must
			// agree.
			assertEquals(1, warehouse.getPartWithSTOQtyListResultsCount("", "", false));
			assertEquals(1, inTO.size());
			assertEquals(4, ((PartWithSTOQtyListResult) inTO.iterator().next()).getInTOQty().intValue());
		} finally {
			// Logout and server stop sit in finally so the static login and port are released even
			// after a failure.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
