/*
 * Builds a one-row form for a sales order number, prefilled with "S", and loads that order through
 * the sales server. It returns a PickListForSOUI holding the order. When no order is found, it
 * shows a message naming the uppercased number and returns null.
 */
package bb.gui.ware.picklist;

import bb.common.SalesOrderVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class PickListHomePageForSOPane extends HomePageMultiRowSearchPane {

    public PickListHomePageForSOPane() {
        super(new String[]{WareHouseUtil.getString("PickListHomePageForSOPane.SONumber")},
                new JComponent[]{new JTextField("S")},
                WareHouseUtil.getString("PickListHomePage.PickListforSO"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // The child at container index 1 is read and uppercased, so the message below shows the
        // number as it was queried.
        String input = ((JTextField) getComponent(1)).getText().toUpperCase();
        // Server failures are printed here and passed on to the caller, which shows them.
        try {
            SalesOrderVO vo = SalesServerActionManager.getInstance().getSalesOrderById(input);
            if (vo == null) {
                CommonUI.showMessage(this, WareHouseUtil.getString("PickListHomePageForSOPane.Sorry", input));
                return null;
            }
            PickListForSOUI ui = new PickListForSOUI();
            ui.setVO(vo);
            return ui;
        } catch (ServerActionException ex) {
            ex.printStackTrace();
            // The same exception object is rethrown after printing, so the caller still sees the
            // original failure.
            throw ex;
        }
    }
}
