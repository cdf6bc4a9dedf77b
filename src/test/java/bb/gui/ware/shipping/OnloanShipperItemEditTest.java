/*
 * Starts an in-process stub HTTP server, points the client at it and logs in, then builds a
 * customer, a part and an on-loan with one item of quantity 4, and ships one unit of it from A1 to
 * get a shipper. It opens that shipper's item editor on the first row, types a new description
 * with a malformed price and presses OK twice, reading the same item value object before and after
 * the price is corrected. HeadlessException is tolerated because the editor's message and its
 * closing need a display. The finally block logs out and stops the server even when an assertion
 * fails.
 */
package bb.gui.ware.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.OnLoanVO;
import bb.common.OnloanShipperItemVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShippingItemResult;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;

import java.awt.HeadlessException;
import java.math.BigDecimal;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The on-loan shipper item editor: OK with a price typed wrong leaves the item as it was, and
 * saves the edit once the price is put right.
 */
public class OnloanShipperItemEditTest {

	@Test
	public void aPriceTypedWrongLeavesTheItemAsItWas() throws Exception {
		// Port 0 lets the system choose a free port. The port actually bound is read back from the
		// server's address on the next lines.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			// Every server action manager call below goes through this session, so a failed login
			// stops the test here.
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
			customer.setType("CUSTOMER");
			customer.setId("C8");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(customer);
			PartVO part = new PartVO();
			part.setPk(new PartPK("P81", "P/A"));
			EngServerActionManager.getInstance().addPart(part);
			OnLoanVO loan = new OnLoanVO();
			loan.setCustomerId("C8");
			// The returned loan replaces the local one, and its loan number is the one used below.
			loan = warehouse.addOnLoan(loan);
			loan.getOnLoanItems().add(warehouse.initOnLoanItem(loan, part.getPk(), new BigDecimal("4"), false));
			// The item is only added to the local list on the line above. updateOnLoan stores it,
			// so the shipping result can list it.
			warehouse.updateOnLoan(loan);
			// The loan has a single item, so the first shipping row is that item, and its item
			// number links the shipper item to it.
			ShippingItemResult row = (ShippingItemResult) warehouse.getOnLoanShippingResult(loan.getLoanNumber()).getShippingItems().iterator().next();
			ShipperAgent agent = new ShipperAgent();
			agent.setOrderNumber(loan.getLoanNumber());
			agent.setArFreight(BigDecimal.ZERO);
			ShipperItemAgent item = new ShipperItemAgent();
			item.setItemNumber(row.getItemNumber());
			ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
			detail.setShippedQty(BigDecimal.ONE);
			detail.setLocate("A1");
			detail.setIssuedFrom("INVENTORY");
			item.getShipperItemDetails().add(detail);
			agent.getItems().add(item);
			agent.refresh();
			// Ships 1 of the 4 lent units and returns the new shipper's number.
			String shipper = warehouse.makeOnLoanShipper(agent);

			// the item's editor, as the shipper's items step opens it for the selected row
			UWOnloanShipperItemPane itemPane = new UWOnloanShipperItemPane(warehouse.getOnloanShipperById(shipper));
			// Selecting row 0 makes that row's item the last element of the data box selection
			// model read on the next line.
			itemPane.table.getSelectionModel().setSelectionInterval(0, 0);
			UpdateOnloanShipperItemUI ui = new UpdateOnloanShipperItemUI(itemPane.table.getDataBox().getSelectionModel().lastElement(), itemPane);
			// The assertions read this same object, so they see whatever the OK handler writes
			// into it.
			OnloanShipperItemVO shipped = ui.vo;
			String description = shipped.getDescription();
			ui.generalInfoPane.txtDescription.setText("Changed");
			ui.generalInfoPane.txtPrice.setText("2x");
			try {
				// "2x" does not parse as a price, so this OK must leave the description on the
				// value object untouched.
				ui.buttonPane.getOkButton().doClick();
			} catch (HeadlessException e) {
				// the message that the price is wrong
			}
			assertEquals(description, shipped.getDescription());
			// the price put right, OK saves the edit
			ui.generalInfoPane.txtPrice.setText("2");
			try {
				ui.buttonPane.getOkButton().doClick();
			} catch (HeadlessException e) {
				// the editor's closing, after the item is written
			}
			// With a valid price, the same OK copies the typed description into the value object.
			assertEquals("Changed", shipped.getDescription());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
