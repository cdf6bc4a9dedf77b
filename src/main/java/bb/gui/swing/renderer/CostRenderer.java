/*
 * A number renderer whose column is permitted only for users who hold the VIEW_INVENTORY_COST
 * permission; the static check can also be called elsewhere.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PermissionPanel;

public class CostRenderer extends NumberRenderer implements PermissibleRenderer {

    public boolean isPermissible() {
        return canViewInventoryCost();
    }

    public static boolean canViewInventoryCost() {
        return PermissionPanel.containPermission("VIEW_INVENTORY_COST");
    }
}
