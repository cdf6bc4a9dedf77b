/*
 * Lists purchase order items for one tool number and part type. getSearchResultUI reads the
 * trimmed number from the tool picker and the type from the combo, and fixes them in a PartPK. The
 * paged list it returns uses that key for both its page query and its total count. Quick searches
 * typed into the list build a new key from the typed text with an empty string as the type, then
 * call the same two server methods.
 */
package bb.gui.man.mp;

import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PurchaseOrderItemListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ToolPickPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

public class MPurchasingHomePageByPNSearchPane extends HomePageDoubleRowSearchPane {
	public MPurchasingHomePageByPNSearchPane() {
		super(ManufacturingUtil.getString("ToolHomePageByPNSearchPane.Tool"), PurchasingUtil.getString("PurchaseOrderHomePageByPNSearchPane.Type"), new ToolPickPane(), new PartTypeWithAllComboBox(), ManufacturingUtil
				.getString("MPurchasingHomePageByPNSearchPane.2SearchbyTN"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// Trimming keeps leading and trailing spaces out of the key sent to the server.
		String number = ((ToolPickPane) this.getComponentOne()).getText().trim();
		String partType = ((PartTypeWithAllComboBox) this.getComponentTwo()).getSelectedItem().toString();
		// The key is final so the anonymous list can capture it; it is fixed when the list is
		// built and does not follow later edits to the pane's fields.
		final PartPK pk = new PartPK(number, partType);

		PurchaseOrderItemListUI ui = new PurchaseOrderItemListUI(true) {
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return ManServerActionManager.getInstance().findPurchaseOrderItemsByPartPk(pk, firstIndex, maxLength);
			}

			public int getTotalCount() throws ServerActionException {
				return ManServerActionManager.getInstance().getPurchaseOrderItemCountByPartPk(pk);
			}

			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				// Quick search passes an empty string as the part type instead of the type
				// selected in the pane.
				return ManServerActionManager.getInstance().getPurchaseOrderItemCountByPartPk(new PartPK(searchText, ""));
			}

			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
				return ManServerActionManager.getInstance().findPurchaseOrderItemsByPartPk(new PartPK(searchText, ""), firstIndex, length);
			}

			public String getQuickSearchTitle(String searchText) {
				// Uses the list's stored search text rather than the searchText argument, with an
				// empty second placeholder to match the empty type used by the quick-search
				// queries.
				return PurchasingUtil.getString("PurchaseOrderHomePageByPNSearchPane.HeaderTitle", new String[] { this.getSearchText(), "" });
			}
		};

		ui.setSearchText(number);
		ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePageByPNSearchPane.Title"));
		// The first placeholder reads the search text set just above, so setSearchText must run
		// before this line; the second gets the chosen part type.
		ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePageByPNSearchPane.HeaderTitle", new String[] { ui.getSearchText(), partType }));

		return ui;
	}
}
