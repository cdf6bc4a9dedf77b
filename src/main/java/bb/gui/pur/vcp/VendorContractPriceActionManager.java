/*
 * Handles the actions of a vendor contract price list. It supplies the add dialog, deletes
 * contracts and opens detail or edit views by fetching the contract again from the server by its
 * number. A customer action jumps from the one selected row to that customer's address when the
 * row's last cell holds a ContractPriceCustomerVO. The static helpers showDetailUI and
 * createUpdateUI do the same fetch for other panes, and VendorContractPriceAddPane uses
 * createUpdateUI after adding a contract.
 */
package bb.gui.pur.vcp;

import bb.common.ContractPriceCustomerVO;
import bb.common.VendorContractPriceVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * <p>
 * 负责主列表中的所有动作。
 * </p>
 */
public class VendorContractPriceActionManager extends AbstractActionManager {
    /** 显示所选客户地址的动作 */
    private ActionListener customerAction = null;

    /**
     * 为指定的List建立ActionManager
     */
    public VendorContractPriceActionManager(AbstractListUI list) {
        super(list);
        // The customer action does nothing unless exactly one row is selected and the last cell of
        // that row is a ContractPriceCustomerVO. It then opens the address for the customer id in
        // that object's key.
        customerAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractListUI listUI = VendorContractPriceActionManager.this.
                                        getListUI();
                if (listUI.getTable().getSelectedRowCount() != 1) {
                    return;
                }
                Vector row = (Vector) VendorContractPriceActionManager.this.
                             getListUI().getTable().getTableModel().
                             getSelectedRows().get(0);
                // The row's object is expected in its last column. Rows that hold a
                // VendorContractPriceVO there make the action return without doing anything.
                Object lastCol = row.get(row.size() - 1);
                if (!(lastCol instanceof ContractPriceCustomerVO)) {
                    return;
                }
                ContractPriceCustomerVO cpvo = (ContractPriceCustomerVO)
                                               lastCol;
                String customerID = cpvo.getPk().getId();

                // 转到Customer
                CVAddressActionManager.showCustomerVendorAddress(listUI,
                        customerID, false);
            }
        };
    }

    protected ClientUI getAddUI() {
        // The new-contract dialog wraps VendorContractPriceAddPane, which stores the contract and
        // then offers its edit UI as the next step.
        return AddUI.createAddDialog(new VendorContractPriceAddPane(),
                                     SalesUtil.
                                     getString("ContractPriceActionManager.AddNewContractPrice"));
    }

    protected void deleteVO(Object vo) throws ServerActionException {
        // Objects of any other type are ignored without a message, so deleting them has no effect.
        if (vo instanceof VendorContractPriceVO) {
            PurchasingServerActionManager.getInstance().
                    deleteVendorContractPrice((VendorContractPriceVO) vo);
        }

    }

    protected ClientUI getDetailUI(Object vo) {
        String cpNumber = null;
        // If vo is not a VendorContractPriceVO, cpNumber stays null and that null is still passed
        // to the server lookup.
        if (vo instanceof VendorContractPriceVO) {
            cpNumber = ( (VendorContractPriceVO) vo).getContractNumber();
        }
        try {

            VendorContractPriceVO cpvo = PurchasingServerActionManager.
                                         getInstance().getVendorContractPriceById(
                    cpNumber);
            VendorContractPriceUI ui = new VendorContractPriceUI();
            ui.setVO(cpvo);

            return ui;
        } catch (Exception e) {
            e.printStackTrace();

            CommonUI.showException(this.getListUI(), e);
        }
        return null;
    }

    protected ClientUI getEditUI(Object vo) {
        String cpNumber = null;
        // Edit accepts either a contract row or a customer row. For a customer row, the contract
        // number is taken from its key.
        if (vo instanceof VendorContractPriceVO) {
            cpNumber = ( (VendorContractPriceVO) vo).getContractNumber();
        } else if (vo instanceof ContractPriceCustomerVO) {
            cpNumber = ( (ContractPriceCustomerVO) vo).getPk().getContractNumber();
        }
        return createUpdateUI(getListUI(), cpNumber);
    }

    protected boolean isDeletable() {
        return true;
    }

    public ActionListener getCustomerAction() {
        return customerAction;
    }

    /**
     * Opens the detail view of the given contract as a tab of the main window. Errors are shown
     * against comp, and no tab is opened.
     */
    public static void showDetailUI(java.awt.Component comp,
                                    String contractNumber) {
        try {
            VendorContractPriceVO cpvo = PurchasingServerActionManager.
                                         getInstance().
                                         getVendorContractPriceById(contractNumber);

            VendorContractPriceUI ui = new VendorContractPriceUI();
            ui.setVO(cpvo);

            AbstractMainUI.getInstance().showTab(ui);
        } catch (Exception e) {
            e.printStackTrace();

            CommonUI.showException(comp, e);
        }
    }

    /**
     * Fetches the contract and returns an edit UI holding it. Only ServerActionException is
     * caught: it is shown against parent and gives null, so callers have to handle a null result.
     */
    public static ClientUI createUpdateUI(Component parent, String cpNumber) {
        try {
            VendorContractPriceVO cp = PurchasingServerActionManager.
                                       getInstance().
                                       getVendorContractPriceById(cpNumber);
            VendorContractPriceGeneralEditUI ui =
                    new VendorContractPriceGeneralEditUI();
            ui.setVO(cp);
            return ui;
        } catch (ServerActionException se) {
            ClientUtil.showException(parent, se);
        }
        return null;
    }

}
