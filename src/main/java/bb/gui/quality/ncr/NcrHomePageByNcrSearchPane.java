/*
 * Searches NCRs by number. The text field starts with a year-based NCR prefix, and the search
 * returns an NcrListUI whose paged find and count calls both use the submitted text. The same
 * server calls serve the list's quick search, using whatever text is typed there instead.
 */
package bb.gui.quality.ncr;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class NcrHomePageByNcrSearchPane extends HomePageSingleTextFieldSearchPane {

    public NcrHomePageByNcrSearchPane() {
        super(QualityUtil.getString("NcrHomePageByNcrSearchPane.Super"),
            true);
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("NCR"));
    }

    protected ClientUI getSearchResultUI(final String input) throws
        ServerActionException {
        // input is final so the anonymous list can keep querying with it on later page loads.
        NcrListUI ui = new NcrListUI() {
            public Collection queryFromServer(int firstIndex, int maxLength) throws
                ServerActionException {
                return QualityServerActionManager.getInstance().findNCRsByNcrNumber(input,
                    firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().
                    getNCRsCountByNcrNumber(input);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex,
                int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findNCRsByNcrNumber(
                    searchText, firstIndex, length);
            }

            public int getCountOnQuickSearch(String searchText) throws
                ServerActionException {
                return QualityServerActionManager.getInstance().getNCRsCountByNcrNumber(
                    searchText);
            }

            // Uses the same key as the header title set below, so quick-search results are titled
            // the same way as the first search.
            public String getQuickSearchTitle(String searchText) {
                return QualityUtil.getString("NcrHomePageByNcrSearchPane.HeaderTitle",
                                             searchText);
            }
        };
        ui.setTitle(QualityUtil.getString("NcrHomePageByNcrSearchPane.Title"));
        ui.setHeaderTitle(QualityUtil.getString(
            "NcrHomePageByNcrSearchPane.HeaderTitle", input));

        return ui;
    }
}
