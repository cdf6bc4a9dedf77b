/*
 * Looks up one tool by its number and type and opens its detail view. getSearchResultUI builds the
 * composite key from the two input fields, asks the server for the record and returns a ToolUI
 * holding it. On blank input, a missing tool or a server error, it shows a message and returns
 * null instead of a view.
 */
package bb.gui.man.toolroom;

import bb.common.PartPK;
import bb.common.ToolVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ToolPickPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

public class ToolHomePageLookupSearchPane extends HomePageDoubleRowSearchPane {


    public ToolHomePageLookupSearchPane() {
        super(
                ManufacturingUtil.getString("ToolHomePageLookupSearchPane.Tool"),
                ManufacturingUtil.getString("ToolHomePageLookupSearchPane.Type"),
                new ToolPickPane(),
                new ToolTypeComboBox(),
                ManufacturingUtil.getString("ToolHomePageLookupSearchPane.2LookUpToolMaster")
        );
    }
    public ClientUI getSearchResultUI() throws ServerActionException {
        String partNumber = ((ToolPickPane) getComponentOne()).getText().trim();
        String partType = ((ToolTypeComboBox) getComponentTwo()).getSelectedItem().toString();
        // The check comes after trimming, so input of only spaces counts as blank and no server
        // call is made.
        if (partNumber.equals("")) {
            CommonUI.showMessage(this, ManufacturingUtil.getString("ToolHomePageLookupSearchPane.Pleaseinputtoolnumber"));
            return null;
        }
        PartPK pk = new PartPK();
        pk.setPartNumber(partNumber);
        pk.setPartType(partType);
        try {
            ToolVO vo = ManServerActionManager.getInstance().getToolByPk(pk);
            if (vo == null) {
                // The message is filled with the number and the type that were searched.
                CommonUI.showMessage(this, ManufacturingUtil.getString("ToolListHomePageLookupSearchPane.Toolnumberdoesnotexist", partNumber, partType));
                return null;
            }
            ToolUI ui = new ToolUI();
            ui.setVO(vo);
            return ui;
        } catch (ServerActionException ex) {
            // Server failures are shown here and not rethrown, so callers get null just as they do
            // for a missing tool.
            ClientUtil.showException(ex);
            return null;
        }
    }

}
