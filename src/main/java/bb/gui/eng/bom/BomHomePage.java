/*
 * Builds the engineering bill-of-materials home page. The first tab is filled with add, lookup,
 * lead-time, search, cost, OEM and where-used panes split over two groups, then a report tab and
 * an audit tab are created and appended. A control tab for BOM approval is added only when the
 * server's company settings report that approval is in use. If that settings query throws, the
 * error is shown and the page is still built without the control tab, and the title is set last.
 */
package bb.gui.eng.bom;

import bb.app.bomleadtime.BOMHomePageLookupPartByLeadTimePane;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BaseHomePage;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

import javax.swing.JPanel;

public class BomHomePage extends BaseHomePage{

	public BomHomePage(){

		super(2);
		HomePageGroupPane group;
		JPanel searchPane;
		HomePageTabPane tabPane;

		// Tab 0 and its group panes 0 and 1 come from the superclass constructor; the first group
		// holds add, lookup and cost panes, the second holds the where-used and replace-part
		// panes.
		group = this.getTabPane(0).getGroupPane(0);
		group.addSearchPane(new BomHomePageAddBOMPane());
		group.addSearchPane(null, EngineeringUtil.getString("BomHomePage.BomGroup"));

		searchPane = new BomHomePageLookupPane();
		group.addSearchPane(searchPane);

		group.addSearchPane(new BOMHomePageLookupPartByLeadTimePane());


		searchPane = new BomHomePageSearchPane();
		group.addSearchPane(searchPane);

		searchPane = new BomHomePageCostLookupPane();
		group.addSearchPane(searchPane, EngineeringUtil.getString("BomHomePage.LookUpBOMCost"));

		searchPane = new BomHomePageOEMPane();
		group.addSearchPane(searchPane);

		group = this.getTabPane(0).getGroupPane(1);
		group.addSearchPane(null, EngineeringUtil.getString("BomHomePage.Where_Used_in_BOM_under"));
		searchPane = new BomHomePageWhereUsedPane();
		group.addSearchPane(searchPane);

		group.addSearchPane(null, EngineeringUtil.getString("BomHomePage.MultiPartUsedinBOM"));
		searchPane = new BomHomePageMultiPartWhereUsedPane();
		group.addSearchPane(searchPane);

		group.addSearchPane(new BomHomePageReplacePartPane(),EngineeringUtil.getString("BomHomePage.ReplacePartInBOM"));


		// Each further tab is built, filled through its group pane 0 and appended with addTabPane;
		// the report tab holds the search-all pane and the BOM log pane.
		tabPane = new HomePageTabPane(1,1);
		group = tabPane.getGroupPane(0);

		searchPane = new BomHomePageSearchAllPane();
		group.addSearchPane(searchPane);

		group.addSearchPane(null,EngineeringUtil.getString("BomHomePage.BOMLog"));

		group.addSearchPane(new BomHomePageAllBillLogPane());

		this.addTabPane(tabPane, EngineeringUtil.getString("BomHomePage.Report"));

		tabPane = new HomePageTabPane(1,1);
		group = tabPane.getGroupPane(0);

		group.addSearchPane(new BomHomePageAuditEmptyBillPane());


		group.addSearchPane(new BomHomePageAuditRecursiveBillPane());


		this.addTabPane(tabPane, CompanySettingsUtil.getString("CompanySettingHomePage.Audit"));
		try {
			// getCompanySettings is a server call; the add and search-all approval panes exist
			// only while isUseBomApproval returns true.
			if (CompanySettingServerActionManager.getInstance().getCompanySettings().isUseBomApproval()) {
				tabPane = new HomePageTabPane(1,1);
				this.addTabPane(tabPane, EngineeringUtil.getString("BomHomePage.Control"));
				group = tabPane.getGroupPane(0);

				group.addSearchPane(new BomHomePageAddBomApprovalPane());

				group.addSearchPane(new BomHomePageSearchAllBomApprovalPane());
			}
		} catch (ServerActionException ex) {
			// A ServerActionException is shown to the user and construction goes on, so the page
			// still opens, just without the control tab.
			ClientUtil.showException(ex);
		}
		this.setTitle(EngineeringUtil.getString("BomHomePage.EngineeringBOM"));

	}
}
