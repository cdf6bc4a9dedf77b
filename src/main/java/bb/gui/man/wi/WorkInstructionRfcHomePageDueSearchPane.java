/*
 * Home-page entry that opens a list of past-due change requests. It takes no input, and both the
 * page query and the total count come from the server's past-due queries.
 */
package bb.gui.man.wi;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class WorkInstructionRfcHomePageDueSearchPane extends HomePageBaseSearchPane {

    public WorkInstructionRfcHomePageDueSearchPane() {
        super(ManufacturingUtil.getString("WorkInstructionRfcHomePageDueSearchPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        WorkInstructionRfcListUI ui = new WorkInstructionRfcListUI() {

            {
                getOperationPane().deleteQuickSearchPane();
            }

            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getPastDueRFCCount();
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findPastDueRFCs(firstIndex, length);
            }
        };
        ui.setTitle(ManufacturingUtil.getString("WorkInstructionRfcHomePageDueSearchPane.Title"));
        ui.setHeaderTitle(ManufacturingUtil.getString("WorkInstructionRfcHomePageDueSearchPane.HeaderTitle"));
        return ui;
    }
}
