package bb.app.lite2.ware.receiving;

import bb.app.lite2.Lite2MainUI;

/**
 * Receiving home page of the Lite2 window: the standard page with the Lite2 searches of PO and WO
 * receivers by date.
 */
public class ReceivingHomePage extends bb.gui.ware.receiving.ReceivingHomePage {

    public ReceivingHomePage() {
        super();
        Lite2MainUI.usePane(this, bb.gui.ware.receiving.ReceivingPOHomePageByDateSearchPane.class, new ReceivingPOHomePageByDateSearchPane());
        Lite2MainUI.usePane(this, bb.gui.ware.receiving.ReceivingWOHomePageByDateSearchPane.class, new ReceivingWOHomePageByDateSearchPane());
    }
}
