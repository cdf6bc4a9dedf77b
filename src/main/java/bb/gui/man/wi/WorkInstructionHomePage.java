/*
 * Assembles the work instruction home page from search and add panes. The first tab holds three
 * groups: instruction maintenance, lookups by order, center and author with runtime audits, and
 * work-center searches, audits and copying. Two more tabs, one for change requests and one for
 * approvals, are each built with a single group and added under a localized title.
 */
package bb.gui.man.wi;

import bb.gui.ColorStore;
import bb.gui.base.BaseHomePage;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.wi.wiapproval.WorkInstructionApprovalHomePageSearchPane;
import bb.gui.man.workcenter.WorkCenterHomePageByWCSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

import javax.swing.JPanel;

public class WorkInstructionHomePage extends BaseHomePage {
    public WorkInstructionHomePage() {
        // The base is created with 3, and groups 0 to 2 of the first tab are filled below.
        super(3);

        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        // Null-pane calls carry only a localized string and are placed ahead of each run of
        // related panes.
        group.addSearchPane(null, ManufacturingUtil.getString("WorkCenterHomePage.WorkInstructionHomePage")); //$NON-NLS-1$// 
        
        WorkInstructionHomePageUpdatePane updateWIPane=new WorkInstructionHomePageUpdatePane();
        // The update pane gets the same add-pane background as the copy pane further down.
        updateWIPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
        
        group.addSearchPane(new WorkInstructionHomePageAddWIPane());
        group.addSearchPane(updateWIPane);
        group.addSearchPane(new WorkInstructionHomePageLookUpPane());
        group.addSearchPane(new WorkInstructionHomePageSearchPane());
        group.addSearchPane(new WorkInstructionHomePageByDateSearchPane());

        group = getTabPane(0).getGroupPane(1);
        group.addSearchPane(new WorkInstructionHomePageByWOSearchPane());
        group.addSearchPane(new WorkInstructionHomePageByWCSearchPane());
        group.addSearchPane(new WorkInstructionHomePageByAuthorSearchPane());
        group.addSearchPane(null, ManufacturingUtil.getString("WorkInstructionHomePage.AuditRuntimeHours"));
        group.addSearchPane(new WorkInstructionHomePageZeroRuntimeSeqSearchPane());

        group = getTabPane(0).getGroupPane(2);
        group.addSearchPane(null, ManufacturingUtil.getString("WorkCenterHomePage.WorkCenter")); //$NON-NLS-1$// 
        group.addSearchPane(new WorkCenterHomePageByWCSearchPane());
        group.addSearchPane(new WorkCenterHomePageByTimeSearchPane());
        group.addSearchPane(null, ManufacturingUtil.getString("WorkCenterHomePage.Audit")); //$NON-NLS-1$// 
        group.addSearchPane(new WorkInstructionHomePageAuditWiAvgHoursSearchPane());
        group.addSearchPane(new WorkInstructionHomePageWISeqOnHoldSearchPane());
        // The copy pane is built and coloured here but added only after its title entry, so it
        // follows that title in the group.
        JPanel pane=new WorkInstructionHomePage2CopyWISearchPane();
        pane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
        group.addSearchPane(null, ManufacturingUtil.getString("WorkCenterHomePage.2CopyWI"));

        group.addSearchPane(pane);

        // Change-request panes live on their own tab, constructed with 1 and 1, filled through
        // group 0, and then attached under the RFC title.
        HomePageTabPane rfcTabPane=new HomePageTabPane(1, 1);
        group=rfcTabPane.getGroupPane(0);
        group.addSearchPane(null, ManufacturingUtil.getString("WorkCenterHomePage.WIRequestforChange"));
        group.addSearchPane(new WorkInstructionHomePageAddWiRFCPane());
        group.addSearchPane(new WorkInstructionRfcHomePageLookupSearchPane());
        group.addSearchPane(new WorkInstructionRfcHomePageByRfcSearchPane());
        group.addSearchPane(new WorkInstructionRfcHomePageDueSearchPane());
        group.addSearchPane(new WorkInstructionRfcHomePageOpenSearchPane()); 
        
        addTabPane(rfcTabPane, ManufacturingUtil.getString("WorkCenterHomePage.WIRFC"));
        
		// Approval panes follow the same single-group tab pattern and are attached under the
		// Control title.
		HomePageTabPane approvalTab=new HomePageTabPane(1, 1);
		group = approvalTab.getGroupPane(0);
        group.addSearchPane(null, ManufacturingUtil.getString("WorkInstructionHomePage.WorkInstructionApproval"));
        group.addSearchPane(new WorkInstructionAddApprovalHomePagePane());
        group.addSearchPane(new WorkInstructionApprovalHomePageSearchPane());
        addTabPane(approvalTab, ManufacturingUtil.getString("WorkInstructionHomePage.Control"));
		
        setTitle(ManufacturingUtil.getString("WorkInstructionHomePage.Title")); //$NON-NLS-1$// 
    }
}
