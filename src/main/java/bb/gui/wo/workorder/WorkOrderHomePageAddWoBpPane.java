/*
 * Supplies a home-page add pane that creates a new WOBPAddPane on each call, with its window title
 * and button caption read from WorkOrderUtil string keys.
 */
package bb.gui.wo.workorder;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.boilerplate.WOBPAddPane;

public class WorkOrderHomePageAddWoBpPane extends HomePageAddPane
{
	@Override
	public AddActionPane getAddActionPane()
	{
		return new WOBPAddPane();
	}

	@Override
	public String getAddUiTitle()
	{
		return WorkOrderUtil.getString("WorkOrderHomePage.AddWorkOrderBP");
	}

	@Override
	public String getButtonText()
	{
		return WorkOrderUtil.getString("WorkOrderHomePage.2AddWOBP");
	}
}
