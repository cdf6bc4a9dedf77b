/*
 * Checks that ItemPriceSynchronizerCbPrice, once switched to tax-inclusive prices, leaves the
 * price-with-tax field open for input and derives the net price from it and the tax rate. The test
 * signs in to a local server first, and the finally block signs out and stops that server so later
 * tests can start their own.
 */
package bb.gui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

public class ItemPriceSynchronizerCbPriceTest {

	@Test
	public void anItemSwitchedToTaxInclusivePricesTakesItsPriceWithTax() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			// The client is pointed at whatever port the server actually bound, read back from its
			// address.
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			JTextField qty = new JTextField(), taxRate = new JTextField(), netPrice = new JTextField();
			JTextField priceWithTax = new JTextField();
			ItemPriceSynchronizerCbPrice prices = new ItemPriceSynchronizerCbPrice(qty, new JComboBox(), new JTextField(),
					new JTextField(), netPrice, new JTextField(), taxRate, new JTextField(), new JTextField(), priceWithTax);
			prices.setPriceWithTax(true);
			// the price with tax is the only price the user enters in this mode
			assertTrue(priceWithTax.isEnabled() && priceWithTax.isEditable());
			taxRate.setText("10");
			priceWithTax.setText("11.00");
			// 11.00 at a 10 percent rate is expected to give 11.00 / 1.10 = 10.00, with both
			// decimals kept in the text.
			assertEquals("10.00", netPrice.getText());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
