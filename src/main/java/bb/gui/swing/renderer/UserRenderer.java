/*
 * Opens a user record by reflection. The user action manager class is looked up under the GUI main
 * package reported at runtime, and its showUser(Component, String) is called with the cell value's
 * text.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.LeftHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class UserRenderer extends LeftHyperRenderer implements ActionRenderer  {

	public void actionPerformed(Component parent, Object value) {
		String className = AbstractMainUI.getInstance().getGUIMainPackage()
				+ ".security.user.UserActionManager";
		Method m;
		// Any failure in class lookup, method lookup or invocation is shown through ClientUtil.
		try {
			Class clazz = Class.forName(className);
			m = clazz.getMethod("showUser", new Class[] { Component.class,
					String.class });
			m.invoke(clazz, new Object[] { parent, value.toString() });
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

}
