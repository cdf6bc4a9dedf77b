/*
 * Finds where one tool, given by number and type, is used and opens the result in a
 * ToolWhereUsedUI. The flow matches the lookup pane: read both fields, reject a blank number,
 * build the composite key, query the server, and return null after showing a message when there is
 * nothing to show.
 */
package bb.gui.man.toolroom;

import bb.common.PartPK;
import bb.common.ToolWhereUsedResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ToolPickPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

/**
 * 工具 where used查询函数
 * <p/>
 */
public class ToolHomePageWhereUsedSearchPane extends HomePageDoubleRowSearchPane {


    public ToolHomePageWhereUsedSearchPane() {
        super(
                ManufacturingUtil.getString("ToolHomePageWhereUsedSearchPane.Tool"),
                ManufacturingUtil.getString("ToolHomePageWhereUsedSearchPane.Type"),
                new ToolPickPane(),
                new ToolTypeComboBox(),
                ManufacturingUtil.getString("ToolHomePageWhereUsedSearchPane.2LookUpWhereUsed")
        );
    }


    public ClientUI getSearchResultUI() throws ServerActionException {
        String partNumber = ((ToolPickPane) getComponentOne()).getText().trim();
        String partType = ((ToolTypeComboBox) getComponentTwo()).getSelectedItem().toString();
        // A number that is blank after trimming stops the search before any server call.
        if (partNumber.equals("")) {
            CommonUI.showMessage(this, ManufacturingUtil.getString("ToolHomePageWhereUsedSearchPane.Pleaseinputtoolnumber"));
            return null;
        }
        PartPK pk = new PartPK();
        pk.setPartNumber(partNumber);
        pk.setPartType(partType);
        try {
            ToolWhereUsedResult vo = ManServerActionManager.getInstance().findToolWhereIsUsed(pk);
            // A result without basic tool info is treated like no result, so the user sees the
            // same not-found message. That message reuses the lookup pane's resource key.
            if (vo == null || vo.getToolBasicInfo() == null) {
                CommonUI.showMessage(this, ManufacturingUtil.getString("ToolListHomePageLookupSearchPane.Toolnumberdoesnotexist", partNumber, partType));
                return null;
            }
            ToolWhereUsedUI ui = new ToolWhereUsedUI();
            ui.setVO(vo);
            return ui;
        } catch (ServerActionException ex) {
            // Errors are reported to the user and not rethrown; null tells the caller there is no
            // view to open.
            ClientUtil.showException(ex);
            return null;
        }
    }


}
