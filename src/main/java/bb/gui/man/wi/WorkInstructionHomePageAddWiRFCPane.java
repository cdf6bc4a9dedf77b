/*
 * Supplies the home page's add entry for work instruction change requests: a
 * WorkInstructionRfcAddPane as the action pane, plus localized titles for the add screen and its
 * button.
 */
package bb.gui.man.wi;

import bb.gui.base.AddActionPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class WorkInstructionHomePageAddWiRFCPane extends HomePageAddPane{
    public AddActionPane getAddActionPane() {
        return new WorkInstructionRfcAddPane();
    }

    public String getAddUiTitle() {
        return ManufacturingUtil.getString("WorkCenterHomePage.AddWorkInstructionRFC"); //$NON-NLS-1$//
    }

    public String getButtonText() {
        return ManufacturingUtil.getString("WorkCenterHomePage.2AddWorkInstructionRFC"); //$NON-NLS-1$//
    }
}
