/*
 * Adds a home-page entry that opens a new quote boilerplate add pane, with its title and button
 * text taken from the sales resources.
 */
package bb.gui.sales.quote;

import bb.gui.base.AddActionPane;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.quote.boilerplate.QuoteBoilerPlateAddPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class QuoteHomePageAddQuoteBPPane extends HomePageAddPane {

	public AddActionPane getAddActionPane() {
		// Returns a new pane on each call, so no entered data carries over between openings.
		return new QuoteBoilerPlateAddPane();
	}

	public String getAddUiTitle() {
		return SalesUtil.getString("QuoteBoilerPlateHomePage.Add");
	}

	public String getButtonText() {
		return SalesUtil.getString("QuoteBoilerPlateHomePage.2AddQuoteBoilerplate");
	}

}
