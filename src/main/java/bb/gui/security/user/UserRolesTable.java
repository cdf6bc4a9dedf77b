/*
 * Table of a user's roles with four fixed columns: role id, name, description and system flag. It
 * can add a select column at the front and a users column at the end, and every column is
 * registered for BB2Node rows.
 */
package bb.gui.security.user;

import bb.gui.base.BB2Node;
import bb.gui.security.SecurityUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RoleTypeRenderer;
import bb.gui.swing.renderer.RoleRelatedUserRenderer;
import bb.gui.swing.renderer.RoleRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

/**
 * Roles list of a user.
 */
public class UserRolesTable extends HyperElementTable {

    public UserRolesTable(boolean showRealtedRoleUser, boolean showSelect) {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        if (showSelect) {
            // The select option replaces the empty list with the one from getSelectableAttributes,
            // so its selection column comes before the role columns, and it also makes the table
            // editable.
            attributes = getSelectableAttributes(SecurityUtil.getString("UWUserRolePane.Select"), true, false);
            setEditable(true);
        }
        attributes.add(HyperElementTable.createClientProperty("bb2.roleId", SecurityUtil.getString("RoleVO.RoleID"), false, new RoleRenderer(), 10));
        attributes.add(HyperElementTable.createClientProperty("bb2.roleName", SecurityUtil.getString("RoleVO.RoleName"), false, 20));
        attributes.add(HyperElementTable.createClientProperty("bb2.description", SecurityUtil.getString("RoleVO.Description"), false, true, 50));
        attributes.add(HyperElementTable.createClientProperty("bb2.system", SecurityUtil.getString("RoleVO.System"), false, new RoleTypeRenderer(), 10));

        if (showRealtedRoleUser) {
            // The key embeds the localized Users label, so the column key differs between
            // languages.
            attributes.add(HyperElementTable.createClientProperty("bb2.text:" + SecurityUtil.getString("RoleVO.Users"), SecurityUtil.getString("RoleVO.Users"), false, new RoleRelatedUserRenderer(), false, true));
        }

        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
    }
}
