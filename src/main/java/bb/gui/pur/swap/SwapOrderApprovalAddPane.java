/*
 * Asks for an employee id, checks through the HR server that the employee exists, and creates a
 * swap order approval for that employee. The VO returned by the server is kept so that
 * getFollowingUI can open the approval's update wizard. The static getTitle lets the action
 * manager title the dialog before any pane exists.
 */
package bb.gui.pur.swap;

import bb.common.SwapOrderApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;

public class SwapOrderApprovalAddPane extends AddActionPane {
    /**
     * Set only by a successful add; getFollowingUI reads it.
     */
    private SwapOrderApprovalVO vo = null;
    private EmployeePickerPane txtEmployeeId = new EmployeePickerPane();

    public SwapOrderApprovalAddPane() {
        this.setLayout(new TableLayout(5,5)) ;
        this.add(new JLabel(ClientUtil.getRequisiteLabelString(EngineeringUtil.
            getString("BomApprovalAddPane.empId"))));
        this.add(txtEmployeeId);
    }

    public boolean add() throws Exception {
        String empId = txtEmployeeId.getText().trim() ;
        boolean idExist = HRServerActionManager.getInstance().isEmployeeExistent(empId) ;
        // For an unknown id, shows a message containing the id, selects the text and moves focus
        // back to the field, then returns false so the dialog stays open.
        if(!idExist){
            CommonUI.showMessage(this, EngineeringUtil.getString("BomApprovalAddPane.IDNotExistMessage", empId)) ;
            txtEmployeeId.getTextField().selectAll();
            txtEmployeeId.requestFocus();
            return false ;
        }
        vo = PurchasingServerActionManager.getInstance().addSwapOrderApproval(txtEmployeeId.getText());
        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        // Null means add has not succeeded, so no follow-up screen opens.
        if(vo != null){
           return SwapOrderApprovalActionManager.createUpdateUI(this, vo);
        } else
            return null;
    }

    public static String getTitle() {
        return PurchasingUtil.getString("SwapOrderApprovalAddPane.2AddSwapOrderApproval");
    }

    /**
     * Exposes the picker so code outside this pane can reach the employee field.
     */
    public EmployeePickerPane getEmployeePickerPane() {
        return this.txtEmployeeId ;
    }
}
