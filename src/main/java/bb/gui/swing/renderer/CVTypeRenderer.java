/*
 * Opens a customer/vendor type screen for a linked cell, chosen by the class of the row object.
 */
package bb.gui.swing.renderer;

import bb.common.CustomerVendorTypeVO;
import bb.common.PartDiscountVO;
import bb.gui.addr.cv.CustomerVendorTypeActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class CVTypeRenderer extends CenteredHyperRenderer implements CustomRenderer {


    @Override
    public void actionPerformed(Component parent, Object value) {
        // A CustomerVendorTypeVO opens by its getIi() key, and a PartDiscountVO opens the
        // customer-type screen for its key's customer type; any other value does nothing.
        if (value instanceof CustomerVendorTypeVO) {
            CustomerVendorTypeActionManager.showCustomerVendorTypeUI(parent, ((CustomerVendorTypeVO)value).getIi());
        }
        else if(value instanceof PartDiscountVO) {
            CustomerVendorTypeActionManager.showCustomerTypeUI(parent, ((PartDiscountVO)value).getPk().getCustomerType());            
        }        
    }
}
