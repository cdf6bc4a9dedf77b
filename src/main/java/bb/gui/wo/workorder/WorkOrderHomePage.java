/*
 * Builds the work-order home page as a series of tabs whose groups are filled with search, add and
 * chart panes. Tab 0 comes from the base class. The issue, report, optional part-use-type,
 * info-center and control tabs are then added in that order, which sets their display order. Each
 * run of panes is introduced by an entry made from a null pane plus a localized label. Two parts
 * depend on PermissionPanel.haveCostPermission: the cost-control section of the report tab and the
 * charts on the info-center tab. The title is set last.
 */
package bb.gui.wo.workorder;

import bb.gui.base.BaseHomePage;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.manage.ManagementHomePageMonthlyWorkOrderChartPane;
import bb.gui.manage.ManagementHomePageMonthlyWorkOrderIssuedChartPane;
import bb.gui.manage.ManagementHomePageWorkOrderPane;
import bb.gui.manage.ManagementHomePageWorkOrderbyFiscalYearChartPane;
import bb.gui.pur.po.ontime.WorkOrderOrderHomePageDeliveryRatePane;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.inventory.InventoryHomePagePartsIssuedPane;
import bb.gui.ware.inventory.WorkOrderHomePagePartsIssuedCostStatisticsPane;
import bb.gui.ware.shipping.ShippingHomeSearchWOIssuePane;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.approval.WOApprovalHomePageSearchAllPane;
import bb.gui.wo.boilerplate.WOBoilerplateHomePageLookUpPane;
import bb.gui.wo.boilerplate.WOBoilerplateHomePageSearchPane;

public class WorkOrderHomePage extends BaseHomePage {

	public WorkOrderHomePage() {
		super(2);
		HomePageTabPane woTabPane = getTabPane(0);
		HomePageGroupPane group = woTabPane.getGroupPane(0);

		// 1.Add wo Search
		group.addSearchPane(null, WorkOrderUtil.getString("WorkOrderHomePage.WorkOrder"));
		group.addSearchPane(new WorkOrderHomePageAddWOPane());
		// MulHomePage puts the lookup search and the by-WO search into one slot of the group.
		MulHomePage lookUpAndSearchPane = new MulHomePage();
		lookUpAndSearchPane.add(new WorkOrderHomePageLookupSearchPane());
		lookUpAndSearchPane.add(new WorkOrderHomePageByWOSearchPane());
		group.addSearchPane(lookUpAndSearchPane);
		group.addSearchPane(new WorkOrderHomePageByPNSearchPane());
		group.addSearchPane(new WorkOrderHomePageOpenByIDPane()); //按客户ID查询
		group.addSearchPane(new WorkOrderHomePageAssySearchPane()); //按assyID查询

		// The variable is reused for the second group of the first tab, which holds the
		// department, date and cancelled-order searches.
		group = woTabPane.getGroupPane(1);
		group.addSearchPane(new WorkOrderHomePageOpenByVendorIDSearchPane()); //按部门查询
		group.addSearchPane(new WorkOrderHomePageByDateSearchPane()); //按日期查询
		group.addSearchPane(new WorkOrderHomePageSearchCancelledPane());  //查询取消工单

		// 2.Wo Issue
		HomePageTabPane issueTabPane = new HomePageTabPane(1, 2);
		group = issueTabPane.getGroupPane(0);
		group.addSearchPane(null, WorkOrderUtil.getString("WorkOrderHomePage.IssuePartstoWorkOrder"));
		group.addSearchPane(new WorkOrderIssueHomePageLookupSearchPane());  //物料领用记录查询
		group.addSearchPane(new ShippingHomeSearchWOIssuePane());  //发货记录查询-按领用日期
		group.addSearchPane(new ShippingHomeSearchWOIssueByPartPane());  //发货记录查询-按物料号

		group.addSearchPane(null, WorkOrderUtil.getString("WorkOrderHomePage.WOItemnotIssuedParts"));
		group.addSearchPane(new WorkOrderIssueHomePageNotIssuedPartsPane());  //未完全领用的物料明细

		group = issueTabPane.getGroupPane(1);
		group.addSearchPane(new InventoryHomePagePartsIssuedPane()); //按部门查询物料明细记录
		group.addSearchPane(new WorkOrderHomePagePartsIssuedCostStatisticsPane()); //按物料编号以部门统计
		// The same pane class is added twice, once with false and once with true, giving two
		// separate entries.
		group.addSearchPane(new WIPAndTimeCostHomeSearchByDatePane(false));
		group.addSearchPane(new WIPAndTimeCostHomeSearchByDatePane(true));
		addTabPane(issueTabPane, WorkOrderUtil.getString("WorkOrderHomePage.IssueParts"));

		// 3.Report
		HomePageTabPane reportTabPane = new HomePageTabPane(1, 2);
		group = reportTabPane.getGroupPane(0);
		group.addSearchPane(null, WorkOrderUtil.getString("WorkOrderHomePage.Report"));
		group.addSearchPane(new WorkOrderHomePageDueSearchPane());
		group.addSearchPane(new WorkOrderHomePageOpenSearchPane());
		group.addSearchPane(new WorkOrderHomePageCheckListPane());

		group.addSearchPane(new WorkOrderHomepageSearchNotSetupByWONumberPane());
		group.addSearchPane(new WorkOrderHomePageOverIssuePane());
		// With cost permission, group 0 also gets the master work-order search and the
		// delivery-rate pane, and group 1 gets the cost-control section. Without it, those two
		// panes go to group 1 instead. In both branches group ends as group 1.
		if (PermissionPanel.haveCostPermission()) {
			group.addSearchPane(new WorkOrderHomePageMasterWorkOrderSearchPane());
			group.addSearchPane(new WorkOrderOrderHomePageDeliveryRatePane());

			group = reportTabPane.getGroupPane(1);
			group.addSearchPane(null, WorkOrderUtil.getString("WorkOrderHomePage.WorkOrderCostControl")); //工单成本控制
			group.addSearchPane(new WorkOrderHomePage2SearchAllOverCostPane());  //工单用料控制-超额明细
			group.addSearchPane(new WorkOrderHomePageReviewAllOverCostPane());  //工单用料控制-工单明细
			group.addSearchPane(new WorkOrderHomePageSearchTopMainWOPane());
		}else{
			group = reportTabPane.getGroupPane(1);
			group.addSearchPane(new WorkOrderHomePageMasterWorkOrderSearchPane());
			group.addSearchPane(new WorkOrderOrderHomePageDeliveryRatePane());
		}
		// Added after the if/else, so the status search always lands at the end of group 1
		// whatever the permission.
		group.addSearchPane(new WorkOrderHomePageSearchWOStatusPane());

		addTabPane(reportTabPane, WorkOrderUtil.getString("WorkOrderHomePage.Report"));

		// 4.WO Part Use Type
		HomePageTabPane useTypeTabPane = new HomePageTabPane(1, 1);
		group = useTypeTabPane.getGroupPane(0);
		group.addSearchPane(null, WorkOrderUtil.getString("WorkOrderHomePage.PartUseType"));  //物料用途
		group.addSearchPane(new WorkOrderHomePageAddPartUseTypePane());  //添加物料用途
		group.addSearchPane(new WorkOrderHomePageSearchPartUseType());

		if(CompanySettingsUtil.isCosl(this)){
			addTabPane(useTypeTabPane,WorkOrderUtil.getString("WorkOrderHomePage.PartUseType"));
		}

		// addInfoCenterTab returns the group to fill. Without cost permission that group gets
		// nothing beyond the work-order pane passed in.
		group = addInfoCenterTab(this, new ManagementHomePageWorkOrderPane());
		if (PermissionPanel.haveCostPermission()) {
			group.addSearchPane(null, WorkOrderUtil.getString("WorkOrderHomePage.RecentMonthlyWOChart"));
			group.addSearchPane(new ManagementHomePageMonthlyWorkOrderChartPane());
			group.addSearchPane(new ManagementHomePageWorkOrderbyFiscalYearChartPane());
			group.addSearchPane(null, WorkOrderUtil.getString("WorkOrderHomePage.MonthlyWOIssuedChart")); //工单物料领用

			group.addSearchPane(new ManagementHomePageMonthlyWorkOrderIssuedChartPane());
		}

		// 6.WO Work Sheet
		HomePageTabPane controlTabPane = new HomePageTabPane(1,2);
		group = controlTabPane.getGroupPane(0);
		group.addSearchPane(null,
				WorkOrderUtil.getString("WOWorksheetHomepage.WOApproval"));
		group.addSearchPane(new WorkOrderHomePageAddWOApprovePane());
		group.addSearchPane(new WOApprovalHomePageSearchAllPane());

		group = controlTabPane.getGroupPane(1);
		group.addSearchPane(null,WorkOrderUtil.getString("WorkOrderHomePage.WOBoilerplate"));
		group.addSearchPane(new WorkOrderHomePageAddWoBpPane());
		group.addSearchPane(new WOBoilerplateHomePageLookUpPane());
		group.addSearchPane(new WOBoilerplateHomePageSearchPane());

		addTabPane(controlTabPane, WorkOrderUtil.getString("WorkOrderHomePage.Control"));
		setTitle(WorkOrderUtil.getString("WorkOrderHomePage.WorkOrderBox"));
	}

}
