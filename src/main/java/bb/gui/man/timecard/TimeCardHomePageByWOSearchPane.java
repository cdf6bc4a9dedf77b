/*
 * Builds the search pane that finds time cards by work order, typed into its single text field.
 * getSearchResultUI returns an anonymous TimeCardListUI bound to the entered text. Its pages come
 * from findTimeCardsByWO and its totals from getTimeCardsCountByWO, while quick search runs the
 * same two queries with the quick-search text in place of the original input.
 */
package bb.gui.man.timecard;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class TimeCardHomePageByWOSearchPane extends HomePageSingleTextFieldSearchPane {

    public TimeCardHomePageByWOSearchPane() {
        super(ManufacturingUtil.getString("TimeCardHomePageByWOSearchPane.Super"), true);
    }

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        // Overrides the employee-based quick search inherited from TimeCardListUI, so quick search
        // inside the result list also matches by work order.
        final TimeCardListUI ui = new TimeCardListUI() {
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return ManServerActionManager.getInstance().findTimeCardsByWO(input, firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getTimeCardsCountByWO(input);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return ManServerActionManager.getInstance().getTimeCardsCountByWO(searchText);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findTimeCardsByWO(searchText, firstIndex, length);
            }

            public String getQuickSearchTitle(String searchText) {
                return ManufacturingUtil.getString("TimeCardHomePageByWOSearchPane.HeaderTitle", searchText);
            }

            public String getTitle() {
                return ManufacturingUtil.getString("TimeCardHomePageByWOSearchPane.Title");
            }
        };
        // The header shows the original input, while getQuickSearchTitle builds the same header
        // from any later quick-search text.
        ui.setHeaderTitle(ManufacturingUtil.getString("TimeCardHomePageByWOSearchPane.HeaderTitle", input));
        return ui;
    }
}
