/*
 * Collects an ID, name, description and permission selection for a new role, checks them, and
 * sends the role to the server. It then opens the edit screen for the role it just created. add()
 * fills the shared field vo, and getFollowingUI and getVo read it afterwards, so add must have
 * succeeded before getFollowingUI is used. The permission tree comes from the overridable
 * getRoleTree.
 */
package bb.gui.security.role;

import bb.common.RoleDescriptionPK;
import bb.common.RoleDescriptionVO;
import bb.common.RoleVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class AddRolePane extends AddActionPane {
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    BorderLayout mainPaneLayout = new BorderLayout();
    JPanel generalPane = new JPanel();
    BorderLayout generalPaneLayout = new BorderLayout();
    JPanel centerPane = new JPanel();
    TableLayout borderLayout1 = new TableLayout(true);
    JLabel jLabel1 = new JLabel();
    JTextField txtDescription = new JTextField();
    JLabel jLabel3 = new JLabel();
    JTextField txtID = new JTextField();
    JLabel jLabel4 = new JLabel();
    JScrollPane treeScroll = new JScrollPane();
    JTextField txtName = new JTextField();
    /**
     * Built by getRoleTree during field initialization, before the constructor body runs. A
     * subclass override therefore runs before that subclass's own fields are set.
     */
    RoleTree tree = getRoleTree();
    /**
     * One RoleVO is reused: each call to add overwrites its fields, and getFollowingUI reads its
     * role id.
     */
    RoleVO vo = new RoleVO();
    public AddRolePane() {
        init();
        // Passes null where EditRoleUI passes the role's stored permission collection.
        tree.installEditableData(null);
    }

    private void init() {
        this.setLayout(new BorderLayout());
        mainPane.setLayout(mainPaneLayout);
        generalPane.setLayout(generalPaneLayout);
        generalPaneLayout.setHgap(10);
        generalPaneLayout.setVgap(10);
        mainPaneLayout.setHgap(10);
        mainPaneLayout.setVgap(10);
        layout.setHgap(0);
        centerPane.setLayout(borderLayout1);
        // The ID and permissions labels go through getRequisiteLabelString, and the description
        // label does not. Even so, an empty permission set can still be saved after the
        // confirmation in add.
        jLabel1.setText(ClientUtil.getRequisiteLabelString(SecurityUtil.getString("AddRoleUI.ID")));
        txtDescription.setText("");
        jLabel3.setText(SecurityUtil.getString("AddRoleUI.Description"));
        txtID.setText("");
        txtID.setColumns(55);
        jLabel4.setText(ClientUtil.getRequisiteLabelString(SecurityUtil.getString("AddRoleUI.Premissions")));

        centerPane.setBorder(ClientUtil.createTitleBorder(SecurityUtil.getString("AddRoleUI.GeneralInfo"),
                                                          new Insets(3, 10, 10, 10)));
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(centerPane, BorderLayout.CENTER);
        centerPane.add(jLabel1, null);
        centerPane.add(txtID, null);
        centerPane.add(new JLabel(ClientUtil.
                                  getRequisiteLabelString(SecurityUtil.
                getString("RoleUI.RoleName"))));
        centerPane.add(txtName);
        centerPane.add(jLabel3, null);
        centerPane.add(txtDescription, null);

        centerPane.add(jLabel4, null);
        centerPane.add(treeScroll, null);
        treeScroll.getViewport().add(tree, null);

    }


    public boolean add() throws Exception {
        // Trimming runs before the empty checks, so those checks and the stored ID see the trimmed
        // text.
        ClientUtil.trimWindowTextFields(this);
        if (ClientUtil.isNullString(SecurityUtil.getString("AddRoleUI.ID"), txtID, this))
            return false;
        if (ClientUtil.isNullString(SecurityUtil.getString("RoleUI.RoleName"), txtName, this))
            return false;

        // The ID is upper-cased before the duplicate check and before it is stored, so "admin" and
        // "ADMIN" both become the role id "ADMIN".
        vo.setRoleId(txtID.getText().toUpperCase());
        // if role exists
        if (SecurityServerActionManager.getInstance().getRoleByPk(vo.getRoleId()) != null) {
            // On a clash, focus returns to the ID field with its text selected so the user can
            // retype it. Nothing is sent to the server.
            CommonUI.showMessage(this, SecurityUtil.getString("AddRoleUI.DuplicateRole") + " " + vo.getRoleId());
            txtID.requestFocus();
            txtID.selectAll();
            return false;
        }

        // A new role gets exactly one description entry, keyed by the client's current language
        // code and the role id.
        RoleDescriptionVO descVo = new RoleDescriptionVO();
        RoleDescriptionPK descPk = new RoleDescriptionPK();
        descPk.setLanguage(ClientContext.getLanguageCode());
        descPk.setRoleId(vo.getRoleId());
        descVo.setPk(descPk);
        descVo.setRoleName(txtName.getText());
        descVo.setDescription(txtDescription.getText());
        Set<RoleDescriptionVO> set = new HashSet<RoleDescriptionVO>();
        set.add(descVo);
        vo.setMultiLanguage(set);

        tree.setRoleId(vo.getRoleId());
        // New roles are always non-system. RoleActionManager refuses to edit or delete system
        // roles.
        vo.setSystem(false);
        vo.setRolePermissions(tree.getAllCheckedPermissions());
        // An empty permission set is only saved if the user answers Yes. Any other answer returns
        // false and sends nothing.
        if (vo.getRolePermissions().isEmpty()) {
            int answer = CommonUI.showWarningConfirm(this,
                    SecurityUtil.getString("AddRoleUI.NoPermissionConfirm"),
                    JOptionPane.YES_NO_OPTION);
            if (answer != JOptionPane.YES_OPTION)
                return false;
        }
        // A server failure propagates out of add, so true is returned only after addRole returns
        // normally.
        SecurityServerActionManager.getInstance().addRole(vo);
        return true;
    }

    /**
     * Opens the edit screen as a tab, reloading the role from the server by id, and returns null
     * so no further UI is handed back.
     */
    public ClientUI getFollowingUI() throws Exception {
        RoleActionManager.showUpdateRoleUI(this, vo.getRoleId());
        return null;
    }

    protected RoleVO getVo() {
        return vo;
    }

    /**
     * Override point for a different tree. It is called from a field initializer.
     */
    public RoleTree getRoleTree() {
        return new RoleTree(true);
    }


}
