/*
 * Customer address screen: a CVAddressUI fixed to the CUSTOMER address type.
 */
package bb.gui.addr.cv;

import bb.common.Constant;

public class CustomerUI extends CVAddressUI {
    public CustomerUI() {
        super(Constant.CVAddressType.CUSTOMER);
    }
}
