/*
 * Single-text-field search that lists parts whose description starts with the entered text.
 * getSearchResultUI returns a new PartListUI whose main query and count both use the submitted
 * input. Its quick-search overrides run the same two server lookups on whatever text they are
 * given instead.
 */
package bb.gui.eng.part;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class PartHomePageByDescStartWithPane extends HomePageSingleTextFieldSearchPane {

    /**
     * Default constructor
     */
    public PartHomePageByDescStartWithPane() {
        super(EngineeringUtil.getString("PartHomePageByDescStartWithSearchPane.SearchButton"), true);
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        PartListUI ui = new PartListUI() {

                @Override
                public Collection queryFromServer(int startRow, int row) throws ServerActionException {
                    // startRow and row are forwarded unchanged, so the server lookup decides which
                    // slice of matches is returned.
                    return EngServerActionManager.getInstance().
                        findPartsByDescriptionStart(input, startRow, row);
                }

                @Override
                public int getTotalCount() throws ServerActionException {
                    // Uses the same lookup and text as queryFromServer, keeping the total
                    // consistent with the rows paged through.
                    return EngServerActionManager.getInstance().
                        getPartsCountByDescriptionStart(input);
                }

                @Override
                public Collection getDataOnQuickSearch(String searchText, int startRow,
                                                          int row) throws ServerActionException {
                    return EngServerActionManager.getInstance().
                        findPartsByDescriptionStart(searchText, startRow, row);
                }

                @Override
                public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                    return EngServerActionManager.getInstance().
                        getPartsCountByDescriptionStart(searchText);
                }

                @Override
                public String getQuickSearchTitle(String searchString) {
                    return EngineeringUtil.getString("PartHomePageByDescStartWithSearchPane.ResultUI.HeaderTitle",
                                     searchString);
                }
            };
        ui.setSearchText(input);
        // Title and header pass input as the argument of their resource strings, and the header
        // key is the same one getQuickSearchTitle formats with the quick-search text.
        ui.setTitle(EngineeringUtil.getString("PartHomePageByDescStartWithSearchPane.ResultUI.Title", input));
        ui.setHeaderTitle(EngineeringUtil.getString("PartHomePageByDescStartWithSearchPane.ResultUI.HeaderTitle",
            input));
        return ui;
    }
}
