/*
 * Hyperlink renderer that opens the make-shipper UI for a sales order through a static method
 * found by reflection in the main GUI package.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class MakeShipperFromSORenderer extends CenteredHyperRenderer implements ActionRenderer{

    @Override
    public void actionPerformed(Component parent, Object value) {
        try {
            // Only the part before the first dot is passed on; for example 1234.2 gives 1234, and
            // a value with no dot passes whole.
            String[] number = value.toString().split("\\.");
            String className = AbstractMainUI.getInstance().getGUIMainPackage() + "." + "ware.shipping.ShipperActionManager";
            Class clazz = Class.forName(className);
            Method m = clazz.getDeclaredMethod("showMakeShipper", Component.class, String.class);
            // The null receiver works because the target is static. Any lookup or invocation
            // failure, including a null value reaching toString, is shown by the catch.
            m.invoke(null, parent, number[0]);
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }
    
}
