/*
 * Looks up a single material by the part key that the inherited part search pane supplies. It
 * returns a detail view of that material. When no material exists, it shows a message naming the
 * part number and type and returns null.
 */
package bb.gui.eng.material;

import bb.common.PartMaterialVO;
import bb.common.PartPK;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartHomePageBaseSearchPane;
import bb.gui.server.EngServerActionManager;

public class MaterialHomePageLookupPane extends PartHomePageBaseSearchPane {

    public MaterialHomePageLookupPane() {
        super(EngineeringUtil.getString("MaterialHomePageLookupPane.2LookupMaterial"), false);
    }

    @Override
    protected ClientUI getSearchResultUI(PartPK pk) throws ServerActionException {
        PartMaterialVO vo = EngServerActionManager.getInstance().getPartMaterialByPk(pk);
        // A null result means "not found" and is shown as a message; server failures pass to the
        // caller as ServerActionException.
        if (vo == null) {
            CommonUI.showMessage(this, EngineeringUtil.getString("MaterialHomePageLookupPane.MaterialNotExist",
                    new String[]{pk.getPartNumber(), pk.getPartType()}));
            return null;
        } else {
            MaterialUI ui = new MaterialUI();
            ui.setVO(vo);
            return ui;
        }
    }
}
