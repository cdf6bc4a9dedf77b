/*
 * Home-page search pane whose result view lists the vendors with purchase orders due. The vendors
 * are fetched in one server call and loaded into a PurchaseOrderHomePagePrintPastDuePO, whose
 * table holds the rows that the past-due print generator reads the checked entries from.
 */
package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.ArrayList;
import java.util.Collection;

public class PurchaseOrderHomePagePrintPastDueSearchPane extends HomePageBaseSearchPane {

	public PurchaseOrderHomePagePrintPastDueSearchPane() {
		super(PurchasingUtil.getString("PurchaseOrderHomePage.2PrintPastDuePO"));
	}


	public ClientUI getSearchResultUI() throws ServerActionException {
		PurchaseOrderHomePagePrintPastDuePO ui= new PurchaseOrderHomePagePrintPastDuePO();
		Collection result=PurchasingServerActionManager.getInstance().findPoDueVendors();
		ui.setVO((ArrayList)result);
		return ui;
	}
}
