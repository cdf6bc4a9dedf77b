/*
 * Collects an employee ID to register as an RTV approver. add checks the ID and creates the
 * approval on the server, keeping the returned key in id. getFollowingUI then loads that record
 * and opens its edit window, so it is meant to run only after add has returned true.
 */
package bb.gui.pur.rtv;

import bb.common.RTVApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.VerticalLayout;

import java.awt.Dimension;

import javax.swing.JLabel;

public class RTVReviewAddPane extends AddActionPane {
    VerticalLayout layout = new VerticalLayout(10);
    JLabel jLabel1 = new JLabel();
    EmployeePickerPane txtApproverName = new EmployeePickerPane();
    String id = null;

    public RTVReviewAddPane() {
        // Exceptions from building the form are shown to the user instead of failing construction.
        try {
            init();
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }

    private void init() {
        jLabel1.setText(PurchasingUtil.getString("RTVReviewAddPane.EmployeeID"));
        this.setLayout(layout);
        txtApproverName.setPreferredSize(new Dimension(120, 22));
        txtApproverName.setText("");
        this.add(jLabel1, null);
        this.add(txtApproverName, null);
    }

    /**
     * Trims the input first, so input made only of spaces counts as empty. For an empty or unknown
     * ID, a message is shown, focus returns to the picker (with its text selected for an unknown
     * ID), and false is returned with nothing sent to the server.
     */
    public boolean add() throws Exception {
        id = txtApproverName.getText().trim();
        if (id.equals("")) {
            CommonUI.showMessage(this, PurchasingUtil.getString(
                    "RTVReviewAddPane.EmployeeIDNeeded"));
            txtApproverName.requestFocus();
            return false;
        }

        if (!EmployeeActionManager.isEmployeeExist(id)) {
            CommonUI.showMessage(this, PurchasingUtil.getString(
                    "RTVReviewAddPane.IDNotExistMessage", id));
            txtApproverName.getTextField().selectAll();
            txtApproverName.getTextField().requestFocus();
            return false;
        }
        // Keeps the ID returned by the server, not the typed one, for getFollowingUI to load.
        id = PurchasingServerActionManager.getInstance().addRTVApproval(id);
        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        RTVApprovalVO vo = PurchasingServerActionManager.getInstance().
                           getRTVApproval(id);
        return new RTVReviewEditUI(vo);
    }

    public EmployeePickerPane getTxtApproverName() {
        return txtApproverName;
    }
}
