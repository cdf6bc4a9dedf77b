/*
 * Runs the whole AR flow against a stub HTTP server started on port 0, with the client pointed at
 * the port it reports and logged in as admin. For each of two customers it adds an SO with one
 * priced item, ships that item, and invoices the uninvoiced shipper's items, then checks the AR
 * against the SO and shipper. It then makes a credit memo from the second AR and reads the first
 * customer's AR totals. The finally block logs out and then stops the server, whether or not an
 * assertion fails.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.server.*;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.junit.Test;

/**
 * An AR of shipper items keeps its shipper's and SO's numbers and addresses; a CM from it takes
 * its terms, addresses and credit account; the by-customer totals total that customer's only.
 */
public class CustomerTotalsAndMemoSourcesTest {

	@Test(timeout = 60000)
	public void invoicesKeepTheirSourcesAndTotalsAreTheCustomers() throws Exception {
		com.sun.net.httpserver.HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO"));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			AccountingServerActionManager acc = AccountingServerActionManager.getInstance();
			// Holds the AR number made in each pass, indexed by s; the credit memo is made from
			// ar[1], customer C1's AR.
			String[] ar = new String[2];
			for (int s = 0; s < 2; s++) {
				CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
				customer.setId("C" + s);
				AddressServerActionManager.getInstance().addCustomerVendorAddress(customer);
				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId("C" + s);
				so = sales.addSalesOrder(so);
				// Bill-to and ship-to are set only after addSalesOrder returns and are saved by
				// updateSalesOrder, so the AR check expects B0/T0 and B1/T1.
				so.setBillToId("B" + s);
				so.setShipToId("T" + s);
				SalesOrderItemVO item = sales.initSalesOrderItem(so, new PartPK("P", "PA"), new BigDecimal("2"), false, false);
				// Price is s + 1 at quantity 2, so C0's order comes to 2 × 1 = 2 and C1's to 2 × 2
				// = 4; the totals check expects 2 for C0, not 2 + 4 = 6.
				item.setPricePerUnit(new BigDecimal(s + 1));
				so.getSalesOrderItems().add(item);
				sales.updateSalesOrder(so);
				ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
				detail.setLocate("A1");
				detail.setShippedQty(new BigDecimal("2"));
				ShipperItemAgent shipped = new ShipperItemAgent();
				shipped.setItemNumber("1");
				shipped.getShipperItemDetails().add(detail);
				shipped.refresh();
				ShipperAgent agent = new ShipperAgent();
				agent.setOrderNumber(so.getSalesOrderNumber());
				agent.getItems().add(shipped);
				WarehouseServerActionManager.getInstance().makeSaleOrderShipper(agent);
				// Only this customer's shipper has been made by now, so the first uninvoiced
				// shipper of "C" + s in page 0..30 is the one just shipped.
				ShipperVO shipper = acc.findShipperWithItemsWithOutInvoice("C" + s, "", "", "", null, null, "", 0, 30).iterator().next();
				ArrayList<ShipperItemPK> taken = new ArrayList<ShipperItemPK>();
				for (Object o : shipper.getShipperItems()) {
					taken.add(((ShipperItemVO) o).getPk());
				}
				MakeInvoiceAgent invoice = new MakeInvoiceAgent();
				invoice.setCustomId("C" + s);
				invoice.setTerms("NET" + s);
				invoice.setShipperItemPks(taken);
				ar[s] = acc.addARWithShipperItems(invoice);
				AccountsReceivableVO made = acc.findARByPk(ar[s]);
				// Concatenating the four values checks them all in one assertion; for s = 0 it
				// expects the SO number, then the shipper number, then "B0T0".
				assertEquals(so.getSalesOrderNumber() + shipper.getShipperNumber() + "B" + s + "T" + s,
						made.getSalesOrderNumber() + made.getShipperNumber() + made.getBillTo() + made.getShipTo());
				// The credit account, 4000 or 4001, is set after the AR exists and saved with
				// updateAR, so the memo made from ar[1] should take 4001.
				made.setCreditAccount("400" + s);
				acc.updateAR(made);
			}
			AccountsReceivableVO cm = acc.addCreditMemo(ar[1], "");
			// Terms NET1 come from the second invoice agent, B1 and T1 from its SO, and 4001 from
			// the updated AR.
			assertEquals("NET1 B1 T1 4001", cm.getTerms() + " " + cm.getBillTo() + " " + cm.getShipTo() + " " + cm.getCreditAccount());
			Object totals = acc.findARsTotalMoneyByCustomerId("C0");
			// compareTo ignores scale, so a grand total of 2.00 still matches 2; only C0's AR of 2
			// may be summed.
			assertEquals(0, new BigDecimal("2").compareTo(((AccountingTotalMoneyResult) ((java.util.Collection) totals).iterator().next()).getGrandTotal()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
