/*
 * Supplies the home page's add entry for work instructions: a WorkInstructionAddPane as the action
 * pane, plus localized titles for the add screen and its button.
 */
package bb.gui.man.wi;

import bb.gui.base.AddActionPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class WorkInstructionHomePageAddWIPane extends HomePageAddPane {
    public AddActionPane getAddActionPane() {
        return new WorkInstructionAddPane();
    }

    public String getAddUiTitle() {
        return ManufacturingUtil.getString("WorkCenterHomePage.AddWorknstruction"); //$NON-NLS-1$//
    }

    public String getButtonText() {
        return ManufacturingUtil.getString("WorkCenterHomePage.2AddWorkInstruction"); //$NON-NLS-1$//
    }
}
