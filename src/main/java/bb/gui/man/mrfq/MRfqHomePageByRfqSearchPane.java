/*
 * Searches manufacturing RFQs by RFQ number and opens a paged list of the matches. The text field
 * starts with the year-based MRFQ prefix from ClientUtil. The list captures the typed input for
 * its count and page queries, and its quick search reruns the same number queries with its own
 * text.
 */
package bb.gui.man.mrfq;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.rfq.RfqListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class MRfqHomePageByRfqSearchPane extends HomePageSingleTextFieldSearchPane {
    public MRfqHomePageByRfqSearchPane() {
        super(ManufacturingUtil.getString("MPurchasingHomePage.2SearchMRFQ"), true);
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("MRFQ"));
    }

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        // The main path and the quick-search path call the same pair of server methods; only the
        // number passed in differs.
        RfqListUI ui = new RfqListUI(true) {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findRequestForQuoteListResultsByRfqNumber(input, firstIndex, length);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getRequestForQuoteListResultsCountByRfqNumber(input);
            }

            @Override
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return ManServerActionManager.getInstance().getRequestForQuoteListResultsCountByRfqNumber(searchText);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findRequestForQuoteListResultsByRfqNumber(searchText, firstIndex, length);
            }

            @Override
            public String getHeaderTitle() {
                // The header is the localized lead text, then the raw input, then a closing quote
                // and period, so any opening quote has to come from the localized string.
                return ManufacturingUtil.getString("MPurchasingHomePage.AllManufacturingRequestForQuotesstartwith") + input + "\".";
            }
        };


        return ui;
    }

}
