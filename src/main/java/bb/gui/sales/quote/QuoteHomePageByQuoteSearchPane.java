/*
 * Searches quotes by a partial quote number typed into one text field. The field is prefilled with
 * a prefix from ClientUtil.getSearchPrefixWithYear("Q"). The result list pages through matches
 * with the input captured at search time, and its quick-search bar runs the same lookup on newly
 * typed text.
 */
package bb.gui.sales.quote;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * Sales Module Home Page QT Quote Search By QT Quote NO.
 * 
 */
public class QuoteHomePageByQuoteSearchPane extends HomePageSingleTextFieldSearchPane {

	public QuoteHomePageByQuoteSearchPane() {
		super(SalesUtil.getString("QuoteHomePageByQuoteSearchPane.Super"), true);
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("Q"));
	}

	/**
	 * The input is final so the anonymous list can reuse it for every page and count request. The
	 * quick-search methods take their text as a parameter instead.
	 */
	@Override
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		QuoteListUI ui = new QuoteListUI() {
			@Override
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return SalesServerActionManager.getInstance().findQuoteByQuoteNumberLike(input, firstIndex, length);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getQuoteByQuoteNumberLike(input);
			}

			@Override
			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
					throws ServerActionException {
				return SalesServerActionManager.getInstance().findQuoteByQuoteNumberLike(searchText, firstIndex, length);
			}

			@Override
			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				return SalesServerActionManager.getInstance().getQuoteByQuoteNumberLike(searchText);
			}

			@Override
			public String getQuickSearchTitle(String searchText) {
				return SalesUtil.getString("QuoteHomePageByQuoteSearchPane.HeaderTitle", searchText);
			}
		};
		// The title and the header title are built from the same resource key and input.
		ui.setTitle(SalesUtil.getString("QuoteHomePageByQuoteSearchPane.HeaderTitle", input));
		ui.setHeaderTitle(SalesUtil.getString("QuoteHomePageByQuoteSearchPane.HeaderTitle", input));
		return ui;
	}

}
