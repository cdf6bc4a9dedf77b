/*
 * Signs in, adds a quote for C1 and gives it two items with set prices, margins and margins by
 * standard cost, each numbered in turn. After saving, it reads the quote back and checks the
 * subtotal, the margin and its percent of the subtotal, and the standard-cost margin and its
 * percent.
 */
package bb.gui.sales.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.QuoteItemVO;
import bb.common.QuoteVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * A quote's margin is its items' summed, as Batch Add works each out, in percent of its extended
 * prices: 2 at 100.00 (margin 50.00) and 3 at 80.00 (margin 60.00) give 110.00, 25.00% of 440.00.
 */
public class QuoteMarginFromItemsTest {

	@Test(timeout = 60000)
	public void quoteMarginIsItsItemsSummed() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			QuoteVO quote = new QuoteVO();
			quote.setCustomerId("C1");
			quote = sales.addQuote(quote);
			// Each row holds the part, quantity, unit price, margin and margin by standard cost.
			String[][] items = {{"P1", "2", "100", "50", "40"}, {"P2", "3", "80", "60", "45"}};
			for (int i = 0; i < items.length; i++) {
				QuoteItemVO item = sales.initQuoteItem(quote, new PartPK(items[i][0], "PA"), new BigDecimal(items[i][1]), false);
				// The items are numbered 1 and 2 so that the two are stored as separate items.
				item.getPk().setQuoteItemNumber(String.valueOf(i + 1));
				item.setPricePerUnit(new BigDecimal(items[i][2]));
				item.setMargin(new BigDecimal(items[i][3]));
				item.setMarginByStdCost(new BigDecimal(items[i][4]));
				quote.getQuoteItems().add(item);
			}
			sales.updateQuote(quote);
			quote = sales.getQuoteById(quote.getQuoteNumber());
			// 2 × 100 + 3 × 80 = 200 + 240 = 440.
			assertEquals(0, new BigDecimal("440").compareTo(quote.getSubTotal()));
			assertEquals(0, new BigDecimal("110").compareTo(quote.getMargin()));
			// The margins sum to 50 + 60 = 110, and 110 / 440 = 25%.
			assertEquals(0, new BigDecimal("25").compareTo(quote.getMarginPercent()));
			// The margins by standard cost sum to 40 + 45 = 85.
			assertEquals(0, new BigDecimal("85").compareTo(quote.getMarginByStdCost()));
			// 85 / 440 = 0.193181…, which is 19.32 as a percent rounded to two places. compareTo
			// then matches it whatever its scale.
			assertEquals(0, new BigDecimal("19.32").compareTo(quote.getMarginPercentByStdCost()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
