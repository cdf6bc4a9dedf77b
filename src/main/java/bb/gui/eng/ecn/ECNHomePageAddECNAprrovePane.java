/*
 * Home page add entry for ECN approvals: provides a fresh ECNApproveAddPane on each call, plus the
 * dialog title and button text from the engineering resource strings.
 */
package bb.gui.eng.ecn;

import bb.gui.base.AddActionPane;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class ECNHomePageAddECNAprrovePane extends HomePageAddPane {
    public AddActionPane getAddActionPane() {
        return new ECNApproveAddPane();
    }

    public String getAddUiTitle() {
        return EngineeringUtil.getString("ECNHomePageAddECNAprrovePane" +
        ".AddECNControlTitle");
    }

    public String getButtonText() {
        return EngineeringUtil.getString("ECNHomePageAddECNAprrovePane" +
        ".2AddECNApproval");
    }
}
