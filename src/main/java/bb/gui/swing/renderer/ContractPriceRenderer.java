/*
 * On a link click, finds the contract price manager class by name under the main UI package and
 * calls its showDetailUI(Component, String) by reflection with the value's string. Any failure,
 * including a missing class or method, goes to ClientUtil.showException.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

@SuppressWarnings("serial")
public class ContractPriceRenderer extends CenteredHyperRenderer implements ActionRenderer {

    @SuppressWarnings("unchecked")
    public void actionPerformed(Component parent, Object value) {
        String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".sales.ccp.ContractPriceActionManager";
        try {
            Class clazz = Class.forName(className);
            Method m = clazz.getMethod("showDetailUI", new Class[] { Component.class, String.class });
            // The Class object is passed as the receiver, which reflection ignores only for a
            // static method, so showDetailUI must be static.
            m.invoke(clazz, new Object[] { parent, value.toString() });
        }
        catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

}
