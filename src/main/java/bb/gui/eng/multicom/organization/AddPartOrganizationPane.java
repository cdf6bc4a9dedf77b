/*
 * A form that adds an engineering group under a given parent or, when built in edit mode, updates
 * an existing group. In edit mode the id field is a display field, and setVO fills the form. In
 * add mode the caller supplies the parent through setParentId, and the full id is built as parent
 * plus "." plus the typed id. add rejects an empty id, checks for an existing group only when
 * adding, and saves the id and parent id in upper case. After saving, it clears the
 * PartOrganizationActionManger cache.
 */
package bb.gui.eng.multicom.organization;

import bb.common.EngGroupVO;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class AddPartOrganizationPane extends AddActionPane
{
  JLabel txtIdLabel = new JLabel(EngineeringUtil.getString("PartOrganizationGeneralPane.OrganizationId"));
  JTextField txtId;
  JTextField txtName = new JTextField(15);
  JTextField txtParentId = new DisplayTextField();
  /**
   * Fixed in the constructor; it chooses the id field type, the id rule and whether add saves as
   * an update or a new group.
   */
  boolean isEdit = false;

  public AddPartOrganizationPane() {
    this(false);
  }

  public AddPartOrganizationPane(boolean isEdit) {
    this.isEdit = isEdit;
    if(isEdit) {
      txtId = new DisplayTextField();
    }
    else {
      txtId = new JTextField();
    }
    this.setLayout(new BorderLayout());
    // The BorderLayout is replaced at once; the TableLayout takes the label and field pairs in the
    // order they are added.
    this.setLayout(new TableLayout(2, 2));
    this.add(txtIdLabel);
    this.add(txtId);
    this.add(new JLabel(EngineeringUtil.getString("PartOrganizationGeneralPane.OrganizationParentID")));
    this.add(txtParentId);
    this.add(new JLabel(EngineeringUtil.getString("PartOrganizationGeneralPane.OrganizationName")));
    this.add(txtName);
    ClientUtil.setRequisiteLabel(txtIdLabel);
    ClientUtil.setupWindow(this);
  }

  public boolean add() throws Exception
  {
    ClientUtil.trimWindowTextFields(this);

    if (ClientUtil.isNullString(EngineeringUtil.
                                getString(
        "PartOrganizationGeneralPane.OrganizationId"), txtId, this))
    {
      return false;
    }

    // Example: parent "ENG" and typed id "A1" give "ENG.A1". In edit mode, the id field already
    // holds the full id from setVO, so it is used as it is.
    String id = txtParentId.getText() + "." + txtId.getText();
    if(isEdit) {
      id = txtId.getText();
    }

    // Only a new group is checked for an existing id; an edit always goes on to the update.
    if (!isEdit && EngServerActionManager.getInstance().isEngGroupExistent(id))
    {
      ClientUtil.showMessage(this, EngineeringUtil.getString("AddPartOrganizationPane.OrganizationExist", id));
      txtId.grabFocus();
      return false;
    }

    EngGroupVO vo = new EngGroupVO();

    // The id and parent id are upper-cased, while the name is kept as trimmed.
    vo.setId(id.toUpperCase());
    vo.setParentId(txtParentId.getText().toUpperCase());
    vo.setName(txtName.getText());
    if(isEdit) {
      EngServerActionManager.getInstance().updateEngGroup(vo);
    }
    else {
      EngServerActionManager.getInstance().addEngGroup(vo);
    }

    // The cache is cleared after either an add or an update.
    PartOrganizationActionManger.clearCache();

    return true;
  }

  public void setParentId(String parentId) {
    txtParentId.setText(parentId);
  }

  /**
   * No further window follows a successful add.
   */
  public ClientUI getFollowingUI() throws Exception
  {
    return null;
  }

  public JTextField getTxtId()
  {
    return txtId;
  }

  public void setVO(EngGroupVO vo)
  {
    txtParentId.setText(vo.getParentId());
    txtId.setText(vo.getId());
    txtName.setText(vo.getName());
  }

}
