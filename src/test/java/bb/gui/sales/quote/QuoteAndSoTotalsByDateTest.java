/*
 * Signs in and, for C1 and C2 in USD and C3 in GBP, adds a quote of 2 at 7 and a reviewed SO of 3
 * at 10, all at 10% tax. It runs the quote by-date search with an include ID of C1, then an
 * exclude ID of C1, then neither. For each case it checks the customers listed, the total count,
 * and the quote totals per currency. The SO by-date pane is given the same include and exclude
 * values and its totals are checked the same way. The two helper methods turn rows into
 * space-separated strings so that each case is a single string comparison.
 */
package bb.gui.sales.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.sales.so.SalesOrderHomePageByDateSearchPane;
import bb.gui.server.*;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

import org.junit.Test;

/**
 * The quote by-date search with an include ID lists that customer's quote items only, with an
 * exclude ID the others'; the quote and SO by-date totals bars sum, per currency, the items that
 * their lists list, with and without an include ID.
 */
public class QuoteAndSoTotalsByDateTest {

	@Test(timeout = 60000)
	public void includeIdsNarrowAndTotalsAddUpTheItemsListed() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			// C1 and C2 in USD, C3 in GBP: a quote of 2 at 7.00 and an SO of 3 at 10.00, 10% tax, each
			String[] customers = {"C1", "C2", "C3"};
			// C3's currency differs, so the totals bar must split into two currency rows rather
			// than one.
			String[] currencies = {"USD", "USD", "GBP"};
			for (int i = 0; i < customers.length; i++) {
				QuoteVO quote = new QuoteVO();
				quote.setCustomerId(customers[i]);
				quote.setCurrency(currencies[i]);
				quote = sales.addQuote(quote);
				// Each quote item works out to 2 × 7 = 14.00, tax 10% = 1.40, grand 15.40.
				QuoteItemVO qi = sales.initQuoteItem(quote, new PartPK("P" + i, "PA"), new BigDecimal("2"), false);
				qi.setPricePerUnit(new BigDecimal("7"));
				qi.setTaxRate(BigDecimal.TEN);
				quote.getQuoteItems().add(qi);
				sales.updateQuote(quote);
				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId(customers[i]);
				so.setCurrency(currencies[i]);
				so.setCompanyUnitId("0");
				so = sales.addSalesOrder(so);
				// Each SO item works out to 3 × 10 = 30.00, tax 3.00, grand 33.00. The delivery
				// date of today falls inside the search window below.
				SalesOrderItemVO item = sales.initSalesOrderItem(so, new PartPK("P" + i, "PA"), new BigDecimal("3"), false, false);
				item.setPricePerUnit(BigDecimal.TEN);
				item.setTaxRate(BigDecimal.TEN);
				item.setDeliveryDate(Calendar.getInstance().getTime());
				so.getSalesOrderItems().add(item);
				sales.updateSalesOrder(so);
				// The SO is reviewed as fetched back from the server, after its item was saved.
				sales.reviewSalesOrder(sales.getSalesOrderById(so.getSalesOrderNumber()));
			}
			// include C1; exclude C1; none: the customers listed and the totals (currency subtotal tax grand)
			String[][] sent = {{"C1", null}, {null, "C1"}, {null, null}};
			String[] listed = {"C1", "C2 C3", "C1 C2 C3"};
			// With no filter, USD sums C1 and C2 (14.00 + 14.00 = 28.00, tax 2.80, grand 30.80),
			// while GBP holds C3 alone.
			String[] quoteTotals = {"USD 14.00 1.40 15.40", "USD 14.00 1.40 15.40 GBP 14.00 1.40 15.40", "USD 28.00 2.80 30.80 GBP 14.00 1.40 15.40"};
			String[] soTotals = {"USD 30.00 3.00 33.00", "USD 30.00 3.00 33.00 GBP 30.00 3.00 33.00", "USD 60.00 6.00 66.00 GBP 30.00 3.00 33.00"};
			// A window from one month back to one month ahead covers everything added today.
			Calendar from = Calendar.getInstance();
			from.add(Calendar.MONTH, -1);
			Calendar to = Calendar.getInstance();
			to.add(Calendar.MONTH, 1);
			for (int i = 0; i < sent.length; i++) {
				QuoteHomePageByDateSearchPane pane = new QuoteHomePageByDateSearchPane();
				pane.setValueAt(0, from.getTime());
				pane.setValueAt(1, to.getTime());
				// Slot 7 takes the include IDs and slot 8 takes the exclude IDs, each as an array
				// or null for none.
				pane.setValueAt(7, sent[i][0] == null ? null : new String[] {sent[i][0]});
				pane.setValueAt(8, sent[i][1] == null ? null : new String[] {sent[i][1]});
				AbstractListUI ui = (AbstractListUI) pane.initSearchResultUI();
				assertEquals(listed[i], customers(ui.queryFromServer(0, 30)));
				// The total count must equal the number of customers listed: 1, 2, then 3.
				assertEquals(listed[i].split(" ").length, ui.getTotalCount());
				assertEquals(quoteTotals[i], totals((Collection) ui.getInfoPaneData()));
				// The SO pane is searched for OPEN orders by SHIP DATE over the same window.
				SalesOrderHomePageByDateSearchPane soPane = new SalesOrderHomePageByDateSearchPane(from.getTime(), to.getTime(), "", "", "OPEN", "SHIP DATE");
				// On this pane the include and exclude IDs go in slots 5 and 6.
				soPane.setValueAt(5, sent[i][0] == null ? null : new String[] {sent[i][0]});
				soPane.setValueAt(6, sent[i][1] == null ? null : new String[] {sent[i][1]});
				assertEquals(soTotals[i], totals((Collection) ((AbstractListUI) soPane.initSearchResultUI()).getInfoPaneData()));
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Joins the customer ids of the quote item rows with single spaces in iteration order, for
	 * example "C2 C3", and returns "" for no rows.
	 */
	private static String customers(Collection rows) {
		String result = "";
		for (Iterator it = rows.iterator(); it.hasNext();) {
			result += (result.length() == 0 ? "" : " ") + ((QuoteItemListResult) it.next()).getCustomerId();
		}
		return result;
	}

	/**
	 * Writes each total row as currency, subtotal, tax and grand total, and joins the rows with
	 * single spaces. The expected strings rely on two-place values such as 14.00.
	 */
	private static String totals(Collection rows) {
		String result = "";
		for (Iterator it = rows.iterator(); it.hasNext();) {
			TotalByDateResult total = (TotalByDateResult) it.next();
			result += (result.length() == 0 ? "" : " ") + total.getCurrency() + " " + total.getSubTotal() + " " + total.getTotalTax() + " " + total.getGrandTotal();
		}
		return result;
	}
}
