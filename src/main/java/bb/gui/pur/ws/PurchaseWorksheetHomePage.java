/*
 * Builds the worksheet home page: one tab whose first group holds the add-worksheet pane and the
 * my-worksheets search pane.
 */
package bb.gui.pur.ws;

import bb.gui.base.BaseHomePage;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

public class PurchaseWorksheetHomePage extends BaseHomePage{
	public PurchaseWorksheetHomePage() {
		super(1);
		
		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		group.addSearchPane(new PurchaseWorksheetHomePageAddWorkSheetPane());
		group.addSearchPane(new PurchaseWorksheetHomePageMySearchPane());
		setTitle(PurchasingUtil.getString("WorksheetHomePage.Title"));
	}

}
