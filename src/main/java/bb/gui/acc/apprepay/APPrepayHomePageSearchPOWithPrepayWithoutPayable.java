/*
 * Runs a single-field search for purchase orders with prepayments, using the server's
 * open-purchase-order-with-prepay query. The field starts with the year search prefix for P
 * numbers. Each search returns a paged list whose page fetch and total count both pass the same
 * typed input to the purchasing server, so the pages and the total describe one result set.
 */
package bb.gui.acc.apprepay;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * 搜索预付水单的P号
 * 见HomePageSingleTextFieldSearchPane
 * 
 */
@SuppressWarnings("serial")
public class APPrepayHomePageSearchPOWithPrepayWithoutPayable extends HomePageSingleTextFieldSearchPane {

	public APPrepayHomePageSearchPOWithPrepayWithoutPayable() {
		super(AccountingUtil.getString("APHomePageSearchPOWithPrepayWithoutPayable.SearchPOwithPrepay"), true);
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("P"));
	}

	@Override
	protected ClientUI getSearchResultUI(final String input) throws  ServerActionException {
		// The anonymous list captures input, which is why the parameter is final. The list asks
		// for rows one page at a time by start index and page size.
		PurchaseOrderwithPrepayListUI ui=new PurchaseOrderwithPrepayListUI(){
			public Collection queryFromServer(int fromIndex,int howMany) throws ServerActionException {
				return PurchasingServerActionManager.getInstance().findOpenPurchaseOrderwithPrepay(input, fromIndex, howMany);			
			}
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderwithPrepayCount(input);			
			}
		};
		ui.setTitle(AccountingUtil.getString("APHomePageSearchPOWithPrepayWithoutPayable.POwithPrepay"));
		ui.setHeaderTitle(AccountingUtil.getString("APHomePageSearchPOWithPrepayWithoutPayable.POwithPrepay"));
		return ui;
	}
}
