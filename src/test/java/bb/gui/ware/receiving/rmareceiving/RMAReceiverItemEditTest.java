/*
 * Sets up an RMA receiver through a server from stubserver.Main and edits its one item in the RMA
 * receiver item editor. A customer, a sales order of two P1, an RMA made from that order and
 * reviewed, and a receipt of one into A1 come first. The item is then taken from the items pane's
 * selected row, so the editor works on that same RMAReceiverItemVO. OK is pressed once with a
 * price that is not a number and once with a valid one, and the item's description is read after
 * each.
 */
package bb.gui.ware.receiving.rmareceiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.RMAReceiverItemVO;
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

import java.awt.HeadlessException;
import java.math.BigDecimal;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The RMA receiver item editor: OK with a price typed wrong leaves the item as it was, and
 * saves the edit once the price is put right.
 */
public class RMAReceiverItemEditTest {

	@Test
	public void aPriceTypedWrongLeavesTheItemAsItWas() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
			customer.setId("C1");
			// The customer is added before the sales order that names it.
			AddressServerActionManager.getInstance().addCustomer(customer);
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			so = sales.addSalesOrder(so);
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("2"), false, false));
			sales.updateSalesOrder(so);
			String rma = sales.addRmaBySalesOrder(so.getSalesOrderNumber(), true);
			sales.reviewRma(sales.findRmaById(rma));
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
			// makeRmaReceiver returns a collection; the first receiver's number is used.
			String receiver = warehouse.makeRmaReceiver(agent).iterator().next().getReceiverNumber();

			// the item's editor, as the receiver's items step opens it for the selected row
			UWRMAReceiverItemPane itemPane = new UWRMAReceiverItemPane(warehouse.getRMAReceiver(receiver));
			// Row 0 is selected so that getSelectedObject returns the received item.
			itemPane.table.getSelectionModel().setSelectionInterval(0, 0);
			RMAReceiverItemVO item = (RMAReceiverItemVO) itemPane.table.getSelectedObject();
			// The description is kept to show that the failed OK wrote nothing back.
			String description = item.getDescription();
			UpdateRMAReceiverItemUI ui = new UpdateRMAReceiverItemUI(item, itemPane);
			ui.generalInfoPane.txtDescription.setText("Changed");
			ui.generalInfoPane.txtPricePerUnit.setText("2x");
			// doClick runs the OK action on this thread, so the item is checked as soon as it
			// returns or throws.
			try {
				ui.buttonPane.getOkButton().doClick();
			} catch (HeadlessException e) {
				// the message that the number is wrong
			}
			// The unchanged description shows that the price is checked before the description is
			// written to the item.
			assertEquals(description, item.getDescription());
			// the price put right, OK saves the edit
			ui.generalInfoPane.txtPricePerUnit.setText("2");
			try {
				ui.buttonPane.getOkButton().doClick();
			} catch (HeadlessException e) {
				// the editor's closing, after the item is written
			}
			assertEquals("Changed", item.getDescription());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
