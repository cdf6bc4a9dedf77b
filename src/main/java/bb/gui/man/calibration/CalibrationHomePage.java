/*
 * Calibration home page that fills the two groups of its first tab with search panes and sets its
 * localized title.
 */
package bb.gui.man.calibration;

import bb.gui.base.BaseHomePage;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class CalibrationHomePage extends BaseHomePage {

    public CalibrationHomePage() {
        super(2);
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        // Each group opens with a call that passes a null pane and only a localized label; its
        // search panes then follow in the order they are added.
        group.addSearchPane(null, ManufacturingUtil.getString("CalibrationHomePage.Calibration"));
        JPanel pane = new CalibrationHomePageByPNSearchPane();
        group.addSearchPane(pane);

        pane = new CalibrationHomePageByAssignedToSearchPane();
        group.addSearchPane(pane);

        pane = new CalibrationHomePageByLocationSearchPane();
        group.addSearchPane(pane);

        pane = new CalibrationHomePageByInspectedbySearchPane();
        group.addSearchPane(pane);

        // The second group of the same first tab receives the three panes below.
        group = getTabPane(0).getGroupPane(1);

        group.addSearchPane(null, ManufacturingUtil.getString("CalibrationHomePage.AllToolsToCalibrate"));
        pane = new CalibrationHomePageByDaysSearchPane();
        group.addSearchPane(pane);

        pane = new CalibrationHomePageDueSearchPane();
        group.addSearchPane(pane);

        pane = new CalibrationHomePageByDateSearchPane();
        group.addSearchPane(pane);

        setTitle(ManufacturingUtil.getString("CalibrationHomePage.Title"));
    }
}
