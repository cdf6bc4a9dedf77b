/*
 * Lists open quotes matching an address ID typed into a one-field home-page search. The anonymous
 * QuoteListUI trims the input before the initial count, the page query and the header title. Its
 * quick-search methods send the newly typed text to the same server calls without trimming it. The
 * title and header are set after the list is built.
 */
package bb.gui.sales.quote;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class QuoteHomePageSearchOpenQuoteByIdPane extends HomePageSingleTextFieldSearchPane {

    public QuoteHomePageSearchOpenQuoteByIdPane() {
        super(SalesUtil.getString("QuoteHomePageSearchOpenQuoteByIdPane.Super"), true); //$NON-NLS-1$
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        QuoteListUI ui = new QuoteListUI() {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return SalesServerActionManager.getInstance().findOpenQuoteByAddressId(input.trim(), firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getOpenQuotesCountByAddressId(input.trim());
            }
            
            // Quick search repeats the initial search with the new text, so results and counts
            // follow whatever the user types in the list.
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
            throws ServerActionException {return SalesServerActionManager.getInstance().findOpenQuoteByAddressId(searchText, firstIndex,
                    length);}
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {return SalesServerActionManager.getInstance().getOpenQuotesCountByAddressId(
                    searchText);}
            public String getQuickSearchTitle(String searchText) {return SalesUtil.getString("QuoteHomePageSearchOpenQuoteByIdPane.HeaderTitle", searchText);} //$NON-NLS-1$
        };
        ui.setTitle(SalesUtil.getString("QuoteHomePageSearchOpenQuoteByIdPane.Title")); //$NON-NLS-1$
        // For example, an input of " A100 " produces a header formatted with "A100".
        ui.setHeaderTitle(SalesUtil.getString("QuoteHomePageSearchOpenQuoteByIdPane.HeaderTitle", input.trim())); //$NON-NLS-1$
        return ui;
    }
}
