/*
 * Launcher that opens a VendorCategoryAddPane. Unlike the type launchers, it uses one AddressUtil
 * key for both the dialog title and the blue HTML button label.
 */
package bb.gui.addr.cv;

import bb.gui.addr.AddressUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class CVAddressHomePageAddVendorCategoryPane extends HomePageAddPane {
	public AddActionPane getAddActionPane() {
		return new VendorCategoryAddPane();
	}

	public String getAddUiTitle() {
		return AddressUtil.getString("CVAddressHomePage.2AddVendorCategory");
	}

	public String getButtonText() {
		return "<html><font color=blue>" + AddressUtil.getString("CVAddressHomePage.2AddVendorCategory") + "</font></html>";
	}
}
