/*
 * Home-page entry with no inputs that opens the master production scheduling overview.
 */
package bb.gui.man.workcenter;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.mps.WorkCenterOverviewUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class WorkCenterHomePageMpsSearchPane extends HomePageBaseSearchPane {
    public WorkCenterHomePageMpsSearchPane() {
        super(ManufacturingUtil.getString("WorkCenterHomePageMpsSearchPane.MasterProductionScheduling"));
    }

    /**
     * Builds a new overview UI on every call.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        return new WorkCenterOverviewUI();
    }
}
