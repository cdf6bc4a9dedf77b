/*
 * Lists every work instruction sequence that is on hold, with no input from the user.
 * getSearchResultUI returns a WorkInstructionSeqListUI whose count and page callbacks call the
 * argument-free on-hold queries of ManServerActionManager, and gives it fixed localized titles.
 */
package bb.gui.man.wi;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class WorkInstructionHomePageWISeqOnHoldSearchPane extends HomePageBaseSearchPane {
    public WorkInstructionHomePageWISeqOnHoldSearchPane() {
        super(ManufacturingUtil.getString("WorkInstructionHomePageWISeqOnHoldSearchPane.2SearchWISeqonhold"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        WorkInstructionSeqListUI ui = new WorkInstructionSeqListUI() {
        {getOperationPane().deleteQuickSearchPane();}
            public int getTotalCount() throws ServerActionException {
                return (ManServerActionManager.getInstance().getWorkInstructionSeqCountOnHold());
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // Only firstIndex and length are sent, so each page is a slice of the one
                // server-defined on-hold set.
                return ManServerActionManager.getInstance().findWorkInstructionSeqOnHold(firstIndex, length);
            }
        };

        ui.setTitle(ManufacturingUtil.getString("WorkInstructionHomePageWISeqOnHoldSearchPane.SearchWISeqOnHold"));
        ui.setHeaderTitle(ManufacturingUtil.getString("WorkInstructionHomePageWISeqOnHoldSearchPane.AllWorkInstructionSeqOnHold"));
        return ui;
    }
}
