/*
 * Home-page add entry for purchase-order boilerplate: its button opens a new PBAddPane under the
 * add-boilerplate title.
 */
package bb.gui.pur.po;

import bb.gui.base.AddActionPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.bp.PBAddPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class PurchaseOrderHomePageAddPOBpPane extends HomePageAddPane {
	
	public AddActionPane getAddActionPane() {
		return new PBAddPane();
	}

	public String getAddUiTitle() {
		return PurchasingUtil.getString("BoilerplateHomePage.2AddPurchaseOrderBP");
	}

	public String getButtonText() {
		return PurchasingUtil.getString("BoilerplateHomePage.POBoilerplate");
	}
}
