/*
 * Builds a home page with one tab, whose first group holds the contract search-by-year pane, and
 * sets a localized title.
 */
package bb.gui.pur.po;

import bb.gui.base.BaseHomePage;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

public class PurchaseContractHomePage extends BaseHomePage {
	
	public PurchaseContractHomePage(){
		super(1);
		HomePageGroupPane group=getTabPane(0).getGroupPane(0);
		group.addSearchPane(new PurchaseContractHomePageByYearPane());
		setTitle(PurchasingUtil.getString("PurchaseContractHomePage.Title"));
	}
}
