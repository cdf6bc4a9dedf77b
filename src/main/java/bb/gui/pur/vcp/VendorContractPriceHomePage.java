/*
 * Builds the vendor contract price home page with a single tab. The first group pane holds five
 * entry panes in order: add, lookup, search by contract number, search by vendor ID, and list all.
 * A localized title is set at the end.
 */
package bb.gui.pur.vcp;

import bb.gui.base.BaseHomePage;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class VendorContractPriceHomePage extends BaseHomePage {

	public VendorContractPriceHomePage() {
		super(1);
		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		group.addSearchPane(new VendorContractPriceHomePageAddVendorContractPricePane());
		group.addSearchPane(new VendorContractPriceHomePageLookupPane());
		JPanel pane = new VendorContractPriceHomePageSearchContractPane();
		group.addSearchPane(pane);
		group.addSearchPane(new VendorContractPriceHomePageSearchByIDPane());
		group.addSearchPane(new AllVendorContractPriceHomePageSearchPane());
		setTitle(SalesUtil.getString("VendorContractPriceHomePage.Title"));
	}

}
