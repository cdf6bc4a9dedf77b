/*
 * Lists all quotes, not only open ones, matching an address ID typed into a one-field home-page
 * search. The anonymous QuoteListUI trims the input for the initial count, the page query and the
 * header title. Its quick-search methods pass the typed text untrimmed to the same server calls.
 */
package bb.gui.sales.quote;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class QuoteHomePageSearchQuoteByIdPane extends HomePageSingleTextFieldSearchPane {

    public QuoteHomePageSearchQuoteByIdPane() {
        super(SalesUtil.getString("QuoteHomePageSearchQuoteByIdPane.Super"), true); //$NON-NLS-1$
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        QuoteListUI ui = new QuoteListUI() {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return SalesServerActionManager.getInstance().findQuoteByAddressId(input.trim(), firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getQuotesCountByAddressId(input.trim());
            }
            
            // Quick search reuses the initial queries with the newly typed text in place of the
            // original input.
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
            throws ServerActionException {return SalesServerActionManager.getInstance().findQuoteByAddressId(searchText, firstIndex,
                    length);}
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {return SalesServerActionManager.getInstance().getQuotesCountByAddressId(
                    searchText);}
            public String getQuickSearchTitle(String searchText) {return SalesUtil.getString("QuoteHomePageSearchQuoteByIdPane.HeaderTitle", searchText);} //$NON-NLS-1$
        };
        ui.setTitle(SalesUtil.getString("QuoteHomePageSearchQuoteByIdPane.Title")); //$NON-NLS-1$
        // For example, an input of " A100 " yields a header built from "A100".
        ui.setHeaderTitle(SalesUtil.getString("QuoteHomePageSearchQuoteByIdPane.HeaderTitle", input.trim())); //$NON-NLS-1$
        return ui;
    }
}
