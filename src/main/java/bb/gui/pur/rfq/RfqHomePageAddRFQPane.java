/*
 * Home-page entry that adds an RFQ: supplies the localized button text and window title, and opens
 * an RfqAddPane built with false.
 */
package bb.gui.pur.rfq;

import bb.gui.base.AddActionPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class RfqHomePageAddRFQPane extends HomePageAddPane {

    public AddActionPane getAddActionPane() {
        return new RfqAddPane(false);
    }

    public String getAddUiTitle() {
        return PurchasingUtil.getString("RfqHomePage.AddRFQTitle");
    }

    public String getButtonText() {
        return PurchasingUtil.getString("RfqHomePage.2AddRFQ");
    }
}
