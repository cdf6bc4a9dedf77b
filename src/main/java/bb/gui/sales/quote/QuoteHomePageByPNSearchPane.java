/*
 * Searches quote items by part number and part type, and returns a list UI whose quick-search bar
 * looks up the typed part number with the type fixed to "P/A".
 */
package bb.gui.sales.quote;

import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

/**
 * <p/>
 * Sales Module Home Page QT Quote Search By PN/PartType and its Header Quickly
 * Search Bar.
 * 
 */
public class QuoteHomePageByPNSearchPane extends HomePageDoubleRowSearchPane {

	public QuoteHomePageByPNSearchPane() {
		super(SalesUtil.getString("QuoteHomePageByPNSearchPane.Part"), SalesUtil
				.getString("QuoteHomePageByPNSearchPane.Type"), new PartNumberBrowsePane(),
				new PartTypeWithAllComboBox(), SalesUtil.getString("QuoteHomePageByPNSearchPane.2SearchbyPN"));

	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// The trimmed number and the selected type are read once, when the search runs. The final
		// pk then serves every later page and count query, so editing the form afterwards does not
		// change this list.
		String number = ((PartNumberBrowsePane) getComponentOne()).getText().trim();
		String partType = ((PartTypeWithAllComboBox) getComponentTwo()).getSelectedItem().toString();
		final PartPK pk = new PartPK(number, partType);
		QuoteItemListUI ui = new QuoteItemListUI() {

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return SalesServerActionManager.getInstance().findQuoteItemByPartPk(pk, firstIndex, maxLength);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getQuoteItemCountByPartPK(pk);
			}

			// Quick search ignores the type chosen in the form and always pairs the typed text
			// with "P/A", in both the row query and the count.
			@Override
			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
					throws ServerActionException {
				return SalesServerActionManager.getInstance().findQuoteItemByPartPk(new PartPK(searchText, "P/A"),
						firstIndex, length);
			}

			@Override
			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				return SalesServerActionManager.getInstance().getQuoteItemCountByPartPK(new PartPK(searchText, "P/A"));
			}

			@Override
			public String getQuickSearchTitle(String searchText) {
				return SalesUtil.getString("QuoteHomePageByPNSearchPane.HeaderTitle", new String[] { searchText, "P/A" });
			}

		};
		ui.setTitle(SalesUtil.getString("QuoteHomePageByPNSearchPane.Title"));
		// The header shows the trimmed number and the type exactly as captured above.
		ui.setHeaderTitle(SalesUtil.getString("QuoteHomePageByPNSearchPane.HeaderTitle", new String[] { number,
				partType }));
		return ui;
	}

}
