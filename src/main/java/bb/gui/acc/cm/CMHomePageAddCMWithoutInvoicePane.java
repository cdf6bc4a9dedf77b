/*
 * Supplies the home-page entry for creating a credit memo without an invoice: a new
 * AddCMWithoutInvoicePane as the form, a localized form title and a blue localized button label.
 */
package bb.gui.acc.cm;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class CMHomePageAddCMWithoutInvoicePane extends HomePageAddPane {
    public AddActionPane getAddActionPane() {
        return new AddCMWithoutInvoicePane();
    }

    public String getAddUiTitle() {
        return AccountingUtil.getString("CMHomePage.2AddCreditMemoWithoutInvoice");
    }

    public String getButtonText() {
        return "<html><font color=blue>"+AccountingUtil.getString("CMHomePage.2AddCreditMemoWithoutInvoicecolor")+"</font></html>";
    }
}
