/*
 * Package-private part lookup that first confirms the part exists, then fetches where the part is
 * used and shows the result in a PartWhereUsedUI. A part that is not found shows a not-found
 * message and opens no screen.
 */
package bb.gui.plan.home;

import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWhereUsedResult;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartHomePageBaseSearchPane;
import bb.gui.eng.part.PartWhereUsedUI;
import bb.gui.server.EngServerActionManager;

class PlanningHomePagePartWhereUsedPane extends PartHomePageBaseSearchPane {
    PlanningHomePagePartWhereUsedPane() {
        super(EngineeringUtil.getString("PartHomePageWhereUsedSearchPane.SearchButton"), false);
    }
    
    protected ClientUI getSearchResultUI(PartPK partPK) throws ServerActionException {
        PartVO vo = EngServerActionManager.getInstance().findPart( partPK );
        
        if( vo == null ) {
            EngineeringUtil.showPartNotExist(this, partPK);
            return null;
        }
        
        // The existence check above keeps this second server call from running for unknown part
        // keys.
        PartWhereUsedResult result = EngServerActionManager.getInstance().findPartWhereIsUsed(partPK);
        PartWhereUsedUI ui = new PartWhereUsedUI();
        ui.setVO(result);
        
        return ui;
    }
}
