/*
 * Drives the buyer code list. It supplies the add dialog and the detail and edit windows for a
 * selected BuyerCodeVO, and deletes entries on the server by their code. It also offers an action
 * that opens the department address of the selected buyer. The static showBuyer looks a code up on
 * the server and opens its detail tab.
 */
package bb.gui.company;

import bb.common.BuyerCodeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class BuyerCodeActionManager extends AbstractActionManager {
    private ActionListener departmentAction = null;

    public BuyerCodeActionManager(BuyerCodeListUI ui) {
        super(ui);
        departmentAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Acts only when exactly one row is selected; with none or several it does
                // nothing.
                if (getListUI().getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    // The row's last element is taken to be its BuyerCodeVO, which the cast relies
                    // on.
                    Object o = currentRow.get(currentRow.size() - 1);
                    BuyerCodeVO vo = (BuyerCodeVO) o;
                    String deptID = vo.getDepartmentId();
                    // A buyer with no department ID opens nothing.
                    if (deptID != null) {
                        CVAddressActionManager.showCustomerVendorAddress(ui, deptID, false);
                    }
                }
            }
        };
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new BuyerCodeAddPane(), CompanySettingsUtil.getString("BuyerCodeActionManager.AddBuyerCode"));
    }

    protected ClientUI getDetailUI(Object o) {
        BuyerCodeVO vo = (BuyerCodeVO) o;
        BuyerCodeUI ui = new BuyerCodeUI();
        ui.setVO(vo);
        return ui;
    }

    protected ClientUI getEditUI(Object o) {
        BuyerCodeVO vo = (BuyerCodeVO) o;
        return new BuyerCodeEditUI(vo, getListUI());
    }

    protected void deleteVO(Object vo) throws ServerActionException {
        BuyerCodeVO o = (BuyerCodeVO) vo;
        // Deletion goes by the buyer code string, not by the whole VO.
        CompanySettingServerActionManager.getInstance().deleteBuyerCode(o.getBuyerCode());
    }

    protected boolean isDeletable() {
        return true;
    }

    public ActionListener getDepartmentAction() {
        return departmentAction;
    }

    public static void showBuyer(Component parent, String buyerCode) {
        // A null or empty code returns before any server call.
        if (buyerCode == null || buyerCode.equalsIgnoreCase("")) {
            return;
        }
        try {
            BuyerCodeVO buyer = CompanySettingServerActionManager.getInstance().getBuyerCodeByBuyerCode(buyerCode);
            BuyerCodeUI ui = new BuyerCodeUI();
            ui.setVO(buyer);
            AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException se) {
            // On a server failure the error is shown relative to `parent` and no tab opens.
            ClientUtil.showException(parent, se);
        }
    }

}
