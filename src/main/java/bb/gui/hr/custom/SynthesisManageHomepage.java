/*
 * Builds the synthesis-management homepage by filling tab panes with add, lookup and search panes.
 * The first tab gets employee entries in its group 0 and a training-record search in its group 1.
 * Five more tabs are then created, filled and added in this order: assets, employee checkups,
 * departments, job categories and goods. The goods tab holds two groups. The page title is set
 * last from the resource bundle.
 */
package bb.gui.hr.custom;

import bb.gui.base.BaseHomePage;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

public class SynthesisManageHomepage extends BaseHomePage{

	public SynthesisManageHomepage() {
		super(2);
		// Tab 0 is read before any addTabPane call, so it comes from the base constructor; both
		// its group 0 and its group 1 are filled here.
		HomePageGroupPane group = this.getTabPane(0).getGroupPane(0);
		group.addSearchPane(new SynthesisManageHomepageAddCustomEmployeePane());
		group.addSearchPane(new SynthesisManageHomepageLookupCustomEmployeePane());
		group.addSearchPane(new SynthesisManageHomepageSearchCustomEmployeePane());
		// The one group variable is reassigned for every group, so each addSearchPane call goes to
		// the group fetched just before it.
		group = this.getTabPane(0).getGroupPane(1);
		group.addSearchPane(new SynthesisManageHomepageSearchTrainRecordPane());
		
		// Each new tab is filled through its groups first, and addTabPane then attaches it under a
		// localized title.
		HomePageTabPane assetTabPane = new HomePageTabPane(1,1);
		group = assetTabPane.getGroupPane(0);
		group.addSearchPane(new SynthesisManageHomepageAddAssetPane());
		group.addSearchPane(new SynthesisManageHomepageLookupAssetPane());
		group.addSearchPane(new SynthesisManageHomepageSearchAssetPane());
		addTabPane(assetTabPane, HumanResourceUtil.getString("SynthesisManageHomepage.Asset"));
		
		HomePageTabPane employeeCheckupTabPane = new HomePageTabPane(1,1);
		group = employeeCheckupTabPane.getGroupPane(0);
		group.addSearchPane(new SynthesisManageHomepageAddCustomCheckUpPane());
		group.addSearchPane(new SynthesisManageHomepageSearchCustomCheckUpPane());
		addTabPane(employeeCheckupTabPane, HumanResourceUtil.getString("SynthesisManageHomepage.EmployeeCheckup"));
		
		HomePageTabPane departmentTabpane = new HomePageTabPane(1,1);
		group = departmentTabpane.getGroupPane(0);
		group.addSearchPane(new SynthesisManageAddDepartmentPane());
		group.addSearchPane(new SynthesisManageLookupDepartmentPane());
		group.addSearchPane(new AllCustomDepartmentSearchPane());
		addTabPane(departmentTabpane, HumanResourceUtil.getString("SynthesisManageHomepage.Department"));
		
		HomePageTabPane jobCatagoryTabPane = new HomePageTabPane(1,1);
		group = jobCatagoryTabPane.getGroupPane(0);
		group.addSearchPane(new SynthesisManageHomepageAddCustomJobCategoryPane());
		group.addSearchPane(new SynthesisManageHomepageLookupCustomJobCategoryPane());
		group.addSearchPane(new SynthesisManageHomepageSearchByCustomJobCategoryPane());
		addTabPane(jobCatagoryTabPane, HumanResourceUtil.getString("SynthesisManageHomepage.JobCatagory"));
		
		// Built with (1,2), and both group 0 and group 1 are filled: breed entries go in the
		// first, goods-record entries (add, search and the not-put search) in the second.
		HomePageTabPane goodsBreedTabPane = new HomePageTabPane(1,2);
		group = goodsBreedTabPane.getGroupPane(0);
		group.addSearchPane(new SynthesisManageHomepageAddCustomGoodsBreedPane());
		group.addSearchPane(new SynthesisManageHomepageLookupCustomGoodsBreedPane());
		group.addSearchPane(new SynthesisManageHomepageSearchByCustomGoodsBreedPane());
		group = goodsBreedTabPane.getGroupPane(1);
		group.addSearchPane(new SynthesisManageHomepageAddCustomGoodsRecordPane());
		group.addSearchPane(new SynthesisManageHomepageSearchByCustomGoodsRecordPane());
		group.addSearchPane(new SynthesisManageHomepageSearchNotPutGoodsRecordPane());
		addTabPane(goodsBreedTabPane, HumanResourceUtil.getString("SynthesisManageHomepage.GoodsBreed"));
		
		this.setTitle(HumanResourceUtil.getString("SynthesisManageHomepage.SynthesisManage"));
	}
	
}
