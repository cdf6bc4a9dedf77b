/*
 * Home-page entry with a localized label; triggering it opens a new VendorCategoryListUI with no
 * search criteria.
 */
package bb.gui.addr.cv;

import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

/**
 * 供應商類別瀏覽的主页面級
 * 
 */
public class CVAddressHomePageSearchAllVendorCategoryPane extends
		HomePageBaseSearchPane {

	public CVAddressHomePageSearchAllVendorCategoryPane() {
		super(
				AddressUtil
						.getString("CVAddressHomePageSearchAllVendorCategoryPane.2SearchAllVendorCategory"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		return new VendorCategoryListUI();
	}

}
