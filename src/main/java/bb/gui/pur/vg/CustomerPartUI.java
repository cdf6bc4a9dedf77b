/*
 * Reuses the vendor part screen with the customer address type.
 */
package bb.gui.pur.vg;

import bb.common.Constant;

public class CustomerPartUI extends VendorPartUI {

    public CustomerPartUI() {
        super(Constant.CVAddressType.CUSTOMER);
    }
}
