/*
 * Home-page entry that opens APCashierAddPrepaymentCheckRunPane. One resource key supplies both
 * the dialog title and the button text.
 */
package bb.gui.acc.apcashier;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class APCashierHomePageAddPrepaymentCheckRunPane extends HomePageAddPane {

	public AddActionPane getAddActionPane() {
		return new APCashierAddPrepaymentCheckRunPane();
	}

	public String getAddUiTitle() {
		return AccountingUtil.getString("APCashierHomePageAddPrepaymentCheckRunPane.AddPrepaymentCheckRun");
	}

	public String getButtonText() {
		return AccountingUtil.getString("APCashierHomePageAddPrepaymentCheckRunPane.AddPrepaymentCheckRun");
	}
}
