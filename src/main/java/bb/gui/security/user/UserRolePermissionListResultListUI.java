/*
 * Abstract list screen whose rows are UserRolePermissionListResult objects. It shows one table
 * with permission, role and user columns. Subclasses, such as the permission search on the user
 * home page, supply the server queries and counts that fill it.
 */
package bb.gui.security.user;

import bb.common.UserRolePermissionListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.security.SecurityUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.EmployeeRenderer;
import bb.gui.swing.renderer.PermissionRenderer;
import bb.gui.swing.renderer.RoleRenderer;
import bb.gui.swing.renderer.UserRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class UserRolePermissionListResultListUI extends AbstractListUI {

    public UserRolePermissionListResultListUI() {
        super(false);
    }

    @Override
    protected Class getVOClass() {
        return UserRolePermissionListResult.class;
    }
    
    @Override
    protected TTable createTable() {
        // Column keys join the bb2. prefix to a property name, for example bb2.roleId.
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";

        // The permission, role, user and reference id columns each get their own renderer, while
        // the name and system columns use the overload that takes a second boolean instead.
        attributes.add(HyperElementTable.createClientProperty(prefix + "permissionId", SecurityUtil.getString("PermissionVO.PermissionID"), false, new PermissionRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "permissionName", SecurityUtil.getString("PermissionVO.Name"), false, true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "roleId", SecurityUtil.getString("RoleVO.RoleID"), false, new RoleRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "roleName", SecurityUtil.getString("RoleVO.RoleName"), false, true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "userName", CompanySettingsUtil.getString("BizboxUserListResult.UserName"), false, new UserRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "refId", CompanySettingsUtil.getString("BizboxUserListResult.RefId"), false, new EmployeeRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "systemName", CompanySettingsUtil.getString("BizboxUserListResult.SystemName"), false, true));

        // The attributes are registered before initExtendColumn runs. Column order follows the
        // list: permission id and name, role id and name, then user name, reference id and system
        // name.
        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();

        return table;
    }
}
