/*
 * Home-page entry that opens the add form for a work instruction approval, under its localized
 * title.
 */
package bb.gui.man.wi;

import bb.gui.base.AddActionPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.wi.wiapproval.WorkInstructionApprovalAddPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class WorkInstructionAddApprovalHomePagePane extends HomePageAddPane {
    public AddActionPane getAddActionPane() {
        return new WorkInstructionApprovalAddPane();
    }

    public String getAddUiTitle() {
        return ManufacturingUtil.getString("WorkInstructionHomePage.2AddWIApproval");
    }

}
