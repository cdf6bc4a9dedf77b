/*
 * Home-page entry that opens APCashierAddCheckRunPane. The dialog title and the button text come
 * from two different resource keys.
 */
package bb.gui.acc.apcashier;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class APCashierHomePageAddCheckRunPane extends HomePageAddPane {

    public AddActionPane getAddActionPane() {
        return new APCashierAddCheckRunPane();
    }

    public String getAddUiTitle() {
        return AccountingUtil.getString("APCashierHomePage.AddCheckRun");
    }

    public String getButtonText() {
        return AccountingUtil.getString("APCashierHomePage.2AddCheckRun");
    }
}
