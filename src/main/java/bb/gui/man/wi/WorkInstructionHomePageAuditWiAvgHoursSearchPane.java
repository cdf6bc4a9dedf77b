/*
 * A search pane with no inputs that opens a new WorkInstructionSeqAuditUI each time it runs; its
 * label comes from a localized string.
 */
package bb.gui.man.wi;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class WorkInstructionHomePageAuditWiAvgHoursSearchPane extends HomePageBaseSearchPane {
    public WorkInstructionHomePageAuditWiAvgHoursSearchPane() {
        super(ManufacturingUtil.getString("WorkCenterHomePage.2AuditWIAvgHours")); //$NON-NLS-1$ //
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        return new WorkInstructionSeqAuditUI();
    }
}
