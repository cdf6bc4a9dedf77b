/*
 * Home-page entry that opens the customer/vendor type list in customer mode. The vendor-type pane
 * differs only in passing false to setCustomer.
 */
package bb.gui.addr.cv;

import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

/**
 * 客戶類型瀏覽主页面級
 * 
 */
public class CVAddressHomePageSearchAllCustomerTypePane extends
		HomePageBaseSearchPane {

	public CVAddressHomePageSearchAllCustomerTypePane() {
		super(
				AddressUtil
						.getString("CVAddressHomePageSearchAllCustomerTypePane.2SearchAllCustomerType"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		CustomerVendorTypeListUI ui = new CustomerVendorTypeListUI();
		ui.setCustomer(true);
		return ui;
	}

}
