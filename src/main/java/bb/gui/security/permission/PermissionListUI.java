/*
 * Base for paged permission lists whose rows are PermissionListResult values. Each row shows the
 * permission ID, its description, and two link columns that open the roles and users tied to that
 * permission. Subclasses supply the server queries, and row actions go through a
 * PermissionActionManager built for this list.
 */
package bb.gui.security.permission;

import bb.common.PermissionListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.security.SecurityUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.PermissionDescriptionRenderer;
import bb.gui.swing.renderer.PermissionRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PermissionListUI extends AbstractListUI {
    public PermissionListUI() {
        super(false);
    }

    protected AbstractActionManager createActionManager() {
        return new PermissionActionManager(this);
    }

    public String getHeaderTitle() {
        return SecurityUtil.getString("PermissionListUI.Permission");
    }

    protected Class getVOClass() {
        return PermissionListResult.class;
    }

    /**
     * Columns are registered for BB2Node elements. The extend columns are set up only after that
     * registration.
     */
    public TTable createTable() {
        HyperElementTable table = new HyperElementTable();

        ArrayList<ElementAttribute> attrs = new ArrayList<ElementAttribute>();

        // The ID cell is drawn by a PermissionRenderer instance.
        attrs.add(HyperElementTable.createClientProperty("bb2.permissionId", SecurityUtil.getString("PermissionVO.PermissionID"), false, new PermissionRenderer(), 20));

        // Unlike the other three columns, the description column sets its renderer by class name
        // rather than by passing an instance.
        ElementAttribute attr = HyperElementTable.createClientProperty("bb2.description",
                                                                       SecurityUtil.getString("PermissionVO.Description"), false, true, 50);
        attr.setRendererClass(PermissionDescriptionRenderer.class.getName());
        attrs.add(attr);
        
        // Both link columns build their key as "bb2.text:" plus the localized label. Their
        // renderers act on a click: the role renderer opens the roles holding the permission, and
        // the user renderer runs a user search for it.
        attrs.add(HyperElementTable.createClientProperty("bb2.text:" + SecurityUtil.getString("PermissionListUI.RelatedRole"), SecurityUtil.getString("PermissionListUI.RelatedRole"), false,
                                                         new PermissionRelatedRoleRenderer(), false, true, false, 20));

        attrs.add(HyperElementTable.createClientProperty("bb2.text:" + SecurityUtil.getString("PermissionListUI.RelateUser"), SecurityUtil.getString("PermissionListUI.RelateUser"), false,
                                                         new PermissionRelatedUserRenderer(), false, true, false, 20));


        table.registerElementClassAttributes(BB2Node.class, attrs);
        table.initExtendColumn();
        return table;
    }

    public String getQuickSearchTitle(String text) {
        // Joins the localized prefix, a space, the typed text and a full stop; typing "adm" gives
        // the prefix followed by " adm.".
        return SecurityUtil.getString("PermissionListUI.PermissionsofpermissionIdstart") + " " + text + ".";
    }

}
