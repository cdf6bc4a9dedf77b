/*
 * Lists manufacturing purchase orders matched by the number typed into the pane. getSearchResultUI
 * returns a paged order list whose page query and total count both use the captured input. Its
 * quick-search overrides call the same two server methods with whatever text is typed into the
 * list instead. One localized phrase serves as the title and, with the text appended, as the
 * header and quick-search title.
 */
package bb.gui.man.mp;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PurchaseOrderListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class MPurchasingHomePageByPOSearchPane extends HomePageSingleTextFieldSearchPane {
	public MPurchasingHomePageByPOSearchPane() {
		super(ManufacturingUtil.getString("MPurchaseOrderHomePageByPOSearchPane.Super"), true);
		// The field is pre-filled with ClientUtil.getSearchPrefixWithYear("MP"), so the user
		// continues from that prefix.
		this.getTextField().setText(ClientUtil.getSearchPrefixWithYear("MP"));
	}

	/**
	 * input is final so the anonymous list can capture it. queryFromServer and getTotalCount
	 * always use this value, while quick searches pass their own text.
	 */
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		PurchaseOrderListUI ui = new PurchaseOrderListUI(true) {
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return ManServerActionManager.getInstance().findPurchaseOrderByPoNumber(input, firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				return ManServerActionManager.getInstance().getPurchaseOrderCountByPoNumber(input);
			}

			@Override
			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				return ManServerActionManager.getInstance().getPurchaseOrderCountByPoNumber(searchText);
			}

			@Override
			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
				return ManServerActionManager.getInstance().findPurchaseOrderByPoNumber(searchText, firstIndex, length);
			}

			@Override
			public String getQuickSearchTitle(String searchText) {
				return PurchasingUtil.getString("PurchaseOrderHomePageByPOSearchPane.Allmanufacturingpurchaseordersofmponumberstartwith") + searchText;
			}
		};

		ui.setSearchText(input);
		ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePageByPOSearchPane.Allmanufacturingpurchaseordersofmponumberstartwith"));
		// The input is appended straight after the phrase with no separator; the quick-search
		// title at 415 is built the same way.
		ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePageByPOSearchPane.Allmanufacturingpurchaseordersofmponumberstartwith") + input);

		return ui;
	}
}
