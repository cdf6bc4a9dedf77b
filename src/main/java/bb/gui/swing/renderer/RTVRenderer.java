/*
 * Centered hyperlink cell that opens an RTV screen for the number in the cell, dropping any item
 * suffix, through a reflective call under the main GUI package.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class RTVRenderer extends CenteredHyperRenderer implements
		ActionRenderer {
	public RTVRenderer() {
	}

	@Override
	public void actionPerformed(Component parent, Object value) {
		String orderAndItemNumber = value.toString();

		// strip the item number, keep the rtv number
		if (orderAndItemNumber != null
				&& orderAndItemNumber.indexOf('.') >= 0) {
			// Cuts at the first dot, so "RTV00012.3" opens "RTV00012".
			int dot = orderAndItemNumber.indexOf('.');
			orderAndItemNumber = orderAndItemNumber.substring(0, dot);
		}
		try {
			String packName = AbstractMainUI.getInstance()
					.getGUIMainPackage();
			String className = packName+ "."
					+ "pur.rtv.RTVActionManager";
			Class clazz = Class.forName(className);

			// getDeclaredMethod finds only methods declared on that class itself, not inherited
			// ones.
			Method method = clazz.getDeclaredMethod("showRtv", new Class[] {
					Component.class, String.class });
			
			// A null receiver works only for a static method; any other case throws and is
			// reported below.
			method.invoke(null, new Object[] { parent, orderAndItemNumber });

		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}
}
