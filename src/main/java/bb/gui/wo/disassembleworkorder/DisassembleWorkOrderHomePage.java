/*
 * Builds the disassemble work order home page from search and add panes arranged in tabs and
 * groups. In the first tab, group 0 holds a title entry, the add button, a combined
 * lookup/open-by-number entry, then the part-number and vendor searches; group 1 holds the date
 * and cancelled searches. A separate control tab holds the approval add button and approval
 * search.
 */
package bb.gui.wo.disassembleworkorder;

import bb.gui.base.BaseHomePage;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.wo.WorkOrderUtil;

public class DisassembleWorkOrderHomePage extends BaseHomePage
{
    public DisassembleWorkOrderHomePage()
    {
    	super(2);

        HomePageTabPane dwoTabPane=getTabPane(0);

        HomePageGroupPane group = dwoTabPane.getGroupPane(0);
        // A null pane is passed with a title string, placing a title-only entry at the top of the
        // group.
        group.addSearchPane(null, WorkOrderUtil.getString("WorkOrderHomePage.DisassembleWorkOrder"));
		
        group.addSearchPane(new DisassembleWorkOrderHomePageAddWOPane());

        // The lookup pane and the open-by-number pane are wrapped together so they take a single
        // slot in the group.
        MulHomePage mulHomePage = new MulHomePage();
        mulHomePage.add(new DisassembleWorkOrderHomePageLookupSearchPane());
        mulHomePage.add(new DiassembleWorkOrderHomePageByDWOSearchOpenPane());
		
        group.addSearchPane(mulHomePage);
        group.addSearchPane(new DiassembleWorkOrderHomePageByPNSearchPane());
        group.addSearchPane(new DiassembleWorkOrderHomePageByVendorIDSearchPane());

        group = dwoTabPane.getGroupPane(1);
        group.addSearchPane(new DisassembleWorkOrderHomePageSearchByDatePane());
        group.addSearchPane(new DisassembleWorkOrderHomePageSearchCancelledPane());

        // The control tab is built separately with one group and is appended after the first tab.
        HomePageTabPane controlTabPane=new HomePageTabPane(1, 1);
        
        group = controlTabPane.getGroupPane(0);
        group.addSearchPane(null, WorkOrderUtil.getString("DisassembleWorkOrderHomePage.DWOApproval"));
        group.addSearchPane(new DisassembleWorkOrderHomePageAddWOApprovePane());
        group.addSearchPane(new DWOApprovalHomePageSearchAllPane());
        
        addTabPane(controlTabPane, WorkOrderUtil.getString("WorkOrderHomePage.Control"));
        
        setTitle(WorkOrderUtil.getString("WorkOrderHomePage.DisassembleWorkOrder"));
    }
}
