/*
 * Reuses the vendor-part search pane for customer parts by passing the CUSTOMER address type to
 * its constructor.
 */
package bb.gui.sales.so;

import bb.common.Constant;
import bb.gui.pur.vg.VgHomePageSearchVendorPartPane;

public class SalesOrderHomePageSearchCustomerPartPane extends VgHomePageSearchVendorPartPane {
	public SalesOrderHomePageSearchCustomerPartPane() {
		super(Constant.CVAddressType.CUSTOMER);
	}
}
