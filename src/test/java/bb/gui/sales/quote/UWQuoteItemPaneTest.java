/*
 * Starts a stub server on a free port, points the client at it and logs in, then builds a quote
 * holding one item and checks that a discount put on that item's table row recomputes its extended
 * price: 1 × 100.00 less 12.5 percent of 100.00 (12.50) gives 87.50.
 */
package bb.gui.sales.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.QuoteItemVO;
import bb.common.QuoteVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

import twaver.Element;

/**
 * A discount typed on a row of a quote's items sets the extended price.
 */
public class UWQuoteItemPaneTest {

	@Test
	public void aFractionalDiscountIsAppliedAsTyped() throws Exception {
		// Port 0 lets the system choose a free port; the actual port is read back two lines down.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// one item of 1 at 100.00
			QuoteItemVO item = new QuoteItemVO();
			item.setQuoteQuantity(new BigDecimal("1"));
			item.setPricePerUnit(new BigDecimal("100.00"));
			item.setDiscount(BigDecimal.ZERO);
			item.setTaxRate(BigDecimal.ZERO);
			item.setStatus("OPEN");
			QuoteVO quote = new QuoteVO();
			quote.getQuoteItems().add(item);

			UWQuoteItemPane pane = new UWQuoteItemPane(quote);
			Element row = pane.table.getElementByRowIndex(0);
			row.putClientProperty("bb2.discount", new BigDecimal("12.5"));
			// BigDecimal equals also compares scale, so the price must come out as 87.50 with two
			// places, not 87.5.
			assertEquals(new BigDecimal("87.50"), item.getExtendPrice());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
