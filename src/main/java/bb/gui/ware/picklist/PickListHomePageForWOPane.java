/*
 * Builds a two-field form for a work order number (prefilled "W") and item number (prefilled
 * "001"). It opens that item's pick list in a tab of the main window. getSearchResultUI only
 * checks that both fields are non-empty, then hands off to the static showPicklistbyWOItemPK. That
 * helper shows its own tab and handles its own errors, so the search always returns null.
 */
package bb.gui.ware.picklist;

import bb.common.WoItemPickListResult;
import bb.common.WorkOrderItemPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTextField;

public class PickListHomePageForWOPane extends HomePageDoubleRowSearchPane {

    public PickListHomePageForWOPane() {
        super(WareHouseUtil.getString("PickListHomePageForWOPane.WO"),
                WareHouseUtil.getString("PickListHomePageForWOPane.Item"),
                new JTextField(),
                new JTextField(),
                WareHouseUtil.getString("PickListHomePage.PickListforWO"));
        ((JTextField) getComponentTwo()).setText("001");
        ((JTextField) getComponentOne()).setText("W");
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Both fields are trimmed, so input made only of spaces fails the emptiness checks below.
        String woNumber = ((JTextField) getComponentOne()).getText().trim();
        String itemNumber = ((JTextField) getComponentTwo()).getText().trim();
        WorkOrderItemPK itemPk = new WorkOrderItemPK(woNumber, itemNumber);
        if (woNumber.equalsIgnoreCase("")) {
            CommonUI.showMessage(this, WareHouseUtil.getString("PickListHomePageForWOPane.MissingWONumber"));
            return null;
        }
        if (itemNumber.equalsIgnoreCase("")) {
            CommonUI.showMessage(this, WareHouseUtil.getString("PickListHomePageForWOPane.MissingWOItemNumber"));
            return null;
        }
        // Any failure inside the helper is shown there instead of propagating, although this
        // method's signature declares ServerActionException.
        showPicklistbyWOItemPK(itemPk, this);
        return null;
    }

    /**
     * Because it is public and static, any component can use it to open a work order item's pick
     * list. Server errors are caught and shown against the given parent, so callers never see
     * them.
     */
    public static void showPicklistbyWOItemPK(WorkOrderItemPK itemPk, Component parent) {
        try {
            // The quantity argument is always BigDecimal.ZERO in this path.
            WoItemPickListResult result = WarehouseServerActionManager.getInstance().getWoItemPickListResult(itemPk, BigDecimal.ZERO);
            if (result == null) {
                CommonUI.showNoData(parent);
                return;
            }
            PickListForWOUI ui = new PickListForWOUI();
            ui.setVO(result);
            // The pick list is added as a tab in the AbstractMainUI singleton instead of being
            // returned to the caller.
            AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
        }
    }
}
