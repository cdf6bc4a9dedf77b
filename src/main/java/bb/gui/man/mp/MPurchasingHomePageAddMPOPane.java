/*
 * Gives the home page's add pane its form, a PurchaseOrderAddPane built with true, plus the
 * localized window title and button label.
 */
package bb.gui.man.mp;

import bb.gui.base.AddActionPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.po.PurchaseOrderAddPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class MPurchasingHomePageAddMPOPane extends HomePageAddPane {
	@Override
	public AddActionPane getAddActionPane() {
		return new PurchaseOrderAddPane(true);
	}

	@Override
	public String getAddUiTitle() {
		return ManufacturingUtil.getString("MPurchasingHomePage.AddMPO");
	}

	@Override
	public String getButtonText() {
		return ManufacturingUtil.getString("MPurchasingHomePage.2AddMPO");
	}
}
