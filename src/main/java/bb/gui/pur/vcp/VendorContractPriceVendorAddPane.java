/*
 * Adds one vendor to an existing vendor contract price. add() trims and upper-cases the picked ID.
 * It rejects an ID that is blank, that is not a known vendor address, or that is already linked to
 * this contract. Otherwise it saves a record keyed by contract number and vendor ID, carrying the
 * contract name, and then refreshes the owning list.
 */
package bb.gui.pur.vcp;

import bb.common.Constant;
import bb.common.VendorContractPriceVendorPK;
import bb.common.VendorContractPriceVendorVO;
import bb.gui.CommonUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;

public class VendorContractPriceVendorAddPane extends AddActionPane {
    
    /**
     * Number and name of the contract the dialog was opened for; the number is half of every key
     * built here.
     */
    String vcpNumber;
    String vcpName;

    /**
     * List refreshed after a successful save.
     */
    VendorContractPriceVendorListUI parent; //parent
    
    JLabel lbVendorID = new JLabel(PurchasingUtil.getString("VendorContractPriceVendorAddPane.VendorID"));
    AddressBrowserPickPane txtVendorID = new AddressBrowserPickPane(Constant.CVAddressType.VENDOR);

    public VendorContractPriceVendorAddPane(VendorContractPriceVendorListUI parent, String vcpNumber, String vcpName) {
        this.parent = parent;
        this.vcpNumber = vcpNumber;
        this.vcpName = vcpName;
        setLayout(new TableLayout());
        add(lbVendorID);
        add(txtVendorID);
    }

    @Override
    public boolean add() throws Exception {
        // Upper-casing means an entry of " abc01" is checked and saved as ABC01.
        String id = txtVendorID.getText().trim().toUpperCase();
        //当前txtVendorID输入为空时不能提交。
        if ("".equalsIgnoreCase(id)) {
            CommonUI.showMessage(this, SalesUtil.getString("ContractPriceCustomerAddPane.MissingCustomerID"));
            return false;
        }
        //判断 txtVendorID 中的Vendor ID实际输入的时候是否存在。
        if (!CVAddressActionManager.isAddressExistent(id, Constant.CVAddressType.VENDOR)) {
            CommonUI.showMessage(this, SalesUtil.getString("ContractPriceCustomerAddPane.CustomerIDdoesnotexist", id));
            return false;
        }

        // Pairs this contract's number with the vendor ID. The duplicate check below uses the same
        // pair, so re-adding a vendor stops with a message before any save.
        VendorContractPriceVendorPK pk = new VendorContractPriceVendorPK(vcpNumber, id);
        //判断是否已经存在。
        if (PurchasingServerActionManager.getInstance().isVendorContractPriceVendorExistent(pk)) {
            CommonUI.showMessage(this, SalesUtil.getString("ContractPriceCustomerAddPane.CustomerIDhasbeenexisted", id));
            return false;
        }

        VendorContractPriceVendorVO vo = new VendorContractPriceVendorVO();

        vo.setPk(pk);
        vo.setContractName(vcpName);
        //保存当前窗口输入的信息。
        vo = PurchasingServerActionManager.getInstance().addVendorContractPriceVendor(vo);
        //刷新表格。
        parent.refresh();
        // Each failed check above returns false after its message, so nothing is saved in those
        // cases.
        return true;
    }

    @Override
    public ClientUI getFollowingUI() throws Exception {
        return null;
    }
}
