/*
 * Builds the work center home page by filling two groups on the first tab. The first group, headed
 * "work center", offers adding, lookup and search by ID. The second, headed "load", holds two
 * work-task panes (one built with the true flag) and a load search pane. Each null pane carries
 * only its group's title label.
 */
package bb.gui.man.workcenter;

import bb.gui.base.BaseHomePage;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.workcenter.worktask.WorkTaskHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;

public class WorkCenterHomePage extends BaseHomePage {
	public WorkCenterHomePage() {
		super(2);
		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		group.addSearchPane(null, ManufacturingUtil.getString("WorkCenterHomePage.WorkCenter")); //$NON-NLS-1$
		group.addSearchPane(new WorkCenterHomePageAddWorkCenterPane());// 新增WorkCenter
		group.addSearchPane(new WorkCenterHomePageLookupWCPane());
		group.addSearchPane(new WorkCenterHomePageByWCSearchPane());// 按WorkCenter查找

		group = getTabPane(0).getGroupPane(1);
		group.addSearchPane(null, ManufacturingUtil.getString("WorkCenterHomePage.WorkCenterLoad"));
		group.addSearchPane(new WorkTaskHomePage());
		group.addSearchPane(new WorkTaskHomePage(true));
		group.addSearchPane(new WorkCenterNewHomePageLoadSearchPane());

		this.setTitle(ManufacturingUtil.getString("WorkCenterHomePage.Title"));
	}
}
