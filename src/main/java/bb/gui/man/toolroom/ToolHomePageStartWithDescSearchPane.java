/*
 * Takes one text entry and lists the tools whose description starts with it. The first queries use
 * the input passed to getSearchResultUI, and the quick-search overrides run the same description
 * queries with whatever the user types later. Both paths therefore share one server filter and one
 * title format.
 */
package bb.gui.man.toolroom;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class ToolHomePageStartWithDescSearchPane extends HomePageSingleTextFieldSearchPane {

    public ToolHomePageStartWithDescSearchPane() {
        super(ManufacturingUtil.getString("ToolHomePageStartWithDescSearchPane.Super"), true);
    }

    /**
     * The input is final because the anonymous list reads it every time it fetches a page or a
     * count.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        ToolListUI ui = new ToolListUI() {

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findToolsByDescriptionStart(input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getToolsCountByDescriptionStart(input);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                // The quick-search count and data methods pass the typed text to the same
                // description-start queries used for the first view.
                return ManServerActionManager.getInstance().getToolsCountByDescriptionStart(searchText);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findToolsByDescriptionStart(searchText, firstIndex, length);
            }

            // Overrides the base wording so a quick search is titled with the description prefix,
            // using the same key as the header below.
            public String getQuickSearchTitle(String searchText) {
                return ManufacturingUtil.getString("ToolHomePageStartWithDescSearchPane.HeaderTitle", searchText);
            }

        };
        ui.setSearchText(input);
        ui.setTitle(ManufacturingUtil.getString("ToolHomePageStartWithDescSearchPane.Title"));
        ui.setHeaderTitle(ManufacturingUtil.getString("ToolHomePageStartWithDescSearchPane.HeaderTitle", input));
        return ui;
    }
}
