/*
 * Builds a search pane with no inputs that opens the current user's PO print list, filled in one
 * step from the server.
 */
package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.ArrayList;

public class PurchaseOrderHomePagePrintMyPOListSearchPane extends
		HomePageBaseSearchPane {

	public PurchaseOrderHomePagePrintMyPOListSearchPane() {
		super(PurchasingUtil.getString("PurchaseOrderHomePage.MyPOPrintList"));//$NON-NLS-1$
	}
	
	 public ClientUI getSearchResultUI() throws ServerActionException {
		MyPOPrintListUI ui = new MyPOPrintListUI();
		// The server result is cast to ArrayList; any other Collection type would throw
		// ClassCastException here.
		ui.setVO((ArrayList)PurchasingServerActionManager.getInstance().findMyPoPrintList());
		return ui;		
	}
	 
}
