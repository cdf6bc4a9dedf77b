/*
 * Home page add entry that opens a new PartUseTypeAddPane on each call. The button text and the
 * window title come from the same localized key.
 */
package bb.gui.wo.workorder;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.wo.WorkOrderUtil;

public class WorkOrderHomePageAddPartUseTypePane extends HomePageAddPane {

	@Override
	public AddActionPane getAddActionPane() {
		return new PartUseTypeAddPane();
	}

	@Override
	public String getAddUiTitle() {
		return WorkOrderUtil.getString("WorkOrderHomePage.2AddPartUseType");
	}

	@Override
	public String getButtonText() {
		return WorkOrderUtil.getString("WorkOrderHomePage.2AddPartUseType");
	}

}
