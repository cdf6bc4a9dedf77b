/*
 * Builds the quote home page. The first tab has one group with an add-quote button and the search
 * panes, and a second group with a quote-date caption and a date search. A separate control tab
 * holds the boilerplate add button, a caption and two boilerplate search panes. That tab is
 * appended once its group is filled, and the title is set last.
 */
package bb.gui.sales.quote;

import bb.gui.base.BaseHomePage;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.quote.boilerplate.QuoteBoilerPlateHomePageLookupSearchPane;
import bb.gui.sales.quote.boilerplate.QuoteBoilerPlateHomePageSearchPane;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

public class QuoteHomePage extends BaseHomePage {

	public QuoteHomePage() {
		super(2);
		HomePageGroupPane group = this.getTabPane(0).getGroupPane(0);
		group.addSearchPane(new QuoteHomePageAddQuotePane());

		// Combines lookup search and by-quote search into one MulHomePage, which takes a single
		// slot in the group.
		MulHomePage lookUpAndSearchPane = new MulHomePage();
		lookUpAndSearchPane.add(new QuoteHomePageLookupSearchPane());
		lookUpAndSearchPane.add(new QuoteHomePageByQuoteSearchPane());
		group.addSearchPane(lookUpAndSearchPane);
		group.addSearchPane(new QuoteHomePageByPNSearchPane());
		group.addSearchPane(new QuoteHomePageSearchQuoteByIdPane());
		group.addSearchPane(new QuoteHomePageSearchOpenQuoteByIdPane());
		group.addSearchPane(new FindAllPastedQuotePane());
		group.addSearchPane(new QuoteHomePageSearchCancelledPane());

		// The group variable is reused, so the later panes go into the second group of the first
		// tab.
		group = this.getTabPane(0).getGroupPane(1);
		group.addSearchPane(null, SalesUtil.getString("QuoteHomePage.QuoteDate"));
		group.addSearchPane(new QuoteHomePageByDateSearchPane());
		
		// control tab for quote boilerplates
		HomePageTabPane controlTable = new HomePageTabPane(1,1);
		// The control tab is filled before addTabPane attaches it under the "Control" text.
		group = controlTable.getGroupPane(0);
		group.addSearchPane(new QuoteHomePageAddQuoteBPPane());
		group.addSearchPane(null,SalesUtil.getString("QuoteBoilerPlateHomePage.QuoteBoilerplate"));
		group.addSearchPane(new QuoteBoilerPlateHomePageLookupSearchPane());
		group.addSearchPane(new QuoteBoilerPlateHomePageSearchPane());
		addTabPane(controlTable,SalesUtil.getString("QuoteHomePage.Control"));
		this.setTitle(SalesUtil.getString("QuoteHomePage.Title"));
	}

}
