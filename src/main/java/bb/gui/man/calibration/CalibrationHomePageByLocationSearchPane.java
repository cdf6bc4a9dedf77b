/*
 * Builds the home-page search that lists calibrations by location: the typed text becomes the
 * location filter for a paged calibration list. The list fetches its pages and its total count
 * from the manufacturing server action manager. Its quick search is redirected to the same
 * location queries, so follow-up searches typed in the list also match by location.
 */
package bb.gui.man.calibration;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class CalibrationHomePageByLocationSearchPane extends HomePageSingleTextFieldSearchPane {

	public CalibrationHomePageByLocationSearchPane() {
		super(ManufacturingUtil.getString("CalibrationHomePageByLocationSearchPane.Super"), true);
	}

	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		CalibrationListUI ui = new CalibrationListUI() {
			// Paging callback: firstIndex and length come from the list, and the location is the
			// text captured when the search ran.
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return ManServerActionManager.getInstance().findCalibrationsByLocation(input, firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				return ManServerActionManager.getInstance().getCalibrationsCountByLocation(input);
			}

			// Overrides the inherited part-number quick search, so text typed into the list's
			// quick search is matched as a location.
			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				return ManServerActionManager.getInstance().getCalibrationsCountByLocation(searchText);
			}

			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
					throws ServerActionException {
				return ManServerActionManager.getInstance().findCalibrationsByLocation(searchText, firstIndex, length);
			}
			public String getQuickSearchTitle(String searchText) {
				return ManufacturingUtil.getString("CalibrationHomePageByLocationSearchPane.HeaderTitle", searchText);
			}
		};
		// Title and header both embed the searched location, so the result window shows what was
		// searched for.
		ui.setSearchText(input);
		ui.setTitle(ManufacturingUtil.getString("CalibrationHomePageByLocationSearchPane.Title", input));
		ui.setHeaderTitle(ManufacturingUtil.getString("CalibrationHomePageByLocationSearchPane.HeaderTitle", input));
		return ui;
	}

}
