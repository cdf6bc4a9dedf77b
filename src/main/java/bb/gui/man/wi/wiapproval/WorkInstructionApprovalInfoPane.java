/*
 * Shows one approval record as a form with the employee ID, the name, the can-approve-own flag and
 * the comments. The detail window uses it read-only and the update wizard uses it editable. setVO
 * fills the fields from a record, and beforeLeave copies the edited values back into that same
 * record, so setVO must be called first.
 */
package bb.gui.man.wi.wiapproval;

import bb.common.WorkInstructionApprovalVO;
import bb.gui.base.GeneralUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.browserpane.EmployeeBrowserPane;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import twaver.swing.TableLayout;

public class WorkInstructionApprovalInfoPane extends JPanel{
  private EmployeeBrowserPane txtEmployeeId = new EmployeeBrowserPane();
  private JCheckBox txtCanApprovalOwn = new JCheckBox();
  private JTextArea txtComments = new JTextArea();
  private WorkInstructionApprovalVO vo;
  private JTextField txtEmployeeName = new DisplayTextField();

  /**
   * isEditable sets the check box, the comments and the name field; the employee ID field is left
   * as created, and beforeLeave never writes it back, so the key cannot change here.
   */
  public WorkInstructionApprovalInfoPane(boolean isEditable){
    txtCanApprovalOwn.setEnabled(isEditable);
    txtComments.setEditable(isEditable);
    txtEmployeeName.setEditable(isEditable);

    txtComments.setWrapStyleWord(true);
    txtComments.setLineWrap(true);
    txtComments.setRows(13);
    txtComments.setColumns(20);
    
    // There are two columns, with labels at preferred width and fields filling the rest, and the
    // last row, comments, takes the remaining height.
    setLayout(new TableLayout(new double[]{-2, -1}, new double[]{-2,-2,-2,-1}, 5, 5));
    add(new JLabel(ManufacturingUtil.getString("WorkInstructionApprovalInfoPane.EmployeeID")), "0,0");
    add(txtEmployeeId, "1,0");
    add(new JLabel(GeneralUtil.getString("General.SystemUserNameColon")), "0,1");
    add(txtEmployeeName, "1,1");
    add(new JLabel(ManufacturingUtil.getString("WorkInstructionApprovalInfoPane.CanApproveOwnWI")), "0,2");
    add(txtCanApprovalOwn, "1,2");
    add(new JLabel(ManufacturingUtil.getString("WorkInstructionApprovalInfoPane.Comments")), "0,3,l,t");
    add(new JScrollPane(txtComments), "1,3");

  }

  public void setVO(WorkInstructionApprovalVO vo){
    this.vo = vo;
    if(vo == null) return;
    txtEmployeeId.setText(vo.getEmployeeId());
    txtCanApprovalOwn.setSelected(vo.isCanApproveOwnWorkInstruction());
    txtComments.setText(vo.getComments());
    txtEmployeeName.setText(vo.getName());
  }

  /**
   * Returns false without touching anything when no record was set.
   */
  public boolean beforeLeave(){
    if(vo == null) return false;
    vo.setCanApproveOwnWorkInstruction(txtCanApprovalOwn.isSelected());
    vo.setComments(txtComments.getText());
    vo.setName(txtEmployeeName.getText());
    return true;
  }
}
