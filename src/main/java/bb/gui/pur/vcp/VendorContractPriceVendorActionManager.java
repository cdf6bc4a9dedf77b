/*
 * Supplies the list actions for vendor rows of a vendor contract price. Delete removes the row on
 * the purchasing server and then refreshes the list. Add opens one of two dialogs, depending on
 * whether the list is tied to a contract screen. Edit resolves a contract number and opens the
 * general editor for the whole contract, reloaded from the server.
 */
package bb.gui.pur.vcp;

import bb.common.VendorContractPriceVO;
import bb.common.VendorContractPriceVendorVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;

import java.awt.Component;

public class VendorContractPriceVendorActionManager extends AbstractActionManager {

    public VendorContractPriceVendorActionManager(AbstractListUI ui) {
        super(ui);
    }

    @Override
    protected void deleteVO(Object vo) throws ServerActionException {
        // The refresh runs only after the server call returns, so a ServerActionException leaves
        // the list untouched and propagates to the caller.
        PurchasingServerActionManager.getInstance().deleteVendorContractPriceVendor((VendorContractPriceVendorVO) vo);
        getListUI().refresh();
    }

    @Override
    protected boolean isDeletable() {
        return true;
    }

    @Override
    protected boolean isUpdateable() {
        return true;
    }

    @Override
    protected ClientUI getDetailUI(Object vo) {
        return null;
    }

    @Override
    protected ClientUI getAddUI() {
        // The list's ui field holds its owning contract screen. Without one there is no contract
        // number to attach a vendor to, so a new-contract dialog is offered instead.
        if (((VendorContractPriceVendorListUI) this.getListUI()).ui == null) {
            return AddUI.createAddDialog(new VendorContractPriceAddPane(), SalesUtil.getString("ContractPriceActionManager.AddNewContractPrice"));
        } else {
            VendorContractPriceVO vo = ((VendorContractPriceVendorListUI) this.getListUI()).ui.vo;
            return AddUI.createAddDialog(new VendorContractPriceVendorAddPane(((VendorContractPriceVendorListUI) this.getListUI()), vo.getContractNumber(), vo.getContractName()), PurchasingUtil.getString("VendorContractPriceVendorActionManager.AddVendor"));
        }
    }

    @Override
    protected ClientUI getEditUI(Object vo) {
        // Accepts the contract itself or a vendor row; a vendor row's number comes from its
        // composite key. Any other type leaves cpNumber null, which is still passed on.
        String cpNumber = null;
        if (vo instanceof VendorContractPriceVO) {
            cpNumber = ((VendorContractPriceVO) vo).getContractNumber();
        } else if (vo instanceof VendorContractPriceVendorVO) {
            cpNumber = ((VendorContractPriceVendorVO) vo).getPk().getContractNumber();
        }
        return VendorContractPriceVendorActionManager.createUpdateUI(this.getListUI(), cpNumber);
    }

    /**
     * On a server error the exception is shown over parent and null is returned in place of an
     * editor.
     */
    public static ClientUI createUpdateUI(Component parent, String cpNumber) {
        try {
            // 进入编辑时, 先调用需要编辑的对象
            VendorContractPriceVO vo = PurchasingServerActionManager.getInstance().getVendorContractPriceById(cpNumber);
            VendorContractPriceGeneralEditUI ui = new VendorContractPriceGeneralEditUI();
            ui.setVO(vo);
            return ui;
        } catch (ServerActionException se) {
            ClientUtil.showException(parent, se);
            return null;
        }
    }
}
