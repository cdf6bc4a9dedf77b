/*
 * Looks up a single work order by the number typed into the field and opens it in a WorkOrderUI.
 * The field starts with "W".
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.wo.WorkOrderUtil;

public class WorkOrderHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {
    public WorkOrderHomePageLookupSearchPane() {
        super(WorkOrderUtil.getString("WorkOrderHomePageLookupSearchPane.2LookUpWO"), false);
        getTextField().setText("W");
    }

    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
        WorkOrderVO vo = WorkOrderServerActionManager.getInstance().getWorkOrderByWo(input);
        // When the server returns no work order, a message is formatted with the input and shown
        // over this pane, and null is returned in place of a UI.
        if (vo == null) {
            String key = "WorkOrderHomePageLookupSearchPane.NoWOFound";
            String msg = WorkOrderUtil.getString(key, input);
            CommonUI.showMessage(this, msg);
            return null;
        }
        WorkOrderUI ui = new WorkOrderUI();
        ui.setVO(vo);
        return ui;
    }
}
