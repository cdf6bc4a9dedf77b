/*
 * Supplies the home page's add-transfer-order link: a new TransferOrderAddPane on each request,
 * its static title, and the link text wrapped in HTML so Swing draws it in blue.
 */
package bb.gui.ware.inventory.transferorder;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class TransferOrderHomePageAddTransferOrderPane extends HomePageAddPane {
    public AddActionPane getAddActionPane() {
        return new TransferOrderAddPane();
    }

    public String getAddUiTitle() {
        return TransferOrderAddPane.getStaticTitle();
    }

    public String getButtonText() {
        return "<html><font color=blue>" + TransferOrderAddPane.getStaticTitle() + "</font></html>";
    }
}
