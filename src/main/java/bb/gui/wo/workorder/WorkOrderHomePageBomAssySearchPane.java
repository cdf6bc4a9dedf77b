/*
 * Wraps WorkOrderHomePageBomAssyPane as a single-row home-page search whose result is an
 * AllBOMsCanBeAssyListUI with a fixed title.
 */
package bb.gui.wo.workorder;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

public class WorkOrderHomePageBomAssySearchPane extends HomePageSingleRowSearchPane
{

	public WorkOrderHomePageBomAssySearchPane()
	{
		super(new WorkOrderHomePageBomAssyPane(), WorkOrderUtil.getString("WorkOrderHomePageBomAssySearchPane.2SearchAllBOMCanAssy"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		// The agent built here is used only for this null check and is not handed to the list UI;
		// a null agent yields no result UI.
		if (((WorkOrderHomePageBomAssyPane) getComponent()).getAgent() == null)
		{
			return null;
		}
		AllBOMsCanBeAssyListUI ui = new AllBOMsCanBeAssyListUI();
		ui.setTitle(WorkOrderUtil.getString("WorkOrderHomePageBomAssySearchPane.AllBOMCanAssy"));
		ui.setHeaderTitle(WorkOrderUtil.getString("WorkOrderHomePageBomAssySearchPane.AllBOMCanAssy"));
		return ui;
	}
}
