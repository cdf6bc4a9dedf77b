/*
 * Opens a customer/vendor address view, non-editable, by reflectively calling
 * showCustomerVendorAddress on a manager class under the main UI package. An instance uses its own
 * address type. The static showCVAddress lets other code open the same view with any type.
 */
package bb.gui.swing.renderer;

import bb.common.Constant;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class CVAddressRenderer extends CenteredHyperRenderer implements ActionRenderer {
    /**
     * Customer unless a caller or subclass passes another type, as CVAddressWithAllTypeRenderer
     * does.
     */
    private String type = Constant.CVAddressType.CUSTOMER;

    public CVAddressRenderer() {
        this(Constant.CVAddressType.CUSTOMER);
    }

    public CVAddressRenderer(String type) {
        this.type = type;
    }

    public void actionPerformed(Component parent, Object value) {
        showCVAddress(parent, value, this.type);
    }

    public static void showCVAddress(Component parent, Object value, String type) {
        try {
            String className = AbstractMainUI.getInstance().getGUIMainPackage() + "." + "addr.cv.CVAddressActionManager";
            Class clazz = Class.forName(className);
            Method m = clazz.getDeclaredMethod("showCustomerVendorAddress", new Class[]{Component.class, String.class, boolean.class, String.class});
            // A null cell value makes value.toString() throw inside the try, so the error is
            // reported through ClientUtil instead of propagating.
            m.invoke(null, new Object[]{parent, value.toString(), false, type});
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }
}
