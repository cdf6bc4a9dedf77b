/*
 * Read-only detail view of one permission. A General tab shows its ID, localized description and a
 * role hierarchy tree, with help, refresh and close buttons below. setVO fills the fields and
 * loads the tree. retrieveVO reloads by the ID of the VO already shown, so setVO must have
 * received a non-null VO before any reload.
 */
package bb.gui.security.permission;

import bb.common.PermissionVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.security.SecurityUtil;
import bb.gui.security.role.RoleTree;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class PermissionUI extends ClientUI implements DetailUI {

    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane(
            "help,refresh|close");

    PermissionVO vo = null;

    /**
     * Filled per permission in setVO.
     */
    RoleTree tree = new RoleTree(false);

    JTextAreaLabel txtDescription = new JTextAreaLabel();

    JTextField txtID = new DisplayTextField();

    JTextField txtName = new DisplayTextField();

    public PermissionUI() {
        init();
        ClientUtil.setHighlightComponent(txtID);
        ClientUtil.setupWindow(this);
    }

    private void init() {
        setTitle(SecurityUtil.getString("PermissionUI.Title"));
        setLayout(new BorderLayout());
        // TableLayout with 10-pixel gaps; rows are added as label then component, in the order ID,
        // description, hierarchy.
        JPanel jPanel1 = new JPanel(new TableLayout(10, 10, true));
        JTabbedPane jTabbedPane1 = new JTabbedPane();

        jTabbedPane1.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        add(windowButtonPane, BorderLayout.SOUTH);
        add(jTabbedPane1, java.awt.BorderLayout.CENTER);
        JPanel mainPane = new JPanel();
        jTabbedPane1.add(mainPane, SecurityUtil.getString("PermissionUI.General"));
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 10, 10));
        mainPane.setLayout(new BorderLayout(10, 10));
        mainPane.add(jPanel1, BorderLayout.CENTER);

        jPanel1.add(new JLabel(SecurityUtil.getString("PermissionUI.ID")), null);
        jPanel1.add(txtID, null);
        jPanel1.add(new JLabel(SecurityUtil.getString("PermissionUI.Description")), null);
        jPanel1.add(txtDescription, null);
        jPanel1.add(new JLabel(SecurityUtil.getString("PermissionUI.Hierarchy")), null);
        jPanel1.add(new JScrollPane(tree), null);
    }

    public Object retrieveVO(Object pk) throws ServerActionException {
        // The pk argument is not used; the ID comes from the stored vo, which must not be null
        // here.
        return SecurityServerActionManager.getInstance().getPermissionByPK(vo.getPermissionId());
    }

    public Object getLookUpPK(String pkExpression) {
        // Lookup by expression is not supported, so this returns null for any input.
        return null;
    }

    public void setVO(PermissionVO object) {
        vo = object;
        // A null VO is stored, but the title, fields and tree keep whatever they showed before.
        if (vo != null) {
            setTitle(vo.getPermissionId() + " " + SecurityUtil.getString("PermissionUI.Title"));
            txtID.setText(vo.getPermissionId());
            // The description text comes from SecurityUtil by permission ID, not from the VO
            // itself.
            txtDescription.setText(SecurityUtil.getPermissionDescription(vo.getPermissionId()));
            tree.installPermissionData(vo.getPermissionId());
            // Expanding right after loading the data shows the whole role hierarchy at once.
            tree.expandAll();
        }
    }

}
