/*
 * Launcher for adding a vendor type. It opens CustomerVendorTypeAddPane with false, where the
 * customer-type launcher passes true, and takes its button label from a separate color key wrapped
 * in blue HTML.
 */
package bb.gui.addr.cv;

import bb.gui.addr.AddressUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class CVAddressHomePageAddVendorTypePane extends HomePageAddPane {
	public AddActionPane getAddActionPane() {
		return new CustomerVendorTypeAddPane(false);
	}

	public String getAddUiTitle() {
		return AddressUtil.getString("CVAddressHomePage.2AddVendorType");
	}

	public String getButtonText() {
		return "<html><font color=blue>" + AddressUtil.getString("CVAddressHomePage.2AddVendorTypecolor") + "</font></html>";
	}
}
