/*
 * Collects a new manufacturer's id and name in a two-field form and, once they pass validation,
 * creates the address on the server. add checks in order: the id is present, the id has at most 10
 * characters, the name is present, the id is not already a manufacturer, and, if the id belongs to
 * a customer/vendor, that the user confirms. Any failed check shows a message, focuses a field and
 * returns false. On success the created object is stored so that getFollowingUI can open the
 * update wizard for its id, which means add must succeed before it is called.
 */
package bb.gui.addr.mfr;

import bb.common.CustomerVendorAddressInfoVO;
import bb.common.ManufacturerAddressVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class MfrAddressAddPane
        extends AddActionPane {
    TableLayout layout = new TableLayout();
    JLabel lbMfrId = new JLabel();
    JTextField txtMfrId = new JTextField();
    JLabel lbName = new JLabel();
    JTextField txtName = new JTextField();
    private ManufacturerAddressVO mfr = null;
    public static final String ADD_TITLE = "2Add Manufacturer";

    public MfrAddressAddPane() {
        init();
    }

    private void init() {
        this.setLayout(layout);

        lbMfrId.setText(AddressUtil.getString("MfrInfoAddPane.ID"));
        txtMfrId.setText("");
        txtMfrId.setMinimumSize(new Dimension(4, 22));
        txtMfrId.setPreferredSize(new Dimension(150, 22));

        lbName.setText(AddressUtil.getString("MfrInfoAddPane.Name"));
        txtName.setText("");
        txtName.setMinimumSize(new Dimension(4, 22));
        txtName.setPreferredSize(new Dimension(150, 22));

        this.add(lbMfrId, null);
        this.add(txtMfrId, null);
        this.add(lbName, null);
        this.add(txtName, null);

        // Both labels are marked as required, matching the empty checks in add.
        ClientUtil.setRequisiteLabel(lbMfrId);
        ClientUtil.setRequisiteLabel(lbName);
    }

    public boolean add() throws Exception {
        // Both inputs are trimmed, so text made only of whitespace counts as empty.
        String id = txtMfrId.getText().trim();
        String name = txtName.getText().trim();

        if (id.equalsIgnoreCase("")) {
            CommonUI.showMessage(this, AddressUtil.getString("MfrInfoAddPane.MissingID"));
            txtMfrId.requestFocus();
            return false;
        }

        // The limit counts characters after trimming; for example an 11-character id is rejected.
        if (id.trim().length() > 10) {
            CommonUI.showMessage(this, AddressUtil.getString("MfrInfoAddPane.LengthMoreThan10"));
            txtMfrId.requestFocus();
            return false;
        }
        if (name.equalsIgnoreCase("")) {
            CommonUI.showMessage(this, AddressUtil.getString("MfrInfoAddPane.MissingName"));
            txtName.requestFocus();
            return false;
        }
        // An existing manufacturer id blocks the add; this lookup shows no message of its own, so
        // the pane shows one and selects the id text.
        if (MfrAddressActionManager.isAddressExistent(id)) {

            CommonUI.showMessage(this, AddressUtil.getString("MfrInfoAddPane.manufacture", id));
            txtMfrId.requestFocus();
            txtMfrId.selectAll();
            return false;
        }


        // An id that exists as a customer/vendor does not block the add: the user sees that
        // record's name and address and must answer yes to go on.
        if (CVAddressActionManager.isAddressExistent(id)) {
            CustomerVendorAddressInfoVO cvAddress = AddressServerActionManager.getInstance().getCustomerVendorInfoVoById(id);
            int option = CommonUI.showWarningConfirm(this, AddressUtil.getString("MfrInfoAddPane.Continue", new String[]{id, cvAddress.getName(), cvAddress.getAddress()}), JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION != option) {
                txtMfrId.requestFocus();
                txtMfrId.selectAll();
                return false;
            }
        }

        ManufacturerAddressVO newVO = new ManufacturerAddressVO();
        newVO.setId(id);
        newVO.setName(name);
        // The object the server returns, not the local one, is kept for the follow-up wizard.
        ManufacturerAddressVO mfr = AddressServerActionManager.getInstance().addManufacturerAddress(newVO);

        this.mfr = mfr;
        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        // mfr is set only by a successful add; before that it is null.
        return MfrAddressActionManager.createUpdateUI(this, mfr.getId());
    }
}
