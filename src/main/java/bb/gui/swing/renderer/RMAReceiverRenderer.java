package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

/**
 * for RMA receiver pk field:
 * RMAR......,|RMAR......(item)
 */
public class RMAReceiverRenderer extends CenteredHyperRenderer implements ActionRenderer {

	public void actionPerformed(Component parent, Object value) {
		// The value must be a String; null throws here.
		String str = (String) value;
		// if it is not a RMAR than return
		if (!str.toUpperCase().startsWith("RMAR"))
			return;
		
		// if it is to the RMA item, fetch the rma receiver part
		// "RMAR0000000002.1"
		if (str.split("\\.").length == 2) {
			str = str.split("\\.")[0];
		}

		String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".ware.receiving.rmareceiving.RMAReceiverActionManager";
		String methodName = "showRMAReceiver";
		try {
			// get the class
			Class clazz = Class.forName(className);
			// get the usage method
			Method m = clazz.getMethod(methodName, new Class[] { Component.class, String.class });
			// invoke the method
			m.invoke(clazz, new Object[] { parent, str });

		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

}
