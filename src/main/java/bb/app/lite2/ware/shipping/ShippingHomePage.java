package bb.app.lite2.ware.shipping;

import bb.app.lite2.Lite2MainUI;

/**
 * Shipping home page of the Lite2 window: the standard page with the Lite2 search by date.
 */
public class ShippingHomePage extends bb.gui.ware.shipping.ShippingHomePage {

	public ShippingHomePage() {
		super();
		Lite2MainUI.usePane(this, bb.gui.ware.shipping.ShippingHomePageByDateSearchPane.class, new ShippingHomePageByDateSearchPane());
	}
}
