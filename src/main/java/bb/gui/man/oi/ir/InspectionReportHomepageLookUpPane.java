/*
 * Home-page search box for one inspection report number. The field starts pre-filled with "OI",
 * and submitting opens the detail view, which can be null when no such report exists.
 */
package bb.gui.man.oi.ir;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class InspectionReportHomepageLookUpPane extends HomePageSingleTextFieldSearchPane{
    public InspectionReportHomepageLookUpPane(){
        super(ManufacturingUtil.getString("InspectionReportHomepageLookUpPane.LookUpInspectionReport"),false);
        getTextField().setText("OI");
    }
    
    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
        return InspectionReportActionManager.createDetailUI(this, input);
    }
}
