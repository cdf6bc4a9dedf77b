/*
 * Home-page entry that opens the customer/vendor type list in vendor mode. The customer-type pane
 * differs only in passing true to setCustomer.
 */
package bb.gui.addr.cv;

import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

/**
 * 供應商類型瀏覽主页面級
 * 
 */
public class CVAddressHomePageSearchAllVendorTypePane extends
		HomePageBaseSearchPane {

	public CVAddressHomePageSearchAllVendorTypePane() {
		super(
				AddressUtil
						.getString("CVAddressHomePageSearchAllVendorTypePane.2SearchAllVendorType"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		CustomerVendorTypeListUI ui = new CustomerVendorTypeListUI();
		ui.setCustomer(false);
		return ui;
	}

}
