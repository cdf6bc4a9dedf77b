/*
 * Works like the purchase order add pane but for order approvals, returning a new POReviewAddPane
 * and its own localized title and label.
 */
package bb.gui.pur.po;

import bb.gui.base.AddActionPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.control.POReviewAddPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class PurchaseOrderHomePageAddPOReviewPane extends HomePageAddPane {
    public PurchaseOrderHomePageAddPOReviewPane() {
        super();
    }


    public AddActionPane getAddActionPane() {
        return new POReviewAddPane();
    }   


    public String getAddUiTitle() {
        return PurchasingUtil.getString("POReviewHomePage.AddPOApprovalTitle");
    }

    public String getButtonText() {
        // Wrapping the label in HTML makes the Swing button render it in blue.
        return "<html><font color=blue>" + PurchasingUtil.getString("POReviewHomePage.AddPOApproval") + "</font></html>";
    }
}
