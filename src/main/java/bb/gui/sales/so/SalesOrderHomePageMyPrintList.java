/*
 * Runs a one-time, unpaged search: the server's sales-order print list from findMySoPrintList is
 * loaded straight into a new MySOPrintListUI.
 */
package bb.gui.sales.so;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.ArrayList;

public class SalesOrderHomePageMyPrintList extends HomePageBaseSearchPane {
	public SalesOrderHomePageMyPrintList() {
		super(SalesUtil.getString("SalesOrderHomePageMyPrintList.2SearchMySOPrintList"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		final MySOPrintListUI ui = new MySOPrintListUI();
		// The cast to a raw ArrayList needs the server to return an ArrayList. Any other
		// Collection type throws ClassCastException.
		ui.setVO((ArrayList) SalesServerActionManager.getInstance().findMySoPrintList());
		return ui;
	}
}
