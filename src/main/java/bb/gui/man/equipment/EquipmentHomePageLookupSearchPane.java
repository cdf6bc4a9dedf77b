/*
 * Turns an equipment id typed into a home-page search field into a detail window. The id goes to
 * the server lookup, and a found record fills a new EquipmentUI. A missing record or a server
 * error is shown to the user and yields null.
 */
package bb.gui.man.equipment;

import bb.common.EquipmentVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class EquipmentHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {
    public EquipmentHomePageLookupSearchPane () {
        super(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.2LookUpEquipment"), false);
    }

    protected ClientUI getSearchResultUI (String input) throws ServerActionException {
        try {
            EquipmentVO vo = ManServerActionManager.getInstance().getEquipmentById(input);
            if (vo == null) {
                CommonUI.showNoData(this);
                return null;
            }

            EquipmentUI ui = new EquipmentUI();
            ui.setVO(vo);
            return ui;
        } catch (ServerActionException se) {
            ClientUtil.showException(se);
            return null;
        }
    }
}
