/*
 * Home-page entry for a prepayment single check. It opens APCashierAddPrepaymentSingleCheckPane
 * and uses one resource key for both the title and the button. It also relabels the resulting
 * dialog's add button with the make-check text.
 */
package bb.gui.acc.apcashier;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageAddPane;

public class APCashierHomePageAddPrepaymentSingleCheckPane extends HomePageAddPane {

	public AddActionPane getAddActionPane() {
		return new APCashierAddPrepaymentSingleCheckPane();
	}

	public String getAddUiTitle() {
		return AccountingUtil.getString("APCashierHomePageAddPrepaymentSingleCheckPane.AddPrepaymentSingleCheck");
	}

	public String getButtonText() {
		return AccountingUtil.getString("APCashierHomePageAddPrepaymentSingleCheckPane.AddPrepaymentSingleCheck");
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// The cast requires the base class to return an AddUI here; any other type throws
		// ClassCastException before the button is relabelled.
		AddUI dlg = (AddUI) super.getSearchResultUI();
		dlg.getAddButton().setText(AccountingUtil.getString("APCashierHomePage.2MakeCheck"));
		return dlg;
	}
}
