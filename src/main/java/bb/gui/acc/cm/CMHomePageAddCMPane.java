/*
 * Supplies the home-page entry for creating a credit memo: a new AddCMPane as the form, a
 * localized form title and a localized button label.
 */
package bb.gui.acc.cm;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class CMHomePageAddCMPane extends HomePageAddPane {
    public AddActionPane getAddActionPane() {
        return new AddCMPane();
    }

    public String getAddUiTitle() {
        return AccountingUtil.getString("CMHomePage.2AddCreditMemo");
    }

    public String getButtonText() {
        // The HTML wrapper makes the Swing button render the localized label in blue.
        return "<html><font color=blue>"+AccountingUtil.getString("CMHomePage.2AddCreditMemocolor")+"</font></html>";
    }
}
