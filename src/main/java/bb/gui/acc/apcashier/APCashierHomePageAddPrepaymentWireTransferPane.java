/*
 * Home-page entry that opens APCashierAddPrepaymentWireTransferPane. The same resource key serves
 * as both the dialog title and the button text.
 */
package bb.gui.acc.apcashier;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class APCashierHomePageAddPrepaymentWireTransferPane extends HomePageAddPane {

	public AddActionPane getAddActionPane() {
		return new APCashierAddPrepaymentWireTransferPane();
	}

	public String getAddUiTitle() {
		return AccountingUtil.getString("APCashierHomePageAddPrepaymentWireTransferPane.AddPrepaymentWireTransfer");
	}

	public String getButtonText() {
		return AccountingUtil.getString("APCashierHomePageAddPrepaymentWireTransferPane.AddPrepaymentWireTransfer");
	}
}
