/*
 * Single-text-field search that lists parts, with manufacturer data, matching a manufacturer part
 * number. getSearchResultUI returns a new PartWithMfrListUI whose count and paged query call the
 * server's manufacturer-part-number lookups with the submitted input. The quick-search overrides
 * call those same lookups with the text handed to them.
 */
package bb.gui.eng.part;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class PartHomePageByMfrPartContainPane extends HomePageSingleTextFieldSearchPane {


    /**
     * Default Constructor
     */
    public PartHomePageByMfrPartContainPane() {
        super(EngineeringUtil.getString("PartHomePageByMfrPartContainSearchPane.SearchButton"), true);
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        PartWithMfrListUI ui = new PartWithMfrListUI() {


                @Override
                public int getTotalCount() throws ServerActionException {
                    // The total and the rows come from the paired count and find lookups with the
                    // same input, which keeps paging consistent with the reported total.
                    return EngServerActionManager.getInstance().getPartsCountByManufacturerPn(input);
                }

                @Override
                public Collection queryFromServer(int startRow, int row) throws ServerActionException {
                    return EngServerActionManager.getInstance().findPartsByManufacturerPn(input,
                                                                                            startRow,
                                                                                            row);
                }


                @Override
                public Collection getDataOnQuickSearch(String searchText, int startRow,
                                                          int row) throws ServerActionException {
                    // Quick search reuses the lookup with its own text; startRow and row pass
                    // through unchanged to the server.
                    return EngServerActionManager.getInstance().findPartsByManufacturerPn(searchText,
                                                                                            startRow,
                                                                                            row);
                }

                @Override
                public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                    return EngServerActionManager.getInstance().getPartsCountByManufacturerPn(searchText);
                }

                @Override
                public String getQuickSearchTitle(String searchString) {
                    return EngineeringUtil.getString("PartHomePageByMfrPartContainSearchPane.ResultUI.HeaderTitle",
                                     searchString);
                }
            };
        ui.setSearchText(input);
        // Title and header format their resource strings with input; the header key matches the
        // one getQuickSearchTitle uses for quick-search text.
        ui.setTitle(EngineeringUtil.getString("PartHomePageByMfrPartContainSearchPane.ResultUI.Title", input));
        ui.setHeaderTitle(EngineeringUtil.getString("PartHomePageByMfrPartContainSearchPane.ResultUI.HeaderTitle",
                                    input));
        return ui;
    }

}
