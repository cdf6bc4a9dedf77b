/*
 * Ships four of a ten-GEAR-71 sales order and loads the shipper item into a
 * ReceiverOrShipperItemQtyPane, then lends eight GEAR-71, ships them, receives three back to
 * INVENTORY at BAY-7 and shows that on-loan receiver's items in an OnloanReceiverItemTable. Both
 * shipments go through the shipping helper, which builds a one-item ShipperAgent. The on-loan
 * receiver is keyed by the loan shipper's number, not the loan number, and its item by the order
 * item number taken from that shipper's receiving result.
 */
package bb.gui.ware.receiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import java.math.BigDecimal;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * A shipper item fills the item editor's quantity pane (its part read by its getter alone), and
 * an on-loan receiver's Part column shows each item's part with where it is from.
 */
public class ShipperItemEditAndOnloanReceiverPartTest {

	@Test
	public void shipperItemEditsAndOnloanReceiverShowsItsParts() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			PartPK gear = new PartPK("GEAR-71", "PA");
			SalesOrderVO so = sales.addSalesOrder(new SalesOrderVO());
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, gear, new BigDecimal("10"), false, false));
			sales.updateSalesOrder(so);
			// makeSaleOrderShipper returns the new shipper's number, which getShipperById reads
			// back.
			ShipperVO shipper = warehouse.getShipperById(warehouse.makeSaleOrderShipper(shipping(so.getSalesOrderNumber(), "4")));
			ShipperItemVO item = (ShipperItemVO) shipper.getShipperItems().iterator().next();
			// as UpdateShipperItemGeneralPane.setVO fills it: a part other than NA takes its quantity by locations
			ReceiverOrShipperItemQtyPane qty = new ReceiverOrShipperItemQtyPane(false);
			// The same ShipperItemVO fills both item arguments, with the sales order quantity of
			// 10 rather than the 4 shipped.
			qty.setItem(item, item, item.getSoQuantity());
			assertFalse(qty.getTextField().isEditable());

			OnLoanVO loan = warehouse.addOnLoan(new OnLoanVO());
			loan.getOnLoanItems().add(warehouse.initOnLoanItem(loan, gear, new BigDecimal("8"), false));
			warehouse.updateOnLoan(loan);
			String lnShipper = warehouse.makeOnLoanShipper(shipping(loan.getLoanNumber(), "8"));
			ReceivingItemResult back = (ReceivingItemResult) warehouse.getOnloanReceivingResult(lnShipper).getReceivingItems().iterator().next();
			ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
			detail.setLocation("BAY-7");
			detail.setReceivedQty(new BigDecimal("3"));
			detail.setReceivedTo("INVENTORY");
			ReceiverItemAgent itemAgent = new ReceiverItemAgent();
			itemAgent.setOrderItemNumber(back.getOrderItemNumber());
			// The part is set with its source, INVENTORY, which the table's Part column must show
			// back.
			itemAgent.setPart(new BB2Part(gear, "INVENTORY"));
			itemAgent.getReceivedToDetails().add(detail);
			itemAgent.refresh();
			ReceiverAgent agent = new ReceiverAgent();
			agent.setOrderNumber(lnShipper);
			agent.getItems().add(itemAgent);
			// makeOnloanReceiver returns a collection, and the first receiver in it is the one
			// read back.
			String number = warehouse.makeOnloanReceiver(agent).iterator().next().getReceiverNumber();
			// as OnLoanReceiverUI.setVO shows it
			OnloanReceiverItemTable table = new OnloanReceiverItemTable();
			table.installTableData(warehouse.getOnloanReceiver(number).getReceiverItem());
			// Column 1 of row 0 holds a BB2Part, which carries both the part number and where it
			// is from.
			BB2Part part = (BB2Part) table.getValueAt(0, 1);
			assertEquals("GEAR-71", part.getPartNumber());
			assertEquals("INVENTORY", part.getPartFrom());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Builds a shipment of one item numbered 1 with one detail at BAY-7 for the given quantity;
	 * refresh runs after the detail is attached.
	 */
	private static ShipperAgent shipping(String order, String quantity) {
		ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
		detail.setLocate("BAY-7");
		detail.setShippedQty(new BigDecimal(quantity));
		ShipperItemAgent item = new ShipperItemAgent();
		item.setItemNumber("1");
		item.getShipperItemDetails().add(detail);
		item.refresh();
		ShipperAgent agent = new ShipperAgent();
		agent.setOrderNumber(order);
		agent.getItems().add(item);
		return agent;
	}
}
