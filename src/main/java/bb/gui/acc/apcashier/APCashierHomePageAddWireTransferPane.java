/*
 * Home-page entry that opens APCashierAddWireTransferPane. The dialog title and the button text
 * come from separate resource keys.
 */
package bb.gui.acc.apcashier;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class APCashierHomePageAddWireTransferPane extends HomePageAddPane{

    public AddActionPane getAddActionPane() {
        return new APCashierAddWireTransferPane();
    }

    public String getAddUiTitle() {
       return AccountingUtil.getString("APCashierHomePage.AddWireTransfer");
    }

    public String getButtonText() {
       return AccountingUtil.getString("APCashierHomePage.2AddWireTransfer");
    }

}
