/*
 * Opens the permissions screen for a clicked permission row, taking the id from either a
 * PermissionListResult or a UserRolePermissionListResult; other values are ignored.
 */
package bb.gui.swing.renderer;

import bb.common.PermissionListResult;
import bb.common.UserRolePermissionListResult;
import bb.gui.security.permission.PermissionActionManager;
import bb.gui.swing.DefaultHyperRenderer;

import java.awt.Component;

public class PermissionRenderer extends DefaultHyperRenderer implements CustomRenderer
{

	public void actionPerformed(Component parent, Object value)
	{
		// Both row types lead to the same screen, keyed only by permission id.
		if (value instanceof PermissionListResult)
			PermissionActionManager.showPermissionsUI(parent, ((PermissionListResult) value).getPermissionId());
		else if (value instanceof UserRolePermissionListResult)
		{
			PermissionActionManager.showPermissionsUI(parent, ((UserRolePermissionListResult) value).getPermissionId());
		}
	}

}
