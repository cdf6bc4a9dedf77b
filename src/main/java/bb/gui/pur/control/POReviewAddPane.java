/*
 * Asks for an employee id, checks it, and creates a new approval on the server. The add dialog
 * calls add first, and only after it returns true does getFollowingUI open the edit window for the
 * created record. The created approval is kept in a field between those two calls.
 */
package bb.gui.pur.control;

import bb.common.PurchaseOrderApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.VerticalLayout;

import java.awt.Dimension;

import javax.swing.JLabel;

public class POReviewAddPane extends AddActionPane {
    VerticalLayout layout = new VerticalLayout(10);
    JLabel jLabel1 = new JLabel();
    EmployeePickerPane txtApproverName = new EmployeePickerPane();
    /**
     * Null until add succeeds; getFollowingUI depends on add having stored the server's result
     * here.
     */
    PurchaseOrderApprovalVO vo =  null;

    public POReviewAddPane() {
        try {
            init();
        } catch(Exception e) {
            ClientUtil.showException(e);
        }
    }

    private void init() {
        jLabel1.setText(PurchasingUtil.getString("POReviewAddPane.ApproverName"));
        setLayout(layout);
        txtApproverName.setPreferredSize(new Dimension(120, 22));
        txtApproverName.setText("");
        add(jLabel1, null);
        add(txtApproverName, null);
    }

    public EmployeePickerPane getEmployeePickerPane(){
        return txtApproverName;
    }

    /**
     * Returns false and keeps the focus on the picker when input is rejected, so the dialog stays
     * open; the server is only called once both checks pass.
     */
    public boolean add() throws Exception {
        String id = txtApproverName.getText().trim();
        if (id.equals("")) {
            CommonUI.showMessage(
                this, PurchasingUtil.getString("POReviewAddPane.MissingMessage"));
            txtApproverName.requestFocus();
            return false;
        }

        // An id that is not blank but names no existing employee is rejected, and its text is
        // selected so it can be retyped.
        if(!EmployeeActionManager.isEmployeeExist(id)){
            CommonUI.showMessage(this,
                SalesUtil.getString("SOReviewAddPane.IDNotExistMessage", id)
            );
            txtApproverName.getTextField().selectAll();
            txtApproverName.getTextField().requestFocus();
            return false;
        }

        PurchaseOrderApprovalVO vo = PurchasingServerActionManager.getInstance().addPurchaseOrderApproval(id);
        // The local variable shadows the field, so this assignment is what makes the result
        // visible to getFollowingUI.
        this.vo = vo;
        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        // The list UI is null here, so saving this edit window refreshes no list.
        return new POReviewEditUI(null, vo);
    }
}
