/*
 * Gives the NetWorkHomePage base the network name "Purchase Box Work Flow" and a translated title.
 */
package bb.gui.pur;

import bb.gui.base.NetWorkHomePage;

public class PurchasingBoxHomePage extends NetWorkHomePage {
	@Override
	protected String getNetWorkName() {
		return "Purchase Box Work Flow";
	}
	
	@Override
	public String getTitle() {
		return PurchasingUtil.getString("PurchasingBoxHomePage.PurchaseingBoxGraphic");
	}
}
