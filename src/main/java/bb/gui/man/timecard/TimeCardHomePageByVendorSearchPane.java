/*
 * Builds the search pane that finds time cards by a vendor id typed into its single text field.
 * When a search runs, getSearchResultUI captures the entered text and returns an anonymous
 * TimeCardListUI. That list's paging, count and quick-search hooks all call the vendor-id queries
 * on the shared ManServerActionManager instance.
 */
package bb.gui.man.timecard;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class TimeCardHomePageByVendorSearchPane extends HomePageSingleTextFieldSearchPane {

    public TimeCardHomePageByVendorSearchPane() {
        super(ManufacturingUtil.getString("TimeCardHomePageByVendorSearchPane.Super"), true);
    }

    /**
     * The input is final so the anonymous list can keep using it for every later page and count
     * request.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        // Overrides the employee-based quick search inherited from TimeCardListUI, so quick search
        // inside the result list also matches by vendor id.
        final TimeCardListUI ui = new TimeCardListUI() {
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return ManServerActionManager.getInstance().findTimeCardsByVendorId(input, firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                // Counts by fetching every matching card from index 0 with no length limit and
                // taking the size of the collection.
                return ManServerActionManager.getInstance().findTimeCardsByVendorId(input, 0, Integer.MAX_VALUE).size();
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                // This hook calls getTimeCardsByVendorId, which returns the count directly as an
                // int.
                return ManServerActionManager.getInstance().getTimeCardsByVendorId(searchText);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findTimeCardsByVendorId(searchText, firstIndex, length);
            }

            public String getQuickSearchTitle(String searchText) {
                return ManufacturingUtil.getString("TimeCardHomePageByVendorSearchPane.HeaderTitle", searchText);
            }

            public String getTitle() {
                return ManufacturingUtil.getString("TimeCardHomePageByVendorSearchPane.Title");
            }
        };
        ui.setHeaderTitle(ManufacturingUtil.getString("TimeCardHomePageByVendorSearchPane.HeaderTitle", input));
        return ui;
    }
}
