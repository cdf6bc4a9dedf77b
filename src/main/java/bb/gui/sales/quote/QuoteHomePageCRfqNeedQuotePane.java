/*
 * Lists customer RFQs that still need a quote, filtered by the text in the pane's single field.
 * The anonymous AbstractListUI pages through the server results, declares
 * SGCustRequestForQuoteListResult as its row type, and hands row actions to a CRfqActionManager.
 * Quick search runs the same two server calls on newly typed text.
 */
package bb.gui.sales.quote;

import bb.common.SGCustRequestForQuoteListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

import java.util.Collection;

import javax.swing.JTextField;

/**
 * 
 * All Customer RFQ Still need Quote
 * 
 */
public class QuoteHomePageCRfqNeedQuotePane extends HomePageSingleRowSearchPane {
	public QuoteHomePageCRfqNeedQuotePane() {
		super(SalesUtil.getString("QuoteHomePageCRfqNeedQuotePane.2SearchAllCustomerRFQNeedQuote"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// Reads the field text once, untrimmed. The count and page queries both capture this
		// value, so they always agree.
		final String input = ((JTextField) getComponent()).getText();
		AbstractListUI ui = new AbstractListUI() {

			@Override
			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getNeedQuoteSGCustRequestForQuoteListResultsCount(input);
			}

			@Override
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return SalesServerActionManager.getInstance().findNeedQuoteSGCustRequestForQuoteListResults(input,
						firstIndex, length);
			}

			@Override
			protected AbstractActionManager createActionManager() {
				return new CRfqActionManager(this);
			}

			@Override
			protected Class getVOClass() {
				return SGCustRequestForQuoteListResult.class;
			}

			// Reuses the main count and query methods with the typed text, while the quick-search
			// title stays the same whatever is typed.
			@Override
			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				return SalesServerActionManager.getInstance().getNeedQuoteSGCustRequestForQuoteListResultsCount(
						searchText);
			}

			@Override
			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int maxLength)
					throws ServerActionException {
				return SalesServerActionManager.getInstance().findNeedQuoteSGCustRequestForQuoteListResults(searchText,
						firstIndex, maxLength);
			}

			@Override
			public String getQuickSearchTitle(String searchText) {

				return SalesUtil.getString("QuoteHomePageCRfqNeedQuotePane.AllCustomerRFQNeedQuote");
			}

		};
		// The title and header title use one fixed string and do not include the filter text.
		ui.setTitle(SalesUtil.getString("QuoteHomePageCRfqNeedQuotePane.AllCustomerRFQNeedQuote"));
		ui.setHeaderTitle(SalesUtil.getString("QuoteHomePageCRfqNeedQuotePane.AllCustomerRFQNeedQuote"));
		return ui;
	}

}
