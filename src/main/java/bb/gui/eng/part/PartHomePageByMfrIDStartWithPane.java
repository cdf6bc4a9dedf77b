/*
 * Single-text-field search that lists parts, with their manufacturer data, by manufacturer ID.
 * getSearchResultUI returns a new PartWithMfrListUI that answers count and row requests through
 * the server's manufacturer-ID lookups using the submitted input. Its quick-search overrides run
 * the same lookups on the text passed to them.
 */
package bb.gui.eng.part;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class PartHomePageByMfrIDStartWithPane extends HomePageSingleTextFieldSearchPane {


    /**
     * Default Constructor
     */
    public PartHomePageByMfrIDStartWithPane() {
        super(EngineeringUtil.getString("PartHomePageByMfrIDStartWithSearchPane.SearchButton"), true);
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        PartWithMfrListUI ui = new PartWithMfrListUI() {


                @Override
                public int getTotalCount() throws ServerActionException {
                    // The count and queryFromServer call the matching pair of manufacturer-ID
                    // lookups with the same input; changing one without the other would make the
                    // total disagree with the listed rows.
                    return EngServerActionManager.getInstance().getPartsCountByManufacturerId(input);
                }

                @Override
                public Collection queryFromServer(int startRow, int row) throws ServerActionException {
                    return EngServerActionManager.getInstance().findPartsByManufacturerId(input,
                                                                                            startRow,
                                                                                            row);
                }


                @Override
                public Collection getDataOnQuickSearch(String searchText, int startRow,
                                                          int row) throws ServerActionException {
                    // Quick search uses the identical lookup but with the text passed in, leaving
                    // the original input untouched for the main query.
                    return EngServerActionManager.getInstance().findPartsByManufacturerId(searchText,
                                                                                            startRow,
                                                                                            row);
                }

                @Override
                public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                    return EngServerActionManager.getInstance().getPartsCountByManufacturerId(searchText);
                }

                @Override
                public String getQuickSearchTitle(String searchString) {
                    return EngineeringUtil.getString("PartHomePageByMfrIDStartWithSearchPane.ResultUI.HeaderTitle",
                                     searchString);
                }
            };
        ui.setSearchText(input);
        // Title and header format their resource strings with input; the header key is the one
        // getQuickSearchTitle formats with the quick-search text.
        ui.setTitle(EngineeringUtil.getString("PartHomePageByMfrIDStartWithSearchPane.ResultUI.Title", input));
        ui.setHeaderTitle(EngineeringUtil.getString("PartHomePageByMfrIDStartWithSearchPane.ResultUI.HeaderTitle",
                                    input));
        return ui;
    }
}
