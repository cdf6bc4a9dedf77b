/*
 * Abstract list screen for searching loan items, which supplies its header and quick-search titles
 * from the warehouse resources and declares OnLoanItemListResult as its row type.
 */
package bb.gui.ware.loan;

import bb.common.OnLoanItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.ware.WareHouseUtil;

public abstract class OnLoanItemListUI extends AbstractListUI {

	OnLoanItemActionManager actionManager = new OnLoanItemActionManager(this);

	public OnLoanItemListUI() {
		super();
	}

	@Override
	protected AbstractActionManager createActionManager() {
		return new OnLoanItemActionManager(this);
	}

	public String getHeaderTitle() {
		return WareHouseUtil.getString("OnLoanItemListUI.SearchOnLoanItems");
	}

	/**
	 * The base list screen uses this class as the type of its result rows.
	 */
	protected Class getVOClass() {
		return OnLoanItemListResult.class;
	}

	/**
	 * The search text is not used, so every quick search gets the same customer-ID title.
	 */
	@Override
	public String getQuickSearchTitle(String searchText) {
		return WareHouseUtil.getString("OnLoanHomePageByCustomerIDSearchPane.SearchOnLoanItemsbyCustomerID");
	}
}
