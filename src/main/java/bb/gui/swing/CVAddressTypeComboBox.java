package bb.gui.swing;

import bb.common.Constant;

/**
 * Combo box of the address types: customer, vendor and department.
 */
public class CVAddressTypeComboBox extends GeneralComboBox {

	public CVAddressTypeComboBox() {
		super(new String[] { Constant.CVAddressType.CUSTOMER, Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT });
	}
}
