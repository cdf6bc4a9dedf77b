/*
 * Add-dialog pane that creates an ECR approval entry for one employee. add() requires an ID,
 * checks that the employee exists, then has the server create the entry and keeps the returned
 * record; getFollowingUI passes that record to an ECRApprovalEditUI.
 */
package bb.gui.eng.ecr;

import bb.common.ECRReviewVO;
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

public class ECRApproveAddPane
    extends AddActionPane
{
  VerticalLayout layout = new VerticalLayout(5);
  JLabel jLabel1 = new JLabel();
  EmployeePickerPane txtID = new EmployeePickerPane();
  private ECRReviewVO vo = null;

  public ECRApproveAddPane()
  {
    // A failure during layout setup is only printed, so the pane is still constructed.
    try
    {
      init();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void init() {
    jLabel1.setText(EngineeringUtil.getString("ECRApproveAddPane.ID"));
    this.setLayout(layout);
    txtID.setPreferredSize(new Dimension(120, 22));
    txtID.setText("");
    this.add(jLabel1, null);
    this.add(txtID, null);
    ClientUtil.setRequisiteLabel(jLabel1);
  }

  public boolean add() throws Exception
  {
    String id = txtID.getText().trim();
    // When ClientUtil.isNullString reports the ID field empty, add returns false and nothing is
    // sent to the server.
    if(ClientUtil.isNullString(EngineeringUtil.getString("ECRApproveAddPane.ID"),
                               txtID.getTextField(), this)){
      return false;
    }

    // Checked before creation; for an unknown ID the text is selected and focused so the user can
    // type over it.
    boolean result = HRServerActionManager.getInstance().isEmployeeExistent(id);
    if(!result){
      CommonUI.showMessage(this,
                           EngineeringUtil.getString("ECRApproveAddPane.IDNotExistMessage", id));
      txtID.getTextField().selectAll();
      txtID.requestFocus();
      return false;
    }

    // vo is set only after both checks pass, so getFollowingUI before a successful add passes null
    // to the edit window.
    vo = EngServerActionManager.getInstance().addECRControl(id);

    return true;
  }

  public EmployeePickerPane getEmployeePickerPane()
  {
    return txtID;
  }

  public ClientUI getFollowingUI() throws Exception{
    return new ECRApprovalEditUI(null, vo);
  }

  final static public String ADD_TITLE = EngineeringUtil.getString("ECRApproveActionManager.AddNewECRApproval");
}
