/*
 * Searches open sales orders that have a prepayment, using the text the user typed. The results
 * appear in a paged list that fetches each page and the total count from the sales server.
 */
package bb.gui.acc.arprepay;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class ARPrepayHomePageSearchSOWithPrepayWithoutPayable extends HomePageSingleTextFieldSearchPane {
	public ARPrepayHomePageSearchSOWithPrepayWithoutPayable() {
		super(AccountingUtil.getString("ARHomePageSearchSOWithPrepayWithoutPayable.SearchSOwithPrepay"), true);
		// The field is prefilled with the year-prefixed "S" search prefix, so the user types only
		// the rest of the number.
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("S"));
	}

	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		// Both overrides capture the same input, so the paged rows and the total count describe
		// the same search; firstIndex and length pass straight through for paging.
		SalesOrderwithPrepayListUI ui = new SalesOrderwithPrepayListUI() {
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return SalesServerActionManager.getInstance()
						.findOpenSalesOrderWithPrepay(input, firstIndex, length);
			}
			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getOpenSalesOrderWithPrepayCount(input);
			}
		};
		ui.setTitle(AccountingUtil.getString("ARHomePageSearchSOWithPrepayWithoutPayable.SOwithPrepay"));
		ui.setHeaderTitle(AccountingUtil.getString("ARHomePageSearchSOWithPrepayWithoutPayable.SOwithPrepay"));

		return ui;
	}
}
