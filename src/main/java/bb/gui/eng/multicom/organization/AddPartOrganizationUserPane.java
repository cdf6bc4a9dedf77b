/*
 * A form that links an employee to an engineering group. add runs its checks in order: the group
 * is filled in, the group exists, the employee is filled in, the employee exists, and the pair is
 * not already linked. On the first failure it shows a message and returns false. On success it
 * builds the key from the trimmed, upper-cased ids, stores that key in the pane's record and adds
 * the link. getFollowingUI then opens the edit window for that key.
 */
package bb.gui.eng.multicom.organization;

import bb.common.EngGroupUserPK;
import bb.common.EngGroupUserVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.EngGroupPickerPane;
import bb.gui.swing.TableLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * <p>Title:Add Employee2EngGroup </p>
 */
public class AddPartOrganizationUserPane extends AddActionPane
{
  private JLabel lbEngGroup = new JLabel(EngineeringUtil.getString("UWPartOrganizationUserPane.EngGroup"));
  private JLabel lbEmployeeID = new JLabel(EngineeringUtil.getString("UWPartOrganizationUserPane.EmployeeID"));
  private EngGroupPickerPane txtEngGroup = new EngGroupPickerPane();
  private EmployeePickerPane txtEmployee = new EmployeePickerPane();

  /**
   * Kept for the life of the pane; add sets its key, and getFollowingUI reads that key back.
   */
  private EngGroupUserVO vo = new EngGroupUserVO();

  public AddPartOrganizationUserPane()
  {
    this.setLayout(new TableLayout(0,10));
    this.setBorder(BorderFactory.createEmptyBorder());
    this.add(lbEngGroup, null);
    this.add(txtEngGroup, null);
    this.add(lbEmployeeID, null);
    this.add(txtEmployee, null);
    // Both labels are marked as required inputs.
    ClientUtil.setRequisiteLabel(new JLabel[]
                                 {lbEngGroup, lbEmployeeID});
    ClientUtil.setupWindow(this);
  }

  public boolean add() throws Exception
  {
    // The fields are not trimmed up front. The existence checks get the picker text as typed, and
    // only the key built below is trimmed and upper-cased.
    if (ClientUtil.isNullString(StringUtil.removeLastColon(EngineeringUtil.
            getString("UWPartOrganizationUserPane.EngGroup")),
                                txtEngGroup.getTextField(), this))
    {
      return false;
    }
    // The group is checked on the server before any employee field is looked at; on failure, focus
    // moves back to the group field.
    if(!EngServerActionManager.getInstance().isEngGroupExistent(txtEngGroup.getText())){
      CommonUI.showMessage(this, EngineeringUtil.getString("AddPartOrganizationUserPane.EngGroupdoesnotexist"));
      txtEngGroup.getTextField().requestFocus();
      return false;
    }
    if (ClientUtil.isNullString(StringUtil.removeLastColon(EngineeringUtil.
            getString("UWPartOrganizationUserPane.EmployeeID")),
                                txtEmployee.
                                getTextField(), this))
    {
      return false;
    }

        // Does the corresponding employee account exist?
    if (!HRServerActionManager.getInstance().isEmployeeExistent(txtEmployee.getText()))
    {
      CommonUI.showMessage( this, EngineeringUtil.getString("AddPartOrganizationUserPane.Employeedoesnotexist"));
      txtEmployee.getTextField().requestFocus();
      return false;
    }
    // Example: " eng.a1 " becomes "ENG.A1" for both the duplicate check and the saved key.
    String engGroup = txtEngGroup.getText().trim().toUpperCase();
    String employee = txtEmployee.getText().trim().toUpperCase();
    // Does the same employee account exist?
    EngGroupUserPK pk = new EngGroupUserPK();
    pk.setEmpId(employee);
    pk.setEngGroupId(engGroup);
    // A duplicate pair only shows a message; focus stays where it is.
    if (EngServerActionManager.getInstance().isEngGroupUserExist(pk))
    {
      CommonUI.showMessage(this, EngineeringUtil.getString("UWPartOrganizationUserPane.TheemployeealreadyhasaccountforthisEngGroup"));
      return false;
    }
    // Only the key is set on the record here.
    vo.setPk(pk);

    EngServerActionManager.getInstance().addEngGroupUser(vo);
    return true;
  }

  public ClientUI getFollowingUI() throws Exception
  {
    // Opens the edit window for the key saved by the last successful add.
    return PartOrganizationUserActionManager.createEditUI(this, vo.getPk());
  }
}
