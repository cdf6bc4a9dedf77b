/*
 * Part lookup that wraps the chosen part key in a BB2Part tagged "INVENTORY" and lets
 * MrpActionCenter show the on-hand screen. Returning null leaves nothing more for the base pane to
 * open.
 */
package bb.gui.plan.home;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartHomePageBaseSearchPane;
import bb.gui.plan.PlanningUtil;
import bb.gui.pur.mrp.MrpActionCenter;

public class PlanningHomePageLookupPartOnhandPane extends PartHomePageBaseSearchPane {
    public PlanningHomePageLookupPartOnhandPane() {
        super(PlanningUtil.getString("PlanningHomePageLookupPartOnhandPane.2LookUpOnhandbyPN"), false);
    }

    protected ClientUI getSearchResultUI(PartPK partPK) throws ServerActionException {
        MrpActionCenter.showOnHandUI(new BB2Part(partPK, "INVENTORY"), this);
        return null;
    }
}
