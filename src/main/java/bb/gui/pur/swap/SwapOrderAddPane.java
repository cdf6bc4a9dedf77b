/*
 * Asks for a vendor id, creates a swap order for that vendor on the server and then opens the
 * update wizard for it. add validates the id before calling the server and stores the new swap
 * order number. getFollowingUI then uses that number, so add must succeed first.
 */
package bb.gui.pur.swap;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;

import javax.swing.JLabel;

import twaver.swing.LabelValueLayout;

public class SwapOrderAddPane extends AddActionPane {
    private JLabel lbVendorID = new JLabel();
    private AddressBrowserPickPane txtVendorId = new AddressBrowserPickPane(true, false,
        Constant.CVAddressType.VENDOR);
    /**
     * Stays "" until add succeeds, so getFollowingUI depends on a prior successful add.
     */
    private String swapOrderNumber = ""; //stores the swap order number after add


    public SwapOrderAddPane() {
        init();
    }

    private void init(){
        lbVendorID.setText(PurchasingUtil.getString("PurchaseOrderAddPane.VendorID"));
        ClientUtil.setRequisiteLabel(lbVendorID);

        this.setLayout(new LabelValueLayout());
        this.add(lbVendorID, null);
        this.add(txtVendorId, null);
        ClientUtil.setupWindow(this);
    }

    public boolean add() throws Exception {
        // Trimming first means a blank entry counts as empty in the check below.
        ClientUtil.trimWindowTextFields(this);
        //check the empty id
        if(ClientUtil.isNullString(PurchasingUtil.getString("PurchaseOrderAddPane.VendorID"),
                         txtVendorId.getTextField(),this))
            return false;
        //check that the vendor address exists
        if(!CVAddressActionManager.isAddressExistent(this, txtVendorId.getTextField(),
                      Constant.CVAddressType.VENDOR)){
            // Returning false keeps the dialog open so the id can be corrected.
            return false;
        }
        // The id is sent trimmed and upper-cased.
        String id = txtVendorId.getText().trim().toUpperCase();
        swapOrderNumber = PurchasingServerActionManager.getInstance().addSwapOrder(id);
        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        return SwapOrderActionManager.createUpdateUI(this, swapOrderNumber);
    }

}
