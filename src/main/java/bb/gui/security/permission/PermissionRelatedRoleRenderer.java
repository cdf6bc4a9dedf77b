/*
 * Cell renderer for the related-roles link column. A click casts the row value to
 * PermissionListResult and opens the roles that hold its permission.
 */
package bb.gui.security.permission;

import bb.common.PermissionListResult;
import bb.gui.security.role.RoleActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;

public class PermissionRelatedRoleRenderer extends CenteredHyperRenderer implements CustomRenderer {
       public void actionPerformed(Component win, Object value)
    {
        PermissionListResult vo = (PermissionListResult)value;
        RoleActionManager.showRolesByPermission(win, vo.getPermissionId());
    }
}
