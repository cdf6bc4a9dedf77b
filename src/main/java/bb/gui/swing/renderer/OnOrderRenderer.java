/*
 * Opens the on-order view for a part clicked in a table cell. It resolves MrpActionCenter under
 * the running UI's main package at run time and calls its showOnOrderUI with the part and the
 * parent component.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;

import java.awt.Component;
import java.lang.reflect.Method;

public class OnOrderRenderer extends ZeroNoClickRightHyperRenderer implements MRPActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        BB2Part part = null;
        if (value instanceof PartPK) {
            // A bare PartPK is wrapped with the literal type "INVENTORY". Any other value type
            // leaves part null, and null is still passed to showOnOrderUI.
            part = new BB2Part((PartPK) value, "INVENTORY");
        } else if (value instanceof BB2Part) {
            part = (BB2Part) value;
        }
        String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".pur.mrp.MrpActionCenter";
        try {
            Class clazz = Class.forName(className);
            Method m = clazz.getMethod("showOnOrderUI", new Class[]{BB2Part.class, Component.class});
            // The Class object is the invoke target, so this works only when showOnOrderUI is
            // static. Any lookup or call failure goes to ClientUtil.showException.
            m.invoke(clazz, new Object[]{part, parent});
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

}
