/*
 * Part lookup that passes the chosen part key to MrpActionCenter, which shows the on-order screen
 * itself. The method returns null, so the base pane has no further screen to open.
 */
package bb.gui.plan.home;

import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartHomePageBaseSearchPane;
import bb.gui.plan.PlanningUtil;
import bb.gui.pur.mrp.MrpActionCenter;

public class PlanningHomePageLookupPartOnorderPane extends PartHomePageBaseSearchPane {
    public PlanningHomePageLookupPartOnorderPane() {
        super(PlanningUtil.getString("PlanningHomeLookUpOnDemand.LookUpPartMaster"), false);        
    }

    
    protected ClientUI getSearchResultUI(PartPK partPK) throws ServerActionException {
        MrpActionCenter.showOnOrderUI(partPK, this);
        return null;
    }
}
