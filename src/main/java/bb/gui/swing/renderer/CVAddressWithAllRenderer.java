/*
 * Opens the address for a linked cell, non-editable, with the type fixed to all types. It does
 * this through a reflective call to showCustomerVendorAddress on the manager class under the main
 * UI package.
 */
package bb.gui.swing.renderer;

import bb.common.Constant;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class CVAddressWithAllRenderer extends CenteredHyperRenderer implements ActionRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {
        // Any failure, including a missing class or method, is reported through ClientUtil rather
        // than thrown.
        String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".addr.cv.CVAddressActionManager";
        try {
            Class clazz = Class.forName(className);
            Method m = clazz.getMethod("showCustomerVendorAddress", new Class[]{Component.class, String.class, boolean.class, String.class});
            m.invoke(clazz, new Object[]{parent, value.toString(), false, Constant.CVAddressType.ALL});
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }
}
