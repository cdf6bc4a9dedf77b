/*
 * Home-page add entry that opens a new PurchaseOrderAddFromFilePane for importing a purchase order
 * from a file.
 */
package bb.gui.pur.po;

import bb.gui.base.AddActionPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class PurchaseOrderHomePageAddPOFromFilePane extends HomePageAddPane {

	public PurchaseOrderHomePageAddPOFromFilePane() {
	}

	public AddActionPane getAddActionPane() {
		return new PurchaseOrderAddFromFilePane();
	}

	public String getAddUiTitle() {
		// Only the title carries the blue HTML font prefix; the button text uses the same import
		// string without it.
		return "<html><font color=blue>" + PurchasingUtil.getString("PurchaseOrderHomePage.2ImportPOFromFile");
	}

	public String getButtonText() {
		return PurchasingUtil.getString("PurchaseOrderHomePage.2ImportPOFromFile");
	}
}
