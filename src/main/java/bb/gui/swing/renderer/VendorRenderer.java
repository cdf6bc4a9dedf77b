/*
 * Opens a vendor's address record by reflection on the address action manager in the runtime GUI
 * main package.
 */
package bb.gui.swing.renderer;

import bb.common.Constant;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class VendorRenderer extends CenteredHyperRenderer implements ActionRenderer {

	public void actionPerformed(Component parent, Object value) {
		try 
		{
			String className = AbstractMainUI.getInstance().getGUIMainPackage() + "." + "addr.cv.CVAddressActionManager";
			Class clazz = Class.forName(className);
			// getDeclaredMethod searches only the methods declared on that class itself, not
			// inherited ones.
			Method m = clazz.getDeclaredMethod("showCustomerVendorAddress", new Class[] {Component.class, String.class, boolean.class, String.class});
			
			// A null target means showCustomerVendorAddress must be static. The false flag and the
			// VENDOR address type are the same for every vendor cell.
			m.invoke(null, new Object[] {parent, value.toString(), false, Constant.CVAddressType.VENDOR});
		} 
		catch (Exception e) 
		{
			ClientUtil.showException(e);
		}
	}

}
