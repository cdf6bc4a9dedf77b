/*
 * Gives the parent add pane the form, dialog title and button text for adding a manufacturing RFQ,
 * using an RfqAddPane created with the flag true.
 */
package bb.gui.man.mrfq;

import bb.gui.base.AddActionPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.rfq.RfqAddPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class MRfqHomePageAddMRfqPane extends HomePageAddPane {

    public AddActionPane getAddActionPane() {
        return new RfqAddPane(true);
    }

    public String getAddUiTitle() {
        return ManufacturingUtil.getString("MPurchasingHomePage.AddMRFQ");
    }

    public String getButtonText() {
        return ManufacturingUtil.getString("MPurchasingHomePage.2AddMRFQ");
    }
}
