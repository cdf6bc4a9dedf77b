/*
 * Part lookup that passes the chosen part key to MrpActionCenter, which shows the on-demand screen
 * itself. The method returns null, so the base pane opens nothing more.
 */
package bb.gui.plan.home;

import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartHomePageBaseSearchPane;
import bb.gui.plan.PlanningUtil;
import bb.gui.pur.mrp.MrpActionCenter;

public class PlanningHomePageLookupPartOndemandPane extends PartHomePageBaseSearchPane {
    public PlanningHomePageLookupPartOndemandPane() {
        super(PlanningUtil.getString("PlanningHomeLookUpOnOrder.LookUpPartMaster"), false);
    }

    protected ClientUI getSearchResultUI(PartPK partPK) throws ServerActionException {
        MrpActionCenter.showOnDemandUI(partPK, this);
        return null;
    }
}
