/*
 * Home-page add entry that opens a TransferOrderApprovalAddPane. Its window title and button label
 * both come from TransferOrderApprovalAddPane.getTitle().
 */
package bb.gui.ware.inventory.transferorder;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class TransferOrderHomepageAddTransferOrderApprovalPane extends HomePageAddPane {

    @Override
    public AddActionPane getAddActionPane() {
        return new TransferOrderApprovalAddPane();
    }

    @Override
    public String getAddUiTitle() {
        return TransferOrderApprovalAddPane.getTitle();
    }

    @Override
    public String getButtonText() {
        // Wrapping the text in html tags makes a Swing label or button render it in blue.
        return "<html><font color=blue>" + TransferOrderApprovalAddPane.getTitle() + "</font></html>";
    }
}
