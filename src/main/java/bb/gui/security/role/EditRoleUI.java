/*
 * Edits the name, description and permissions of an existing role in the client's current
 * language. setVO must run before the OK button is used. It stores the role, picks or creates the
 * description entry for the current language in descVo, and loads the role's stored permissions
 * into the tree. updateRole writes the fields back into that same descVo, which is an element of
 * the role's multilanguage set. It then replaces the role's permissions with the checked ones,
 * sends the role to the server, opens the role view and disposes this window.
 */
package bb.gui.security.role;

import bb.common.PermissionVO;
import bb.common.RoleDescriptionPK;
import bb.common.RoleDescriptionVO;
import bb.common.RoleVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class EditRoleUI extends ClientUI {
  BorderLayout layout = new BorderLayout();
  JPanel mainPane = new JPanel();
  ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
      "help|okWithoutClose,addCancel");
  BorderLayout mainPaneLayout = new BorderLayout();
  JPanel generalPane = new JPanel();
  BorderLayout generalPaneLayout = new BorderLayout();
  JPanel centerPane = new JPanel();
  RoleVO vo = null;
  TableLayout borderLayout1 = new TableLayout(true);
  JLabel jLabel1 = new JLabel();
  JTextArea txtDescription = new JTextArea();
  JLabel jLabel3 = new JLabel();
  /**
   * The ID is only displayed and never read back: updateRole keeps vo's existing id.
   */
  JTextField txtID = new DisplayTextField();
  JTextField txtName = new JTextField();
  JLabel jLabel4 = new JLabel();
  JScrollPane treeScroll = new JScrollPane();
  RoleTree tree = getRoleTree();
  /**
   * The description entry for the current language. It is the same object held in vo's
   * multilanguage set, so changing it changes what updateRole sends.
   */
  RoleDescriptionVO descVo = null;

  public EditRoleUI() {
    init();
    ClientUtil.setupWindow(this);
    ClientUtil.setUpdateHighlightBorder(this);
  }

  public void setVO(RoleVO vo) {
    this.vo = vo;
    // A null role leaves every field and descVo as they were.
    if (vo != null) {
      txtID.setText(vo.getRoleId());

      if (vo.getMultiLanguage() != null &&
          !vo.getMultiLanguage().isEmpty()) {
        for (Iterator iterator = vo.getMultiLanguage().iterator();
             iterator.hasNext(); ) {
          RoleDescriptionVO desc = (RoleDescriptionVO) iterator.next();
          // Language codes are compared ignoring case, and the first match fills the fields. For
          // example, client "en" matches an entry stored as "EN".
          if (ClientContext.getLanguageCode().equalsIgnoreCase(desc.
              getPk().getLanguage())) {
            this.descVo = desc;
            txtName.setText(desc.getRoleName());
            txtDescription.setText(desc.getDescription());
            break;
          }
        }
      }
      // With no entry for this language, an empty one keyed by language and role id is added to
      // the set, creating the set if it is missing. Saving then adds a translation rather than
      // overwriting another language.
      if (descVo == null) {
        descVo = new RoleDescriptionVO();
        RoleDescriptionPK descPk = new RoleDescriptionPK();
        descPk.setLanguage(ClientContext.getLanguageCode());
        descPk.setRoleId(vo.getRoleId());
        descVo.setPk(descPk);
        if (vo.getMultiLanguage() == null) {
          vo.setMultiLanguage(new HashSet<RoleDescriptionVO>());
        }
        vo.getMultiLanguage().add(descVo);
      }

      // Permissions come from a separate server query, not from vo itself.
      Collection<PermissionVO> permissions = getPermissionCollection(vo.
          getRoleId());
      tree.installEditableData(permissions);
      tree.setRoleId(vo.getRoleId());
    }
  }

  /**
   * Requests every permission: first index 0, length Integer.MAX_VALUE. On a ServerActionException
   * the error is shown and null is returned, and that null then reaches installEditableData.
   */
  public Collection < PermissionVO > getPermissionCollection(String roleId) {
    Collection<PermissionVO> permissions = null;
    try {
      permissions = SecurityServerActionManager.getInstance().
          findPermissionsByRole(roleId, 0, Integer.MAX_VALUE);
    }
    catch (ServerActionException e) {
      ClientUtil.showException(this, e);
    }
    return permissions;
  }

  private void init() {
    this.setTitle(SecurityUtil.getString("EditRoleUI.Title"));
    this.setLayout(layout);
    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    mainPane.setLayout(mainPaneLayout);
    generalPane.setLayout(generalPaneLayout);
    generalPaneLayout.setHgap(10);
    generalPaneLayout.setVgap(10);
    mainPaneLayout.setHgap(10);
    mainPaneLayout.setVgap(10);
    layout.setHgap(0);
    centerPane.setLayout(borderLayout1);
    jLabel1.setText(SecurityUtil.getString("EditRoleUI.ID"));
    txtDescription.setRows(3);
    txtDescription.setLineWrap(true);
    txtDescription.setWrapStyleWord(true);
    jLabel3.setText(SecurityUtil.getString("EditRoleUI.Description"));
    jLabel4.setText(SecurityUtil.getString("EditRoleUI.Premissions"));
    centerPane.setBorder(BorderFactory.createCompoundBorder(new
        TitledBorder(BorderFactory.createEtchedBorder(Color.white,
        new Color(148, 145, 140)), SecurityUtil.getString("EditRoleUI.GeneralInfo")),
        BorderFactory.createEmptyBorder(3, 10, 10, 10)));

    this.add(mainPane, BorderLayout.CENTER);
    mainPane.add(centerPane, BorderLayout.CENTER);
    centerPane.add(jLabel1, null);
    centerPane.add(txtID, null);

    JLabel lbName = new JLabel(SecurityUtil.getString("RoleUI.RoleName"));
    ClientUtil.setRequisiteLabel(lbName);
    centerPane.add(lbName, null);
    centerPane.add(txtName, null);

    centerPane.add(jLabel3, null);
    centerPane.add(new JScrollPane(txtDescription), null);
    this.add(buttonPane, BorderLayout.SOUTH);

    centerPane.add(jLabel4, null);
    centerPane.add(treeScroll, null);
    treeScroll.getViewport().add(tree, null);

    // Only the OK button gets a listener here. It runs updateRole, including the server call, on
    // the event thread.
    buttonPane.getOkButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        updateRole();
      }
    });

  }

  private void updateRole() {
    // Only the name is required; the description may be empty.
    ClientUtil.trimWindowTextFields(this);
    if (ClientUtil.isNullString(SecurityUtil.getString("RoleUI.RoleName"),
                                txtName, this))
      return;
    // These writes happen before the permission confirmation, so declining it leaves the edited
    // text in descVo without sending anything.
    descVo.setRoleName(txtName.getText());
    descVo.setDescription(txtDescription.getText());

    // A null set and an empty set both trigger the warning.
    Set set = tree.getAllCheckedPermissions();
    if (set == null || set.isEmpty()) {
      int answer = CommonUI.showWarningConfirm(this,
          SecurityUtil.getString("EditRoleUI.NoPermissionConfirm"),
          JOptionPane.YES_NO_OPTION);
      if (answer != JOptionPane.YES_OPTION)
        return;
    }
    // Runs after the confirmation, so the empty-set warning reflects only the checked permissions,
    // not any defaults added here.
    addDefaultPermissionToSet(set, vo.getRoleId());

    // Replaces the role's whole permission set with the checked set.
    vo.setRolePermissions(set);
    vo.setSystem(false);
    try {
      SecurityServerActionManager.getInstance().updateRole(vo);
      // After a successful update the permission cache is cleared, the role view opens and this
      // window closes. On failure the error is shown and the window stays open with its edits.
      PermissionPanel.clearCache();
      showRoleUI(vo.getRoleId());
      dispose();
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(this, ex);
    }
  }

  /**
   * Hook that does nothing here, so the saved set is exactly the checked permissions.
   */
  protected void addDefaultPermissionToSet(Set set, String roleId) {
  }


  protected void showRoleUI(String roleId) {
    RoleActionManager.showRoleUI(this, roleId);
  }

  protected RoleTree getRoleTree() {
    return new RoleTree(true);
  }



}
