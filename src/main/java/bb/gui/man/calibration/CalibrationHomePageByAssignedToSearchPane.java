/*
 * Single text-field search for calibrations by assignee, building a paged calibration list whose
 * server queries use the entered text.
 */
package bb.gui.man.calibration;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class CalibrationHomePageByAssignedToSearchPane extends HomePageSingleTextFieldSearchPane {

    public CalibrationHomePageByAssignedToSearchPane() {
        super(ManufacturingUtil.getString("CalibrationHomePageByAssignedToSearchPane.Super"), true);
    }


    /**
     * The first load and its total count use the captured input. Quick search runs the same two
     * server calls with the list's new text, so editing the text inside the list reruns the
     * assignee query. Search text, title and header are set on the list before it is returned.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        CalibrationListUI ui = new CalibrationListUI() {
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return ManServerActionManager.getInstance().findCalibrationsByAssignedTo(input, firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getCalibrationsByAssignedToCount(input);
            }

            // The quick-search count and page both come from the text typed into the list, not
            // from the original input, so paging stays consistent with the count.
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return ManServerActionManager.getInstance().getCalibrationsByAssignedToCount(searchText);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findCalibrationsByAssignedTo(searchText, firstIndex, length);
            }

            public String getQuickSearchTitle(String searchText) {
                return ManufacturingUtil.getString("CalibrationHomePageByAssignedToSearchPane.HeaderTitle", searchText);
            }
        };
        ui.setSearchText(input);
        ui.setTitle(ManufacturingUtil.getString("CalibrationHomePageByAssignedToSearchPane.Title"));
        ui.setHeaderTitle(ManufacturingUtil.getString("CalibrationHomePageByAssignedToSearchPane.HeaderTitle", input));
        return ui;
    }
   
}
