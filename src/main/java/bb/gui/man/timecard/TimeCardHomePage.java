/*
 * Builds the time-card home page by filling two group panes on its first tab and then setting the
 * page title. The first group holds the add-time-card button, a logged-in caption and the lookup,
 * employee, work order, vendor and combined searches. The second group holds a logged-off caption,
 * the closed-card search by date and the two labor report entries.
 */
package bb.gui.man.timecard;

import bb.gui.base.BaseHomePage;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

public class TimeCardHomePage extends BaseHomePage {
	public TimeCardHomePage() {
		super(2);
		HomePageGroupPane group = getTabPane(0).getGroupPane(0);

		group.addSearchPane(new TimeCardHomePageAddTimeCardPane());
		group.addSearchPane(null, ManufacturingUtil.getString("TimeCardHomePage.LogInEmployeeID"));
		group.addSearchPane(new TimeCardHomePageLookupSearchPane());
		group.addSearchPane(new TimeCardHomePageByEmployeeIDSearchPane());
		group.addSearchPane(new TimeCardHomePageByWOSearchPane());
		group.addSearchPane(new TimeCardHomePageByVendorSearchPane());
		group.addSearchPane(new TimeCardHomePageByEmpWoAndVendorSearchPane());

		// The same variable is reused for the second group, which collects the date-based searches
		// and reports.
		group = getTabPane(0).getGroupPane(1);
		group.addSearchPane(null, ManufacturingUtil.getString("TimeCardHomePage.LogOffEmployeeID"));
		group.addSearchPane(new TimeCardHomePageByDateSearchPane());
		group.addSearchPane(new WorkOrderItemLaborReportHomePageByDate());
		group.addSearchPane(new WorkOrderItemLaborReportTreeViewHomePageByDate());

		setTitle(ManufacturingUtil.getString("TimeCardHomePage.Title"));
	}
}
