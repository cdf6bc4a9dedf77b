/*
 * Supplies the home page's add entry: a VendorContractPriceAddPane for the add dialog, plus
 * localized strings for the dialog title and the button text.
 */
package bb.gui.pur.vcp;

import bb.gui.base.AddActionPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class VendorContractPriceHomePageAddVendorContractPricePane extends
		HomePageAddPane {

	@Override
	public AddActionPane getAddActionPane() {
		return new VendorContractPriceAddPane();
	}

	@Override
	public String getAddUiTitle() {
		return PurchasingUtil.getString("VendorContractPriceHomePage.AddContractPriceTitle");
	}

	@Override
	public String getButtonText() {
		return PurchasingUtil.getString("VendorContractPriceHomePage.2AddContractPrice");
	}

}
