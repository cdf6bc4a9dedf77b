/*
 * Home-page pane that looks up one work center by the id typed into a pick pane and opens its
 * detail UI. It shows a message and returns null when the field is empty, when no work center
 * matches, or when the lookup throws.
 */
package bb.gui.man.workcenter;

import bb.common.WorkCenterVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.WorkCenterPickPane;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

public class WorkCenterHomePageLookupWCPane extends HomePageSingleRowSearchPane {
    public WorkCenterHomePageLookupWCPane() {
        super(
            ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.WorkCenter"),
            new WorkCenterPickPane(),
            ManufacturingUtil.getString("WorkCenterHomePageLookupSearchPane.Super")  );
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Trimming means an id of only spaces is treated as empty.
        String input = ((WorkCenterPickPane) getComponent()).getText().trim();
        if (input == null || "".equals(input)) {
            ClientUtil.showMessage(this, ManufacturingUtil.getString("WorkCenterHomePageLookupWCPane.InputWOrkCenter"));
            ((WorkCenterPickPane) getComponent()).requestFocus();
            return null;
        }
        // Every exception from the lookup is caught here and shown, so a server failure returns
        // null instead of propagating through the declared throws clause.
        try {
            WorkCenterVO vo = ManServerActionManager.getInstance().getWorkCenterById(input);
            // A null VO means the server has no work center with this id.
            if (vo == null) {
                CommonUI.showMessage(this, ManufacturingUtil.getString("WorkCenterHomePageLookupSearchPane.Nomatcheddata"));
                return null;
            }
            // The detail UI is filled with the fetched VO before it is returned.
            WorkCenterUI ui = new WorkCenterUI();
            ui.setVO(vo);
            return ui;
        } catch (Exception ex) {
            ClientUtil.showException(ex);
            return null;
        }
    }
}
