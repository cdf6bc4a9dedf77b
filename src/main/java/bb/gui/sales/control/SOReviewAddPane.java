/*
 * Asks for one employee id, checks it with the HR server and, if that employee exists, creates a
 * sales order review record for it on the sales server. The created VO is kept so that
 * getFollowingUI can open SOReviewEditUI on it for further editing.
 */
package bb.gui.sales.control;

import bb.common.SalesOrderReviewVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.VerticalLayout;

import java.awt.Dimension;

import javax.swing.JLabel;

public class SOReviewAddPane
    extends AddActionPane {

    public SOReviewAddPane() {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        jLabel1.setText(SalesUtil.getString("SOReviewAddPane.ID"));
        this.setLayout(layout);
        txtID.setPreferredSize(new Dimension(120, 22));
        txtID.setText("");
        this.add(jLabel1, null);
        this.add(txtID, null);
        ClientUtil.setRequisiteLabel(jLabel1);
    }

    /**
     * Checks run in order: blank id, then unknown employee. Each failure shows a message,
     * refocuses the picker and returns false; only a completed server add returns true.
     */
    public boolean add() throws Exception {
        String id = txtID.getText().trim();
        if (id.equals("")) {
            CommonUI.showMessage(this, SalesUtil.getString("SOReviewAddPane.MissingIDMessage"));
            txtID.requestFocus();
            return false;
        }
        boolean result = HRServerActionManager.getInstance().isEmployeeExistent(id);
        if (!result) {
            CommonUI.showMessage(this, SalesUtil.getString("SOReviewAddPane.IDNotExistMessage", id));
            txtID.getTextField().selectAll();
            txtID.requestFocus();
            return false;
        }
        // Kept for getFollowingUI; it stays null until an add succeeds.
        vo = SalesServerActionManager.getInstance().addSalesOrderControl(id);
        return true;
    }

    public EmployeePickerPane getEmployeePickerPane() {
        return txtID;
    }    
    
    public ClientUI getFollowingUI() throws Exception {
        // No list UI is passed, so saving in the edit window refreshes no list.
        return new SOReviewEditUI(null, vo);
    }    
    
    private SalesOrderReviewVO vo = null;
    
    public static final String ADD_TITLE = SalesUtil.getString("SOReviewActionManager.AddNewSOReview");
    
    VerticalLayout layout = new VerticalLayout(5);
    JLabel jLabel1 = new JLabel();
    EmployeePickerPane txtID = new EmployeePickerPane();
}
