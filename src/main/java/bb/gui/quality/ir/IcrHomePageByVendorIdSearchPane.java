/*
 * Home-page search for inspection conformance reports by vendor ID. It builds an IcrListUI whose
 * first query and total count use the typed vendor ID. The list's quick search repeats the same
 * two server calls with the new search text, paged by firstIndex and length. Both result titles
 * reuse the ICR search label string.
 */
package bb.gui.quality.ir;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class IcrHomePageByVendorIdSearchPane
    extends HomePageSingleTextFieldSearchPane {
    public IcrHomePageByVendorIdSearchPane() {
        super(QualityUtil.getString("IcrHomePageByIcrSearchPane.2SearchICRByVendorId"), true);
    }

    /**
     * input is final so the anonymous list keeps it; each page and the total count are fetched
     * with that same vendor ID.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        IcrListUI ui = new IcrListUI() {
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return QualityServerActionManager.getInstance().findIcrsByVendorId(input, firstIndex,
                                                                                     maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getIcrsCountByVendorId(input);
            }

            // Quick search uses searchText instead of the captured input, so a new vendor ID can
            // be searched from the result window.
            public Collection getDataOnQuickSearch(String searchText, int firstIndex,
                                                   int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findIcrsByVendorId(searchText,
                                                                                     firstIndex,
                                                                                     length);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return QualityServerActionManager.getInstance().getIcrsCountByVendorId(searchText);
            }

            // The title ignores searchText and uses the ICR search label, not the vendor-ID label
            // passed to the constructor.
            public String getQuickSearchTitle(String searchText) {
                return QualityUtil.getString("IcrHomePageByIcrSearchPane.2SearchICR");
            }

            public String getHeaderTitle() {
                return QualityUtil.getString("IcrHomePageByIcrSearchPane.2SearchICR");
            }
        };
        return ui;
    }
}
