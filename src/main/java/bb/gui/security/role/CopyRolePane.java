/*
 * Asks for a new role id and has the server copy the role named at construction into it, then
 * opens the edit screen for the copy. vo stays null until add succeeds, and getFollowingUI does
 * nothing in that case.
 */
package bb.gui.security.role;

import bb.common.RoleVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CopyRolePane extends AddActionPane {
  private JLabel lbRoleId = new JLabel(ClientUtil.
                                       getRequisiteLabelString(SecurityUtil.
      getString("AddRoleUI.ID")));
  private JTextField txtId = new JTextField();

  private JPanel mainPane = new JPanel();

  /**
   * Id of the source role, fixed when the pane is built.
   */
  private String oldID = "";
  private RoleVO vo = null;
  public CopyRolePane(String id) {
    oldID = id;

    this.setLayout(new BorderLayout());
    this.add(mainPane, BorderLayout.CENTER);
    this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

    mainPane.setLayout(new TableLayout());
    mainPane.add(lbRoleId);
    mainPane.add(txtId);

  }

  public boolean add() throws Exception {
    // As in AddRolePane, the id is trimmed and upper-cased before existence is checked.
    if (ClientUtil.isNullString(SecurityUtil.getString("AddRoleUI.ID"), txtId, this)) {
      return false;
    }
    String newId = txtId.getText().trim().toUpperCase();
    // The existence check happens before copying. When it fails, only a message is shown and no
    // copy is made.
    if (SecurityServerActionManager.getInstance().isRoleExist(newId)) {
      CommonUI.showMessage(this,
                           SecurityUtil.getString("CopyRolePane.ThisRoleIDhasalreadyexisted")
      );
      return false;
    }
    // The server returns the copied role, and getFollowingUI uses its id.
    vo = SecurityServerActionManager.getInstance().copyRoleToRole(oldID,
        newId);
    return true;
  }

  public ClientUI getFollowingUI() throws Exception {
    // vo is null when add never reached the copy.
    if (vo != null) {
      RoleActionManager.showUpdateRoleUI(this, vo.getRoleId());
    }
    return null;
  }

}
