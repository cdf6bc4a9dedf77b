/*
 * Supplies a home-page add pane with its button label and add-screen title from localized strings,
 * and returns a new PurchaseOrderAddPane on each request.
 */
package bb.gui.pur.po;

import bb.gui.base.AddActionPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class PurchaseOrderHomePageAddPOPane extends HomePageAddPane {
    public PurchaseOrderHomePageAddPOPane() {
        super();
    }
    public AddActionPane getAddActionPane() {
        return new PurchaseOrderAddPane(false);
    }   


    public String getAddUiTitle() {
        return PurchasingUtil.getString("PurchaseOrderHomePage.AddPurchaseOrderTitle");
    }

    public String getButtonText() {
        return PurchasingUtil.getString("PurchaseOrderHomePage.2AddPO");
    }
}
