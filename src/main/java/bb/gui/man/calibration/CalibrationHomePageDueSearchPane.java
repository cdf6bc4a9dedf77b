/*
 * Builds the home-page search that lists the calibrations that are due, with no user input: the
 * list pages through the server's due calibrations and takes its total from the due count.
 */
package bb.gui.man.calibration;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class CalibrationHomePageDueSearchPane extends HomePageBaseSearchPane {

	public CalibrationHomePageDueSearchPane() {
		super(ManufacturingUtil.getString("CalibrationHomePageDueSearchPane.Super"));
		
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		CalibrationListUI ui = new CalibrationListUI() {

			public int getTotalCount() throws ServerActionException {
				return ManServerActionManager.getInstance().getCalibrationsDueCount();
			}

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return ManServerActionManager.getInstance().findCalibrationsDue(firstIndex, length);
			}
			{
				getOperationPane().deleteQuickSearchPane();
			}
		};
		ui.setTitle(ManufacturingUtil.getString("CalibrationHomePageDueSearchPane.Title"));
		ui.setHeaderTitle(ManufacturingUtil.getString("CalibrationHomePageDueSearchPane.HeaderTitle"));
		return ui;
	}

}
