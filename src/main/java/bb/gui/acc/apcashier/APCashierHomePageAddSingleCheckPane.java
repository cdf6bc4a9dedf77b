/*
 * Home-page entry for a single check. It opens APCashierAddSingleCheckPane with separate title and
 * button keys, and renames the dialog's add button to the make-check text.
 */
package bb.gui.acc.apcashier;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageAddPane;

public class APCashierHomePageAddSingleCheckPane extends HomePageAddPane {

    public AddActionPane getAddActionPane() {
        return new APCashierAddSingleCheckPane();
    }

    public String getAddUiTitle() {
        return AccountingUtil.getString("APCashierHomePage.AddSingleCheck");
    }

    public String getButtonText() {
        return AccountingUtil.getString("APCashierHomePage.2AddSingleCheck");
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The cast requires an AddUI from the base class; otherwise it throws ClassCastException
        // and the button is never renamed.
        AddUI dlg = (AddUI) super.getSearchResultUI();
        dlg.getAddButton().setText(AccountingUtil.getString("APCashierHomePage.2MakeCheck"));
        return dlg;
    }
}
