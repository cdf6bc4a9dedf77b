/*
 * Home page add entry that returns a new WorkOrderAddPane on each call. The window title and the
 * button text come from one shared localized key.
 */
package bb.gui.wo.workorder;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.wo.WorkOrderUtil;

//添加工单界面
public class WorkOrderHomePageAddWOPane extends HomePageAddPane {

	@Override
	public AddActionPane getAddActionPane() {
		return new WorkOrderAddPane();
	}

	@Override
	public String getAddUiTitle() {
		return WorkOrderUtil.getString("WorkOrderHomePage.2AddWO");
	}

	@Override
	public String getButtonText() {
		return WorkOrderUtil.getString("WorkOrderHomePage.2AddWO");
	}

}
