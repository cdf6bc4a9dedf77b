/*
 * Home-page button that opens an add dialog built on a new RtvAddPane, supplying the dialog title
 * and the localized button text.
 */
package bb.gui.pur.rtv;

import bb.gui.base.AddActionPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class RTVHomePageAddRTVPane extends HomePageAddPane {

	public AddActionPane getAddActionPane() {
		return new RtvAddPane();
	}

	public String getAddUiTitle() {
		return PurchasingUtil.getString("RTVHomePage.AddRTVTitle");
	}

	public String getButtonText() {
		return PurchasingUtil.getString("RTVHomePage.2AddRTV");
	}
}
