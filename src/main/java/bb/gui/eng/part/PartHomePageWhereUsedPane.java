/*
 * Part-number search pane that shows where a part is used. Once the server confirms the part
 * exists, it fetches a PartWhereUsedResult and loads it into a new PartWhereUsedUI. For an unknown
 * part it shows a message, puts focus back on the input and returns null.
 */
package bb.gui.eng.part;

import bb.common.PartPK;
import bb.common.PartWhereUsedResult;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;

public class PartHomePageWhereUsedPane extends PartHomePageBaseSearchPane {

    public PartHomePageWhereUsedPane() {
        super(EngineeringUtil.getString("PartHomePageWhereUsedPane.SearchButton"), false);
    }

    protected ClientUI getSearchResultUI(PartPK pk) throws ServerActionException {
        if (!EngServerActionManager.getInstance().isPartExistent(pk)) {
            EngineeringUtil.showPartNotExist(this, pk);
            getComponentOne().requestFocus();
            return null;
        }
        PartWhereUsedResult result = EngServerActionManager.getInstance().findPartWhereIsUsed(pk);
        PartWhereUsedUI ui = new PartWhereUsedUI();
        ui.setVO(result);
        return ui;
    }

}
