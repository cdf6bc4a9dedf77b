/*
 * Home page add entry that returns a new WOApprovalAddPane on each call. The window title and the
 * button text come from two different localized keys.
 */
package bb.gui.wo.workorder;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.approval.WOApprovalAddPane;

public class WorkOrderHomePageAddWOApprovePane extends HomePageAddPane {

	@Override
	public AddActionPane getAddActionPane() {
		return new WOApprovalAddPane();
	}

	@Override
	public String getAddUiTitle(){
		return WorkOrderUtil.getString("WOWorksheetHomepage.AddWOApproval");
	}

	@Override
	public String getButtonText() {
		return WorkOrderUtil.getString("WOWorksheetHomepage.2AddWOApproval");
	}

}
