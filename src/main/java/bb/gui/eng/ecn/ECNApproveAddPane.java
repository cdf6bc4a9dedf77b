/*
 * Form for creating an ECN review record from an employee ID: add() checks that the ID is filled
 * in and belongs to an existing employee, then asks the server to create the record and keeps the
 * returned VO. getFollowingUI opens the edit view on that VO, so it is only meaningful after add()
 * has returned true.
 */
package bb.gui.eng.ecn;

import bb.common.ECNReviewVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.VerticalLayout;

import java.awt.Dimension;

import javax.swing.JLabel;

public class ECNApproveAddPane extends AddActionPane {
    VerticalLayout layout = new VerticalLayout(5);
    JLabel jLabel1 = new JLabel();
    EmployeePickerPane txtID = new EmployeePickerPane();
    public static final String ADD_TITLE = EngineeringUtil
            .getString("ECNApproveActionManager.AddNewECNApproval");


    public ECNApproveAddPane() {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void init() {
        jLabel1.setText(EngineeringUtil.getString("ECNApproveAddPane.ID"));
        this.setLayout(layout);
        txtID.setPreferredSize(new Dimension(120, 22));
        txtID.setText("");

        this.add(jLabel1, null);
        this.add(this.txtID, null);
        ClientUtil.setRequisiteLabel(jLabel1);
    }

    public boolean add() throws Exception {
        // The ID is trimmed before the existence check and the create call, so surrounding spaces
        // never reach the server.
        String id = txtID.getText().trim();

        if (ClientUtil.isNullString(EngineeringUtil.getString("ECNApproveAddPane.ID"), txtID.getTextField(), this)) {
            return false;
        }

        boolean result = HRServerActionManager.getInstance().isEmployeeExistent(id);

        // On an unknown ID the text is selected and focused so the user can retype it, and false
        // reports that nothing was created.
        if (!result) {
            CommonUI.showMessage(this, EngineeringUtil.getString("ECNApproveAddPane.IDNotExistMessage", id));
            txtID.getTextField().selectAll();
            txtID.requestFocus();
            return false;
        }

        vo = EngServerActionManager.getInstance().addECNControl(id);
        return true;
    }

    public EmployeePickerPane getEmployeePickerPane() {
        return txtID;
    }


    public ClientUI getFollowingUI() throws Exception {
        return new ECNApprovalEditUI(null, vo);
    }

    private ECNReviewVO vo = null;

}
