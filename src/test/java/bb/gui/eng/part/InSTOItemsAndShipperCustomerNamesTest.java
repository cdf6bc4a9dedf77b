/*
 * Exercises three warehouse views against a stub server: customer names on on-loan and sales
 * shipper rows, the per-item status of a transfer shipper after a partial receipt, and the first
 * row of a part's In STO table. Customer CA, named Alpha, backs a sales order and an on-loan
 * order, and each is shipped with one item through the ship helper. A two-item transfer order to
 * D2 is then shipped, and only its first item is received. That should close the first item and
 * leave the second open for the In STO screen.
 */
package bb.gui.eng.part;

import static org.junit.Assert.assertEquals;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.server.*;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

/** Shipper rows' customer names; a TSH item received in full CLOSED; a part's In STO rows. */
public class InSTOItemsAndShipperCustomerNamesTest {

	@Test
	public void namesStatusesAndInSTORows() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO"));
			WarehouseServerActionManager w = WarehouseServerActionManager.getInstance();
			CustomerVendorAddressVO c = new CustomerVendorAddressVO();
			c.setType("CUSTOMER");
			c.setId("CA");
			c.setName("Alpha");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(c);
			SalesServerActionManager s = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("CA");
			so = s.addSalesOrder(so);
			so.getSalesOrderItems().add(s.initSalesOrderItem(so, new PartPK("P1", "PA"), BigDecimal.TEN, false, false));
			s.updateSalesOrder(so);
			w.makeSaleOrderShipper(ship(so.getSalesOrderNumber(), 1));
			OnLoanVO loan = new OnLoanVO();
			loan.setCustomerId("CA");
			loan = w.addOnLoan(loan);
			loan.getOnLoanItems().add(w.initOnLoanItem(loan, new PartPK("P1", "PA"), BigDecimal.TEN, false));
			w.updateOnLoan(loan);
			w.makeOnLoanShipper(ship(loan.getLoanNumber(), 1));
			// The first on-loan shipper found for LNSH26 and the first shipper item from the epoch
			// to now are expected to be the ones just shipped for customer CA.
			LnShipperListResult ln = w.findOnloanShipperListResultsByOnloanShipperNumber("LNSH26", 0, 30).iterator().next();
			ShipperItemListResult sh = w.findShipperItemListResults(new Date(0), new Date(), "", "", "", "", "", "", "", "ALL", "", "", null, 0, 30).iterator().next();
			assertEquals("Alpha Alpha", ln.getCustomerName() + " " + sh.getCustomerName());

			TransferOrderVO to = new TransferOrderVO();
			to.setToAddressId("D2");
			to = w.addTransferOrder(to);
			for (int i = 1; i <= 2; i++) {
				TransferOrderItemVO item = w.initTransferOrderItem(to, new PartPK("P" + i, "PA"), BigDecimal.ONE, false);
				// Item numbers 1 and 2 are set by hand so that they match the ship helper's item
				// numbers and the receipt's item 1.
				item.getPk().setTransferOrderItemNumber("" + i);
				to.getTransferOrderItems().add(item);
			}
			w.updateTransferOrder(to);
			// The returned shipper number is kept because the receipt is made against it and the
			// In STO row is expected to show it.
			String tsh = w.makeTransferOrderShipper(ship(to.getTransferOrderNumber(), 2));
			ReceiverAgent agent = new ReceiverAgent();
			agent.setOrderNumber(tsh);
			ReceiverItemAgent r = new ReceiverItemAgent();
			r.setOrderItemNumber("1");
			ReceiverItemDetailAgent d = new ReceiverItemDetailAgent();
			d.setReceivedQty(BigDecimal.ONE);
			r.getReceivedToDetails().add(d);
			r.refresh();
			agent.getItems().add(r);
			w.makeTransferReceiver(agent);
			// Index 0 is item 1, with 1 of 1 shipped received, so CLOSED; index 1 is item 2, with
			// nothing received, so OPEN; this relies on the items coming back in item order.
			Object[] items = w.getTransferShipper(tsh).getTransferShipperItems().toArray();
			TransferShipperItemVO open = (TransferShipperItemVO) items[1];
			assertEquals("CLOSED OPEN", ((TransferShipperItemVO) items[0]).getStatus() + " " + open.getStatus());
			PartInSTOUI ui = new PartInSTOUI();
			ui.setVO(w.getTotalInSTODetail(new BB2Part(open.getPartNumber(), "PA", "INVENTORY")));
			String row = "";
			// Reads the first six columns of row 0 and turns any Date into "date" so the expected
			// text doesn't depend on today; expected are the shipper number, item 2, quantity 1,
			// destination D2, the date and OPEN.
			for (int col = 0; col < 6; col++) {
				row += ui.inSTODetailTable.getValueAt(0, col) instanceof Date ? "date " : ui.inSTODetailTable.getValueAt(0, col) + " ";
			}
			assertEquals(tsh + " 2 1 D2 date OPEN ", row);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Builds a shipper request for items 1 through items of the order, each shipping quantity 1
	 * through one detail; refresh runs after the detail is added.
	 */
	private static ShipperAgent ship(String order, int items) {
		ShipperAgent agent = new ShipperAgent();
		agent.setOrderNumber(order);
		for (int i = 1; i <= items; i++) {
			ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
			detail.setShippedQty(BigDecimal.ONE);
			ShipperItemAgent item = new ShipperItemAgent();
			item.setItemNumber("" + i);
			item.getShipperItemDetails().add(detail);
			item.refresh();
			agent.getItems().add(item);
		}
		return agent;
	}
}
