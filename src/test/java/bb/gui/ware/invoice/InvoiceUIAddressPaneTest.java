/*
 * Checks two proforma invoice screens against the stub server. First, the address pane shows the
 * customer id and address that come back on a stored proforma invoice. Second, the text pre-filled
 * in the By PF search pane is a prefix shared by the numbers of both proforma invoices made. The
 * helper shows walks the Swing component tree to find a text field that holds a given text.
 */
package bb.gui.ware.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.ProformaInvoiceVO;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.Test;

public class InvoiceUIAddressPaneTest {

	@Test
	public void aProformaInvoiceForACustomerShowsTheCustomersAddress() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
			customer.setId("C1");
			customer.setName("Customer One");
			customer.setAddress("1 Main St");
			AddressServerActionManager.getInstance().addCustomer(customer);
			String pfNumber = WarehouseServerActionManager.getInstance().addProformaInvoice("C1");
			// The invoice is read back from the server, so the address must come through the
			// stored invoice and not from the customer just added.
			ProformaInvoiceVO vo = WarehouseServerActionManager.getInstance().getPFInvoiceByPFNumber(pfNumber);

			// as the proforma shipper window shows it
			InvoiceUIAddressPane pane = new InvoiceUIAddressPane();
			// The pane is given the invoice's customer address info, as the proforma shipper
			// window would give it.
			pane.customerPane.setVO(vo.getCustomerAddressInfo());
			assertTrue(shows(pane.customerPane, "C1"));
			assertTrue(shows(pane.customerPane, "1 Main St"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void theProformaInvoicesAreFoundByTheNumberThatTheLookUpOffers() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			String first = warehouse.addProformaInvoice("C1");
			String second = warehouse.addProformaInvoice("C2");

			// the By PF search lists the invoices whose numbers begin with what it offers
			String offered = ((JTextField) new InvoicePFHomePageByPFSearchPane().getComponent(1)).getText();
			// Both invoices, for C1 and for C2, must be counted under that prefix.
			assertEquals(2, warehouse.getProformaInvoiceListResultsCountByPfNumber(offered));
			assertTrue(first.startsWith(offered) && second.startsWith(offered));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Searches depth first and stops at the first text component whose text equals the given text
	 * exactly. Because && binds tighter than ||, any child that is not a match but is a Container
	 * is searched in turn. For example, a panel inside a panel that holds a field with the text C1
	 * is found two levels down.
	 */
	private static boolean shows(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof JTextComponent && text.equals(((JTextComponent) child).getText())
				|| child instanceof Container && shows((Container) child, text)) {
				return true;
			}
		}
		// A container with no children, or none that match, gives false.
		return false;
	}
}
