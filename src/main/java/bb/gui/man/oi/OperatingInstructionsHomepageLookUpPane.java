/*
 * Opens the detail UI of a single OI from one text field, handing this pane and the typed text to
 * createDetailUI.
 */
package bb.gui.man.oi;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class OperatingInstructionsHomepageLookUpPane extends HomePageSingleTextFieldSearchPane {
    public OperatingInstructionsHomepageLookUpPane(){
        super(ManufacturingUtil.getString("OperatingInstructionsHomepageLookUpPane.LookUpOperatingInstructions"), false);
        // The field starts out holding the text OI, which the user edits or extends before
        // searching.
        getTextField().setText("OI");
    }

    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
        return OperatingInstructionsActionManager.createDetailUI(this, input);
    }

}
