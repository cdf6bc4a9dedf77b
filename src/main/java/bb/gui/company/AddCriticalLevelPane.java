/*
 * Form for adding a vendor critical level, with a required level code and an optional description.
 * add validates the code, saves a new VendorCriticalLevelVO through AddressServerActionManager and
 * clears CriticalLevelActionmanager's cache. getFollowingUI then reloads the saved entry by the
 * same code and opens its update screen.
 */
package bb.gui.company;

import bb.common.VendorCriticalLevelVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class AddCriticalLevelPane extends AddActionPane {
    JLabel lbCriticalLevel = new JLabel();
    JTextField txtCriticalLevel = new JTextField();
    JLabel lbDescription = new JLabel();
    JTextArea txtDescription = new JTextArea();

    public AddCriticalLevelPane() {
        init();
    }

    private void init() {
        lbCriticalLevel.setText(CompanySettingsUtil.getString("AddCriticalLevelPane.CriticalLevel"));
        lbDescription.setText(CompanySettingsUtil.getString("AddCriticalLevelPane.Description"));
        txtDescription.setRows(3);
        this.setLayout(new TableLayout(10, 10));
        this.add(lbCriticalLevel, null);
        this.add(txtCriticalLevel, null);
        this.add(lbDescription, null);
        this.add(new JScrollPane(txtDescription), null);
        ClientUtil.setRequisiteLabel(lbCriticalLevel);
    }

    public boolean add() throws Exception {
        // The window's text fields are trimmed first, so the emptiness check below works on the
        // trimmed text.
        ClientUtil.trimWindowTextFields(this);
        if (txtCriticalLevel.getText() != null && !txtCriticalLevel.getText().equalsIgnoreCase("")) {
            VendorCriticalLevelVO vo = new VendorCriticalLevelVO();
            vo.setCriticalLevel(txtCriticalLevel.getText());
            vo.setDescription(txtDescription.getText());
            AddressServerActionManager.getInstance().addVendorCriticalLevel(vo);
            // The cache is cleared after each successful save, so later lookups reflect this new
            // entry.
            CriticalLevelActionmanager.clearCache();
            return true;
        } else {
            // For a blank code a message is shown, focus returns to the field and false is
            // returned; nothing is sent to the server.
            CommonUI.showMessage(this, CompanySettingsUtil.getString("AddCriticalLevelPane.CriticalLevelRequired"));
            txtCriticalLevel.requestFocus();
            return false;
        }
    }

    public ClientUI getFollowingUI() throws Exception {
        // Looks the entry up by the code still in the field; if the server finds none, null means
        // no follow-up screen.
        VendorCriticalLevelVO vo = AddressServerActionManager.getInstance().getVendorCriticalLevelById(txtCriticalLevel.getText());
        if (vo != null) {
            return CriticalLevelActionmanager.createUpdateUI(this, vo);
        } else {
            return null;
        }
    }
}
