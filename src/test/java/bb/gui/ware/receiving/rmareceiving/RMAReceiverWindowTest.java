/*
 * Drives an RMA receiver case end to end against a stub HTTP server. The test logs in and builds a
 * customer, a sales order with one line of two P1, an RMA made from that order, and two receivers
 * of one unit each against the RMA. It then closes the first receiver, blanks its RMA number, and
 * loads both receivers into one RMAReceiverUI in turn before checking the window. The finally
 * block logs out and stops the server, so a failed assertion still ends the session and frees the
 * server.
 */
package bb.gui.ware.receiving.rmareceiving;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.RMAReceiverVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceivingItemResult;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import java.math.BigDecimal;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The RMA receiver window: a receiver looked up after a closed one can be edited and its RMA
 * opened, and the window's item table lets no location be edited.
 */
public class RMAReceiverWindowTest {

	@Test
	public void anOpenReceiverAfterAClosedOneIsEditableAndItsItemsAreNot() throws Exception {
		// The port is read back from the server's address rather than assumed, so the client
		// connects to whatever port this instance was given.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			// The assertion fails the test here if the login is refused, before any order data is
			// sent.
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
			customer.setId("C1");
			AddressServerActionManager.getInstance().addCustomer(customer);
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			so = sales.addSalesOrder(so);
			// The line's quantity of two is what allows two separate receivers of one unit each
			// against the RMA below.
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("2"), false, false));
			sales.updateSalesOrder(so);
			// addRmaBySalesOrder returns the new RMA's number; the RMA is fetched by that number
			// and reviewed before its receiving rows are requested.
			String rma = sales.addRmaBySalesOrder(so.getSalesOrderNumber(), true);
			sales.reviewRma(sales.findRmaById(rma));
			// two receivers of one each, the first closed
			String[] receivers = new String[2];
			for (int i = 0; i < receivers.length; i++) {
				// Each pass asks the server afresh for the RMA's receiving rows and takes the
				// first, so the second pass sees the row as the first receiver left it.
				ReceivingItemResult row = (ReceivingItemResult) warehouse.getRmaReceivingResult(rma).getReceivingItems().iterator().next();
				ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
				detail.setLocation("A1");
				detail.setReceivedQty(BigDecimal.ONE);
				ReceiverItemAgent received = new ReceiverItemAgent();
				received.setOrderItemNumber(row.getOrderItemNumber());
				received.getReceivedToDetails().add(detail);
				received.refresh();
				ReceiverAgent agent = new ReceiverAgent();
				agent.setOrderNumber(rma);
				agent.getItems().add(received);
				// makeRmaReceiver returns a collection of list rows; only the first row's receiver
				// number is kept.
				receivers[i] = warehouse.makeRmaReceiver(agent).iterator().next().getReceiverNumber();
			}
			// The first receiver is set to CLOSED with an empty RMA number and saved, so the
			// window's first lookup loads a closed receiver.
			RMAReceiverVO closed = warehouse.getRMAReceiver(receivers[0]);
			closed.setStatus("CLOSED");
			closed.setRmaNumber("");
			warehouse.updateRMAReceiver(closed);

			// looked up in the same window, the closed one first
			RMAReceiverUI ui = new RMAReceiverUI();
			// Both receivers go through the same RMAReceiverUI instance, closed one first, so the
			// asserts show that loading the open receiver replaces the update button, RMA button
			// and table state that the closed one set.
			ui.setVO((RMAReceiverVO) ui.retrieveVO(receivers[0]));
			ui.setVO((RMAReceiverVO) ui.retrieveVO(receivers[1]));
			assertTrue(ui.windowButtonPane.getUpdateButton().isEnabled());
			assertTrue(ui.generalPane.btnRMA.isEnabled());
			assertTrue(ui.tab.table.getRowCount() > 0);
			// The locations column is found through its identifier and the column model, giving a
			// view index that does not depend on a fixed column position.
			int locations = ui.tab.table.getColumnModel().getColumnIndex(ui.tab.table.getColumnByName("bb2.locations").getIdentifier());
			// Row 0 exists by the row-count check above; its locations cell is expected to be
			// read-only even though the receiver itself can be updated.
			assertFalse(ui.tab.table.isCellEditable(0, locations));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
