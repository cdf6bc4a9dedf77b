/*
 * Home page pane that looks up one part class by the ID typed in its text field and opens the
 * detail window for it.
 */
package bb.gui.ware.physicalInventory;

import bb.common.PartClassVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.physicalInventory.cyclecount.PartClassDetailUI;

public class PhysicalInventoryHomePageLookUpPartClassByID extends HomePageSingleTextFieldSearchPane {

    public PhysicalInventoryHomePageLookUpPartClassByID() {
        super(WareHouseUtil.getString("PhysicalInventoryHomePageLookUpPartClassByID.2LookUpPartClass"), false);
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {

        String id = this.getTextField().getText();

        // Only an exactly empty field is rejected; an ID of spaces is sent to the server as typed.
        if ("".equals(id)) {
            CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryHomePageLookUpPartClassByID.IDRequried"));
            return null;
        }

        PartClassVO vo = WarehouseServerActionManager.getInstance().getPartClassByID(id);

        // A null result means no part class has this ID, so the no-data message is shown and no
        // window opens.
        if (vo == null) {
            CommonUI.showNoData(this);
            return null;
        }
        else {
            PartClassDetailUI ui = new PartClassDetailUI();
            ui.setVO(vo);

            return ui;
        }

    }
}
