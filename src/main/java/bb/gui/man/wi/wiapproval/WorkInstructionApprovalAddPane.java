/*
 * Collects an employee ID, creates an approval record for that employee on the server, then opens
 * the update wizard so the remaining fields can be filled in.
 */
package bb.gui.man.wi.wiapproval;

import bb.common.WorkInstructionApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;

import javax.swing.JLabel;

import twaver.swing.TableLayout;

public class WorkInstructionApprovalAddPane extends AddActionPane {
  private EmployeePickerPane txtEmployeeId = new EmployeePickerPane();
  private WorkInstructionApprovalVO vo;

  public WorkInstructionApprovalAddPane() {
    init();
  }

  private void init() {
    txtEmployeeId.getTextField().setColumns(10);
    setLayout(new TableLayout(new double[]{-1}, new double[]{-2, -2}, 5, 5));
    JLabel lbEmployeeId = new JLabel(ManufacturingUtil.getString("WorkInstructionApprovalAddPane.EmployeeID"));
    add(lbEmployeeId, "0,0");
    add(txtEmployeeId, "0,1");
    ClientUtil.setRequisiteLabel(lbEmployeeId);
  }

  public boolean add() throws Exception{
    // Trimming first means the existence check and the stored ID both use the ID without
    // surrounding spaces.
    ClientUtil.trimWindowTextFields(this);
    // An unknown employee stops the add with false, and no server call is made.
    if(!EmployeeActionManager.isEmployeeExist(txtEmployeeId.getTextField(), this))
      return false;    
    vo = ManServerActionManager.getInstance().addWorkInstructionApproval(txtEmployeeId.getText());
    return true;
  }

  public ClientUI getFollowingUI() throws Exception {
    // vo is set only after a successful add, so null here means nothing was created and no wizard
    // opens.
    if(vo != null){
      return WorkInstructionApprovalActionManager.createUpdateUI(vo.getEmployeeId(), this);
    }
    else
      return null;
  }

  public EmployeePickerPane getTxtEmployeeId() {
    return txtEmployeeId;
  }
}
