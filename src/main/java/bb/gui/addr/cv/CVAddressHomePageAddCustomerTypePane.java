/*
 * Launcher for adding a customer type. It opens CustomerVendorTypeAddPane with true, where the
 * vendor-type launcher passes false, and reads its button label from a separate color key wrapped
 * in blue HTML.
 */
package bb.gui.addr.cv;

import bb.gui.addr.AddressUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class CVAddressHomePageAddCustomerTypePane extends HomePageAddPane {
	public AddActionPane getAddActionPane() {
		return new CustomerVendorTypeAddPane(true);
	}

	public String getAddUiTitle() {
		return AddressUtil.getString("CVAddressHomePage.2AddCustomerType");
	}

	public String getButtonText() {
		return "<html><font color=blue>" + AddressUtil.getString("CVAddressHomePage.2AddCustomerTypecolor") + "</font></html>";
	}
}
