package bb.app.lite2.sales.quote;

import bb.app.lite2.Lite2MainUI;

/**
 * Quote home page of the Lite2 window: the standard page with the Lite2 search by date.
 */
public class QuoteHomePage extends bb.gui.sales.quote.QuoteHomePage {

	public QuoteHomePage() {
		super();
		Lite2MainUI.usePane(this, bb.gui.sales.quote.QuoteHomePageByDateSearchPane.class, new QuoteHomePageByDateSearchPane());
	}
}
