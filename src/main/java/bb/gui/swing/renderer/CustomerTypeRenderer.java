/*
 * On a click, opens the customer type view for the customer type in a PartDiscountVO's key; any
 * other value is ignored.
 */
package bb.gui.swing.renderer;

import bb.common.PartDiscountVO;
import bb.gui.addr.cv.CustomerVendorTypeActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class CustomerTypeRenderer extends CenteredHyperRenderer implements CustomRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {
        if (value instanceof PartDiscountVO) {
            CustomerVendorTypeActionManager.showCustomerTypeUI(parent, ((PartDiscountVO) value).getPk().getCustomerType());
        }
    }

}
