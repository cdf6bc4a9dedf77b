/*
 * Hyperlink renderer for on-demand quantities; a click opens the MRP on-demand view for the row's
 * part.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;

import java.awt.Component;
import java.lang.reflect.Method;

public class OnDemandRenderer extends ZeroNoClickRightHyperRenderer implements MRPActionRenderer {
    
	public OnDemandRenderer() {
	}

    
    public void actionPerformed(Component parent, Object value) {
        BB2Part part = null;
        if (value instanceof PartPK) {
            PartPK partPk = (PartPK) value;
            // A bare PartPK is wrapped as a BB2Part of type "INVENTORY"; any other value leaves
            // part null.
            part = new BB2Part(partPk, "INVENTORY");
        } else if (value instanceof BB2Part) {
            part = (BB2Part) value;
        }
        // The action center is resolved by name under the main GUI package and called through
        // reflection. Passing the Class object as the receiver works only for a static method, and
        // any lookup or call failure is shown to the user.
        String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".pur.mrp.MrpActionCenter";
        try {
            Class clazz = Class.forName(className);
            Method m = clazz.getMethod("showOnDemandUI", new Class[] { BB2Part.class, Component.class });
            m.invoke(clazz, new Object[] { part, parent });
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }
}
