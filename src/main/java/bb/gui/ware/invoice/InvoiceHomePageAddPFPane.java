/*
 * Home-page add link that opens a new PFInvoiceAddPane, under the same add-invoice title that
 * InvoiceActionManager.getAddUI uses.
 */
package bb.gui.ware.invoice;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.ware.WareHouseUtil;

public class InvoiceHomePageAddPFPane extends HomePageAddPane {

    public InvoiceHomePageAddPFPane() {
    }

    public AddActionPane getAddActionPane() {
        return new PFInvoiceAddPane();
    }

    public String getAddUiTitle() {
        return WareHouseUtil.getString("InvoiceActionManager.AddNewPFInvoice");
    }

    public String getButtonText() {
        // The caption is wrapped in HTML so the Swing button shows it in blue.
        return "<html><font color=blue>"
                + WareHouseUtil.getString("InvoiceActionManager.AddNewPFInvoice")
                + "</font></html>";
    }

}
