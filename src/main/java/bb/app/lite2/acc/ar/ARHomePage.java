package bb.app.lite2.acc.ar;

import bb.app.lite2.Lite2MainUI;

/**
 * AR home page of the Lite2 window: the standard page with the Lite2 month report by customer ID.
 */
public class ARHomePage extends bb.gui.acc.ar.ARHomePage {

    public ARHomePage() {
        super();
        Lite2MainUI.usePane(this, bb.gui.acc.ar.ARHomePageMonthReportByCustomerID.class, new ARHomePageMonthReportByCustomerID());
    }
}
