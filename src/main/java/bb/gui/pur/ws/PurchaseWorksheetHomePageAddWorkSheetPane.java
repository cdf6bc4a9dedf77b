/*
 * Links the home page add pane to the worksheet creation form and gives its title.
 */
package bb.gui.pur.ws;

import bb.gui.base.AddActionPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class PurchaseWorksheetHomePageAddWorkSheetPane extends HomePageAddPane{

	@Override
	public AddActionPane getAddActionPane() {
		return new AddPurchaseOrderWorkSheetPane();
	}

	@Override
	public String getAddUiTitle() {
		return PurchasingUtil.getString("WorksheetHomePage.2AddWorksheet");
	}

}
