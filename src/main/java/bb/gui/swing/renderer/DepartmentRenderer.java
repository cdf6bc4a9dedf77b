/*
 * On a click, opens the customer and vendor address view for the value's string with the
 * DEPARTMENT address type.
 */
package bb.gui.swing.renderer;

import bb.common.Constant;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class DepartmentRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        CVAddressActionManager.showCustomerVendorAddress(parent, value.toString(), false, Constant.CVAddressType.DEPARTMENT);
    }
}
