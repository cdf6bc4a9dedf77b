/*
 * Single text-field search for calibrations by inspector, building a paged calibration list tied
 * to the entered text.
 */
package bb.gui.man.calibration;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class CalibrationHomePageByInspectedbySearchPane extends HomePageSingleTextFieldSearchPane {

    public CalibrationHomePageByInspectedbySearchPane() {
        super(ManufacturingUtil.getString("CalibrationHomePageByInspectedbySearchPane.Super"), true);
    }


    /**
     * The first load and its total count use the captured input. Quick search calls the same
     * inspector count and find methods with the list's new text, so count and page always share
     * one criterion.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        CalibrationListUI ui = new CalibrationListUI() {
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return ManServerActionManager.getInstance().findCalibrationsByInspectedBy(input, firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getCalibrationsCountByInspectedBy(input);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return ManServerActionManager.getInstance().getCalibrationsCountByInspectedBy(searchText);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findCalibrationsByInspectedBy(searchText, firstIndex, length);
                
        }
            public String getQuickSearchTitle(String searchText){
                return ManufacturingUtil.getString("CalibrationHomePageByInspectedbySearchPane.HeaderTitle",searchText);
            }
        };
        // The header fills the entered text into the same HeaderTitle message that the
        // quick-search title uses, so both headers read alike.
        ui.setSearchText(input);
        ui.setTitle(ManufacturingUtil.getString("CalibrationHomePageByInspectedbySearchPane.Title"));
        ui.setHeaderTitle(ManufacturingUtil.getString("CalibrationHomePageByInspectedbySearchPane.HeaderTitle", input));
        return ui;
    }
   
}
