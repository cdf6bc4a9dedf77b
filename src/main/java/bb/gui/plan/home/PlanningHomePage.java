/*
 * Builds the planning home page with two group panes on the first tab. Each group gets three
 * lookups, and each lookup is preceded by a translated heading that is added as a search pane with
 * no component.
 */
package bb.gui.plan.home;

import bb.gui.base.BaseHomePage;
import bb.gui.plan.PlanningUtil;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.wo.workorder.WorkOrderHomePageSearchPOAndWOStatusPane;

public class PlanningHomePage extends BaseHomePage {
    
    public PlanningHomePage() {
        // The constructor below reads group panes 0 and 1 of tab 0, so the base page built from
        // this argument must provide both.
        super(2);
        
        //left group
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        // Each call with a null pane and a translated text is paired with the lookup pane added
        // right after it; the order of the calls sets the order inside the group.
        group.addSearchPane(null, PlanningUtil.getString("PlanningHomePage.OnHand"));
        group.addSearchPane(new PlanningHomePageLookupPartOnhandPane());
        group.addSearchPane(null, PlanningUtil.getString("PlanningHomePage.OnDemand"));
        group.addSearchPane(new PlanningHomePageLookupPartOndemandPane());
        group.addSearchPane(null, PlanningUtil.getString("PlanningHomePage.OnOrder"));
        group.addSearchPane(new PlanningHomePageLookupPartOnorderPane());    
        
        //right group
        group = getTabPane(0).getGroupPane(1);
        group.addSearchPane(null, PlanningUtil.getString("PlanningHomePage.WhereUsed"));
        group.addSearchPane(new PlanningHomePagePartWhereUsedPane());
        group.addSearchPane(null, PlanningUtil.getString("PlanningHomePage.BOMCost"));
        group.addSearchPane(new PlanningHomePageBomCostLookupPane());
        group.addSearchPane(null, PlanningUtil.getString("PlanningHomePage.ProjectStatus"));
        // The project status slot reuses the work-order module's PO and WO status search pane
        // rather than a planning pane.
        group.addSearchPane(new WorkOrderHomePageSearchPOAndWOStatusPane());           
        
        setTitle(PlanningUtil.getString("PlanningHomePage.PlanningBox"));
    }
}
