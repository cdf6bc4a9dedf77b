/*
 * Signs in and adds a quote for C1 with one item of 3 at 10, extended to 30, then copies it to C2.
 * It checks that the OPEN quote item search by date, over a day on either side of now, finds the
 * copy with an extended price of 30. It then cancels the original item and checks that the
 * cancelled list holds exactly one item.
 */
package bb.gui.sales.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.server.*;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

/**
 * A copied quote's items are OPEN and dated, so the OPEN quote item search by date lists them
 * with their Ext Price; the cancelled quote items list holds only the cancelled items.
 */
public class QuoteCopyAndItemListsTest {

	@Test(timeout = 60000)
	public void copyIsOpenAndListsShowTheirItems() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			QuoteVO quote = new QuoteVO();
			quote.setCustomerId("C1");
			quote = sales.addQuote(quote);
			QuoteItemVO item = sales.initQuoteItem(quote, new PartPK("P1", "PA"), new BigDecimal("3"), false);
			item.setPricePerUnit(BigDecimal.TEN);
			// The extended price is set to 3 × 10 = 30 so that the copy can be checked for the
			// same value.
			item.setExtendPrice(new BigDecimal("30"));
			quote.getQuoteItems().add(item);
			sales.updateQuote(quote);
			Quote2QuoteAgent agent = new Quote2QuoteAgent();
			agent.setQuoteNumber(quote.getQuoteNumber());
			agent.setCustomerId("C2");
			String copy = sales.copyQuoteToQuote(agent);
			// The window runs from 86400000 ms, one day, before now to one day after, so the
			// copy's items are found only if they are dated around today and OPEN.
			QuoteItemListResult row = sales.findQuoteItemByDate(null, copy, "", "", "", "", "", new Date(System.currentTimeMillis() - 86400000L),
					new Date(System.currentTimeMillis() + 86400000L), "OPEN", "", 0, 30).iterator().next();
			assertEquals(copy, row.getQtNumber());
			// compareTo ignores scale, so 30 and 30.00 both pass.
			assertEquals(0, new BigDecimal("30").compareTo(row.getExtendsPrice()));
			// The item cancelled is the original quote's, which leaves the copy's item OPEN.
			item = (QuoteItemVO) quote.getQuoteItems().iterator().next();
			item.setStatus("CANCELLED");
			sales.updateQuote(quote);
			// One cancelled item: the copy's OPEN item is not counted.
			assertEquals(1, sales.findCancelledQuoteItem(0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
