/*
 * Vendor address window: the shared customer/vendor address UI, fixed to the vendor type.
 */
package bb.gui.addr.cv;

import bb.common.Constant;

public class VendorUI
    extends CVAddressUI {

  public VendorUI() {
    super(Constant.CVAddressType.VENDOR);
  }

}
