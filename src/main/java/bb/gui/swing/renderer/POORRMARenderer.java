/*
 * Centred hyperlink cell that sends a clicked document number to one of two action managers. Each
 * is resolved by reflection under the running UI's main package: a purchase order manager or an
 * RMA manager.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class POORRMARenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        String poNumber = value.toString();
        String className = AbstractMainUI.getInstance().getGUIMainPackage();
        // The prefix test ignores case. "P1001" or "mp20" open a purchase order through
        // showPurchaseOrder, while any other value, e.g. "R55", opens through showRma.
        if (poNumber.toLowerCase().startsWith("p") || poNumber.toLowerCase().startsWith("mp")) {
            className = className + ".pur.po.PurchaseOrderActionManager";
            try {
                Class clazz = Class.forName(className);
                Method m = clazz.getMethod("showPurchaseOrder", new Class[]{Component.class, String.class});
                // Both branches pass the Class object as the invoke target, so the target methods
                // must be static. Failures are shown through ClientUtil.showException.
                m.invoke(clazz, new Object[]{parent, poNumber});
            }
            catch (Exception e) {
                ClientUtil.showException(e);
            }

        }
        else {
            className = className + ".sales.rma.RmaActionManager";
            try {
                Class clazz = Class.forName(className);
                Method m = clazz.getMethod("showRma", new Class[]{Component.class, String.class});
                m.invoke(clazz, new Object[]{parent, poNumber});
            }
            catch (Exception e) {
                ClientUtil.showException(e);
            }
        }
    }

}
