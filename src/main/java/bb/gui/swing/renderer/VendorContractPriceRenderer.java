/*
 * Opens vendor contract price details by reflection. The action manager class is resolved under
 * the runtime GUI main package, and its showDetailUI(Component, String) is called with the cell
 * value's text.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class VendorContractPriceRenderer extends CenteredHyperRenderer implements ActionRenderer{
	public void actionPerformed(Component parent, Object value) {
		String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".pur.vcp.VendorContractPriceActionManager";
		Method m;
		// Failures in lookup or invocation are shown to the user instead of propagating.
		try {
			Class clazz = Class.forName(className);
			m = clazz.getMethod("showDetailUI", new Class[] { Component.class, String.class});
			m.invoke(clazz, new Object[] { parent, value.toString()});
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}
}
