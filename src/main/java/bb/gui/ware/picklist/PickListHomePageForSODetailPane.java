/*
 * Builds a one-row form for a sales order number, prefilled with "S", and fetches that order's
 * detail pick list from the warehouse server. It returns a PickListForSODetailUI holding the
 * result, or shows a message naming the entered number and returns null when the server returns
 * nothing.
 */
package bb.gui.ware.picklist;

import bb.common.SoPickListResult;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class PickListHomePageForSODetailPane extends HomePageMultiRowSearchPane {

    public PickListHomePageForSODetailPane() {
        super(new String[]{WareHouseUtil.getString("PickListHomePage.SONumber")},
                new JComponent[]{new JTextField("S")},
                WareHouseUtil.getString("PickListHomePage.PickListforSODetail"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // The value comes from the container's child at index 1 rather than from
        // getInputComponent. It is uppercased before the server query, so a lowercase entry is
        // sent in capitals.
        String input = ((JTextField) getComponent(1)).getText().toUpperCase();
        SoPickListResult vo = WarehouseServerActionManager.getInstance().getSoPickListResult(input);
        // A null result produces a message that includes the number exactly as it was sent.
        if (vo == null) {
            CommonUI.showMessage(this, WareHouseUtil.getString("PickListHomePageForSOPane.Sorry", input));
            return null;
        }
        PickListForSODetailUI ui = new PickListForSODetailUI();
        ui.setVO(vo);
        return ui;
    }
}
