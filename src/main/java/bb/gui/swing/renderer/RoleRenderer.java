/*
 * Opens the role screen for a clicked cell. It looks up RoleActionManager in security.role under
 * the GUI main package and reflectively calls showRoleUI with the parent and the value's text.
 * Lookup and call failures are shown through showException.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.DefaultHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

/**
 * The renderer is for rendering the roleTable
 * 
 */
public class RoleRenderer extends DefaultHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".security.role.RoleActionManager";
        try {
            Class clazz = Class.forName(className);
            Method m = clazz.getMethod("showRoleUI", Component.class, String.class);
            m.invoke(clazz, parent, value.toString());
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }


}
