/*
 * Builds the part master home page as a set of tabs, each holding group panes filled with search,
 * add and report panes in the order they are added. The first tab comes from the base class and
 * gets two groups. Every later tab is created here, filled, then attached with addTabPane under a
 * localized title. Company settings decide whether the batch engineering group pane and the
 * multi-company security tab appear, and an engineering setting decides whether the part number
 * category tab appears. The page title is set last, once every tab is in place.
 */
package bb.gui.eng.part;

import bb.gui.base.BaseHomePage;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringHomePageManagementPane;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.multicom.organization.PartOrganizationHomePageAddUserPane;
import bb.gui.eng.multicom.organization.PartOrganizationHomePageTreeSearchPane;
import bb.gui.eng.multicom.organization.PartOrganizationHomePageUserSearchPane;
import bb.gui.eng.multicom.securitylevel.PartSecurityHomePageSearchPane;
import bb.gui.eng.part.catagory.PartCatagoryHomePageSearchPane;
import bb.gui.eng.part.engsharing.EngSharingHomePageAddPane;
import bb.gui.eng.part.engsharing.EngSharingHomeSearchPane;
import bb.gui.eng.part.engsharing.EngineeringSharingImportLogHomePageSearchByDatePane;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

public class PartHomePage extends BaseHomePage {
	
    public PartHomePage() {
    	
        // The first tab must already offer group panes 0 and 1, since both are filled below.
        super(2);
        HomePageGroupPane group = this.getTabPane(0).getGroupPane(0);
        group.addSearchPane(new PartHomePageAddPartPane());
        // A null pane with a localized string adds only that label, and it comes before the pane
        // added next, so the order of these calls decides which pane each label heads.
        group.addSearchPane(null, 
        		EngineeringUtil.getString("PartHomePage.Part_Master"));
        group.addSearchPane(new PartHomePageLookupPane());
        group.addSearchPane(null, 
        		EngineeringUtil.getString("PartHomePage.Where_Used"));
        group.addSearchPane(new PartHomePageWhereUsedPane());
        group.addSearchPane(null,
        		EngineeringUtil.getString("PartHomePage.SearchPart"));
        group.addSearchPane(new PartHomePageByTwoPartsAndDesSearchPane());
        group.addSearchPane(null,
        		EngineeringUtil.getString("PartHomePage.ChangePartType"));
        group.addSearchPane(new PartHomePageChangePartType());
                
        group = this.getTabPane(0).getGroupPane(1);
        group.addSearchPane(null, 
        		EngineeringUtil.getString("PartHomePage.Search_Part_Master"));
        // Second group of the first tab: the part master search pane, followed by six description
        // and manufacturer based variants.
        group.addSearchPane(new PartHomePageSearchPane());
        group.addSearchPane(new PartHomePageByDescStartWithPane());
        group.addSearchPane(new PartHomePageByDescContainPane());
        group.addSearchPane(new PartHomePageByDescGoogleStylePane());
        group.addSearchPane(new PartHomePageByMfrPartStartWithPane());
        group.addSearchPane(new PartHomePageByMfrPartContainPane());
        group.addSearchPane(new PartHomePageByMfrIDStartWithPane());
        
        // Tab2: report
        HomePageTabPane secondTabPane = new HomePageTabPane(1, 1);
        group = secondTabPane.getGroupPane(0);
        // The report tab has one group, and its first three panes carry their labels in the same
        // call instead of in a separate null entry.
        group.addSearchPane(new PartHomePageOnHoldPane(),
        		EngineeringUtil.getString("PartHomePage.On_Hold"));
        group.addSearchPane(new PartHomePageWithBOMPane(),
        		EngineeringUtil.getString("PartHomePage.With_BOM"));
        group.addSearchPane(new PartHomePageWithWIPane(),
        		EngineeringUtil.getString("PartHomePage.With_Work_Instruction"));
        group.addSearchPane(new PartHomePageSearchDeletedPartPane());
        group.addSearchPane(new PartHomePageBatchUpdateListPricePane());
        // This is the same setting that guards the security tab below, so when it is off both the
        // batch engineering group pane and that tab are left out.
        if(CompanySettingsUtil.isShowOrgAndLevelForPart(this)){
            group.addSearchPane(new PartHomePageBatchUpdateEngGroupPane());
        }
        group.addSearchPane(new PartHomePageSearchBomItemPane());
        // The attach calls run in this order: reports, info center, audit, engineering sharing,
        // then the optional tabs.
        addTabPane(secondTabPane, 
        		EngineeringUtil.getString("PartHomePage.Reports"));
        
        this.addInfoCenterTab(this, new EngineeringHomePageManagementPane());
        
        // Audit tab
        HomePageTabPane auditTab = new HomePageTabPane(1, 1);
        group = auditTab.getGroupPane(0);
        group.addSearchPane(new PartHomePageAuditBomPane());
        group.addSearchPane(new PartHomePageAuditDwgPane());
        group.addSearchPane(new PartHomePageAuditWiPane());
        group.addSearchPane(new PartHomePageAuditDrawingPane());
        // The audit tab takes its title from the company settings strings rather than the
        // engineering ones.
        addTabPane(auditTab, 
        		CompanySettingsUtil.getString("CompanySettingHomePage.Audit"));
        
        // engineering sharing management tab
        HomePageTabPane engSharingPane = new HomePageTabPane(1, 1);
        group = engSharingPane.getGroupPane(0);
        group.addSearchPane(null, 
        		EngineeringUtil.getString("PartHomePage.EngineeringShare"));
        group.addSearchPane(new EngSharingHomePageAddPane());
        group.addSearchPane(new EngSharingHomeSearchPane());
        group.addSearchPane(new EngineeringSharingImportLogHomePageSearchByDatePane());
        addTabPane(engSharingPane, 
        		EngineeringUtil.getString("PartHomePage.EngineeringSharingControl"));
        
        if(CompanySettingsUtil.isShowOrgAndLevelForPart(this)){
            HomePageTabPane engSecurityPane = null;
            // With engineering group users shown, the tab is built with 2 as its second argument.
            // The same check guards the block below, so getGroupPane(1) is only asked for on a tab
            // built that way.
            if(CompanySettingsUtil.isShowEngGroupUser(this)){
            	engSecurityPane = new HomePageTabPane(1, 2);
            }else{
            	engSecurityPane = new HomePageTabPane(1, 1);
            }
            group = engSecurityPane.getGroupPane(0);
            group.addSearchPane(new PartSecurityHomePageSearchPane());
            group.addSearchPane(new PartOrganizationHomePageTreeSearchPane());
            if(CompanySettingsUtil.isShowEngGroupUser(this)){
                group = engSecurityPane.getGroupPane(1);
                group.addSearchPane(null, 
                		EngineeringUtil.getString("PartHomePage.EngGroupUser"));
                group.addSearchPane(new PartOrganizationHomePageAddUserPane());
                group.addSearchPane(new PartOrganizationHomePageUserSearchPane());
            }
            addTabPane(engSecurityPane, 
            		EngineeringUtil.getString("PartHomePage.MultiCompanyPart"));
        }
        
        // The category tab is added only when part numbers are generated from categories.
        if(EngineeringUtil.useCagagoryGeneratePartNumber()){
            // part number category tab
            HomePageTabPane partCatagoryPane = new HomePageTabPane(1, 1);
            group = partCatagoryPane.getGroupPane(0);
            group.addSearchPane(new PartCatagoryHomePageSearchPane());
            addTabPane(partCatagoryPane, 
            		EngineeringUtil.getString("PartHomePage.PartNumberCatagory"));
        }
        
        setTitle(EngineeringUtil.getString("PartHomePage.Part_Master_Home"));
    }

}
