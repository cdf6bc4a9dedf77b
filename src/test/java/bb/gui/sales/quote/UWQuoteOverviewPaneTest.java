/*
 * Registers three customers on a stub server, adds a quote that names them only by id, reads the
 * stored quote back and builds the update wizard's overview pane from it. The pane has to turn
 * each id into that customer's name, so the customers are added before the quote and the pane. A
 * quote just added must also show OPEN as its status.
 */
package bb.gui.sales.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.QuoteVO;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * A quote's update wizard shows the names of its customer, bill-to and ship-to, and a new quote
 * OPEN.
 */
public class UWQuoteOverviewPaneTest {

	/**
	 * Stores a customer record of type CUSTOMER through the address manager under the given id and
	 * name; these are the ids the quote below refers to.
	 */
	private static void addCustomer(String id, String name) throws Exception {
		CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
		customer.setId(id);
		customer.setName(name);
		customer.setType("CUSTOMER");
		AddressServerActionManager.getInstance().addCustomer(customer);
	}

	@Test
	public void theOverviewShowsTheAddressNames() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			addCustomer("C1", "Acme Trading");
			addCustomer("C2", "Beta Billing");
			addCustomer("C3", "Gamma Warehouse");
			// as Add Quote sends it
			QuoteVO vo = new QuoteVO();
			vo.setCustomerId("C1");
			vo.setBillToId("C2");
			vo.setShipToId("C3");
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			// addQuote answers the stored quote with its assigned number, and the pane is built
			// from the copy read back by that number.
			String number = sales.addQuote(vo).getQuoteNumber();

			UWQuoteOverviewPane pane = new UWQuoteOverviewPane(sales.getQuoteById(number));
			// The quote carries ids only, so these names can come only from looking the ids up.
			assertEquals("Acme Trading", pane.txtCustomerName.getText());
			assertEquals("Beta Billing", pane.txtBillToName.getText());
			assertEquals("Gamma Warehouse", pane.txtShipToName.getText());
			// a new quote is OPEN, the first of the overview's status choices
			assertEquals("OPEN", pane.txtStatus.getSelectedItem());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
