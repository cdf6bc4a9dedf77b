/*
 * Creates a proforma receiver from pasted exchange data. add() requires a vendor and non-empty
 * data. It rewrites a legacy package prefix in the text, then decodes the text as UTF-8 bytes into
 * a ProformaInvoiceVO. After the server confirms the ID is an existing vendor, the purchasing
 * server builds a packing-box agent. getFollowingUI hands that stored agent to
 * ProformaReceiverAgentUI, so the next screen depends on add() having returned true.
 */
package bb.gui.pur.vg;

import bb.common.BB2Util;
import bb.common.Constant;
import bb.common.ProformaInvoiceVO;
import bb.common.ProformaReceiverPackingBoxAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayout;
import bb.gui.ware.pr.ProformaReceiverAgentUI;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class AddPRFromPFPane extends AddActionPane {

    JLabel lbData = new JLabel();
    JLabel lbVendorID = new JLabel();
    JTextArea txtData = new JTextArea();
    AddressBrowserPickPane txtVendorID = new AddressBrowserPickPane(Constant.CVAddressType.VENDOR);

    /**
     * Agent built by the last successful add(); null before that.
     */
    private ProformaReceiverPackingBoxAgent vo = null;

    public AddPRFromPFPane() {
        init();
    }

    private void init() {
        lbData.setText(PurchasingUtil.getString("AddPRFromPFPane.Exchangedata"));
        this.setLayout(new TableLayout(10, 10, true));

        txtData.setText("");
        txtData.setLineWrap(false);
        txtData.setWrapStyleWord(false);

        lbVendorID.setText(PurchasingUtil.getString("AddPRFromPFPane.Vendor"));
        add(lbVendorID);
        add(txtVendorID);

        add(lbData);
        add(new JScrollPane(txtData));

        ClientUtil.setRequisiteLabel(lbData);
        ClientUtil.setRequisiteLabel(lbVendorID);

        setPreferredSize(new Dimension(600, 400));
    }

    @Override
    public boolean add() throws Exception {

        // All text fields are trimmed first, so a vendor ID of only spaces counts as empty.
        ClientUtil.trimWindowTextFields(this);
        if ("".equalsIgnoreCase(txtVendorID.getText().trim())) {
            CommonUI.showMessage(this, PurchasingUtil.getString("AddPRFromPFPane.VendorIDcannotbenull"));
            txtVendorID.requestFocus();
            return false;
        }
        String vendorID = txtVendorID.getText().trim();

        // This overload takes the pane and the field; when it fails, add() returns false without
        // showing a message of its own.
        if (!CVAddressActionManager.isAddressExistent(this, txtVendorID.getTextField(), Constant.CVAddressType.VENDOR)) {
            return false;
        }

        String data = txtData.getText();
        // Only a completely empty string is rejected here; malformed text is caught by the decode
        // below.
        if (data.equals("")) {
            CommonUI.showMessage(this, PurchasingUtil.getString("AddPRFromPFPane.Pleaseinputdata"));
            txtData.requestFocus();
            return false;
        }
        //防止不同包名情况。
        data = xmlStringFilter(data);
        ProformaInvoiceVO pfvo = null;
        try {
            // Any decode failure, including a failed cast to ProformaInvoiceVO, is printed and
            // reported as invalid data.
            pfvo = (ProformaInvoiceVO) BB2Util.readByBytes(data.getBytes("UTF-8"));
        } catch (Exception ex) {
            ex.printStackTrace();
            CommonUI.showMessage(this, PurchasingUtil.getString("AddPRFromPFPane.InvaliddataThecauseis"));
            return false;
        }

        // A decode that yields null gets a different message from one that throws.
        if (pfvo == null) {
            CommonUI.showMessage(this, PurchasingUtil.getString("AddPRFromPFPane.Invaliddata"));
            return false;
        }

        try {
            // Unknown IDs and IDs that exist but are not vendors get separate messages.
            if (!AddressServerActionManager.getInstance().isAddressExistent(vendorID)) {
                CommonUI.showMessage(this, PurchasingUtil.getString("AddPRFromPFPane.VendorID") + vendorID + PurchasingUtil.getString("AddPRFromPFPane.doesnotexist"));
                txtVendorID.requestFocus();
                return false;
            } else if (!AddressServerActionManager.getInstance().isVendor(vendorID)) {
                CommonUI.showMessage(this, PurchasingUtil.getString("AddPRFromPFPane.VendorID") + vendorID + PurchasingUtil.getString("AddPRFromPFPane.isnotavendor"));
                txtVendorID.requestFocus();
                return false;
            }

            vo = PurchasingServerActionManager.getInstance().initProformaReceiverPackingBoxs(pfvo, vendorID);
            // A null agent makes add() fail with no message.
            if (vo == null) {
                return false;
            }
        } catch (ServerActionException ex) {
            // Server errors are shown and add() fails, leaving vo as it was.
            ClientUtil.showException(ex);
            return false;
        }
        return true;
    }

    /**
     * Replaces the legacy package prefix with bb.common., so
     * "com.serva.bb2.common.ProformaInvoiceVO" becomes "bb.common.ProformaInvoiceVO". The contains
     * check skips the replace when the prefix is absent.
     */
    private String xmlStringFilter(String data) {
        //防止不同包名的情况。
        String oldValue = "com.serva.bb2.common.";
        String newValue = "bb.common.";
        if (data.contains(oldValue)) {
            data = data.replaceAll(oldValue, newValue);
        }
        return data;
    }

    @Override
    public ClientUI getFollowingUI() throws Exception {
        // Uses the agent stored by add(); before a successful add() this receives null.
        return new ProformaReceiverAgentUI(vo);
    }
}
