package bb.app.lite2.pur.po;

import bb.app.lite2.Lite2MainUI;

/**
 * Purchase order home page of the Lite2 window: the standard page with the Lite2 search by date.
 */
public class PurchaseOrderHomePage extends bb.gui.pur.po.PurchaseOrderHomePage {

	public PurchaseOrderHomePage() {
		super();
		Lite2MainUI.usePane(this, bb.gui.pur.po.PurchaseOrderHomePageByDateSearchPane.class, new PurchaseOrderHomePageByDateSearchPane());
	}
}
