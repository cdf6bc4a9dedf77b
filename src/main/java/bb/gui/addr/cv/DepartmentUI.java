/*
 * Department address screen: a CVAddressUI fixed to the DEPARTMENT address type.
 */
package bb.gui.addr.cv;

import bb.common.Constant;

/**
 * Department
 */
public class DepartmentUI extends CVAddressUI {
    public DepartmentUI() {
        super(Constant.CVAddressType.DEPARTMENT);
    }
}
