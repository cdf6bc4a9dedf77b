/*
 * Searches the purchase order check list by the text typed in one field. The field starts as "P"
 * followed by the last two digits of the current year.
 */
package bb.gui.pur.po;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Calendar;
import java.util.Collection;

public class PurchaseOrderHomeSearchCheckListByPoNumberPane extends HomePageSingleTextFieldSearchPane {
	Calendar cal = Calendar.getInstance(ClientContext.getLocale());
	public PurchaseOrderHomeSearchCheckListByPoNumberPane() {
		super(PurchasingUtil.getString("PurchaseOrderHomePage.2SearchCheckList"), true);
		// substring(2) drops the first two digits of the year, which assumes a four-digit year.
		getTextField().setText("P"+String.valueOf(cal.get(Calendar.YEAR)).substring(2));
	}
	
	/**
	 * The input is captured as final so both server calls and the header title use the same text.
	 */
	public bb.gui.base.ClientUI getSearchResultUI(final String input) throws ServerActionException{
		 PurchaseOrderCheckListUI ui = new PurchaseOrderCheckListUI(false){
			 public Collection queryFromServer(int firstIndex, int length) throws bb.gui.ServerActionException {
					return PurchasingServerActionManager.getInstance().findPurchaseOrderCheckListResults(input, firstIndex, length);
			 }
			 public int getTotalCount() throws ServerActionException {
					return PurchasingServerActionManager.getInstance().getPurchaseOrderCheckListResultsCount(input);
					
			 }
		 };
		 ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.SearchCheckList"));
		 ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePage.CheckListforPOwhosePOnumberstartwith")+input);
		return ui;
	}
}
