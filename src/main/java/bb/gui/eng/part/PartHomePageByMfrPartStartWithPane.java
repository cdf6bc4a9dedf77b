/*
 * Single-text-field search that lists parts, with manufacturer data, whose manufacturer part
 * number starts with the entered text. getSearchResultUI returns a new PartWithMfrListUI whose
 * count and paged query call the server's start-with lookups with the submitted input. Quick
 * searches in the result call the same lookups with their own text.
 */
package bb.gui.eng.part;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class PartHomePageByMfrPartStartWithPane extends HomePageSingleTextFieldSearchPane {


    /**
     * Default Constructor
     */
    public PartHomePageByMfrPartStartWithPane() {
        super(EngineeringUtil.getString("PartHomePageByMfrPartStartWithPane.SearchButton"), true);
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        PartWithMfrListUI ui = new PartWithMfrListUI() {


                @Override
                public int getTotalCount() throws ServerActionException {
                    // Count and query use the paired start-with lookups with the same input so the
                    // total matches the rows paged through.
                    return EngServerActionManager.getInstance().getPartsCountByManufacturerPnStartWith(input);
                }

                @Override
                public Collection queryFromServer(int startRow, int row) throws ServerActionException {
                    return EngServerActionManager.getInstance().findPartsByManufacturerPnStartWith(input,
                                                                                            startRow,
                                                                                            row);
                }


                @Override
                public Collection getDataOnQuickSearch(String searchText, int startRow,
                                                          int row) throws ServerActionException {
                    // Quick search runs the same start-with lookup on the text passed in, with the
                    // paging arguments forwarded unchanged.
                    return EngServerActionManager.getInstance().findPartsByManufacturerPnStartWith(searchText,
                                                                                            startRow,
                                                                                            row);
                }

                @Override
                public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                    return EngServerActionManager.getInstance().getPartsCountByManufacturerPnStartWith(searchText);
                }

                @Override
                public String getQuickSearchTitle(String searchString) {
                    // One resource key serves the quick-search title, the title and the header,
                    // each formatted with the relevant search text.
                    return EngineeringUtil.getString("PartHomePageByMfrPartStartWithPane.Title", searchString);
                }
            };
        ui.setSearchText(input);
        ui.setTitle(EngineeringUtil.getString("PartHomePageByMfrPartStartWithPane.Title", input));
        ui.setHeaderTitle(EngineeringUtil.getString("PartHomePageByMfrPartStartWithPane.Title", input));
        return ui;
    }

}
