/*
 * Home page add entry that opens ARAddPane for an invoice without a sales order or shipper; the
 * window title and the button use different localized keys.
 */
package bb.gui.acc.ar;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class ARHomePageAddARPane extends HomePageAddPane {

	public AddActionPane getAddActionPane() {
		return new ARAddPane();
	}

	public String getAddUiTitle() {
		return AccountingUtil.getString("ARHomePage.AddARwithoutSOShipper");
	}
	
	public String getButtonText() {
		return AccountingUtil
					.getString("ARHomePage.2AddInvoiceWithoutSalesOrderShipper");
	}
}
