/*
 * Adds a home-page button that opens a new QuoteAddPane on each request, with its title and button
 * text taken from the sales resources.
 */
package bb.gui.sales.quote;

import bb.gui.base.AddActionPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class QuoteHomePageAddQuotePane extends HomePageAddPane {

	public AddActionPane getAddActionPane() {
		return new QuoteAddPane();
	}

	public String getAddUiTitle() {
		return SalesUtil.getString("QuoteHomePage.AddQuoteTitle");
	}

	public String getButtonText() {
		return SalesUtil.getString("QuoteHomePage.2AddQuote");
	}
}
