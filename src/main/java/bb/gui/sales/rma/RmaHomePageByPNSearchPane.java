/*
 * Two-row pane that lists RMA items for a part number and part type. The part key is built once
 * from the two components when the search runs, and that key is shared by the page query and the
 * count query. Quick search inside the resulting list looks up part numbers under the fixed part
 * type "P/A".
 */
package bb.gui.sales.rma;

import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

public class RmaHomePageByPNSearchPane extends HomePageDoubleRowSearchPane {

	public RmaHomePageByPNSearchPane() {
		super(SalesUtil.getString("RmaHomePageByPNSearchPane.Part"), SalesUtil.getString("RmaHomePageByPNSearchPane.PartType"),
              new PartNumberBrowsePane(), new PartTypeWithAllComboBox(),
              SalesUtil.getString("RmaHomePageByPNSearchPane.2SearchbyPN"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// The part number is trimmed, so surrounding spaces do not reach the server.
		final String number = ((PartNumberBrowsePane) getComponentOne()).getText().trim();
		// Assumes the combo always has a selection; a null selected item would throw here.
		final String partType = ((PartTypeWithAllComboBox) getComponentTwo()).getSelectedItem().toString();
		// Captured by the anonymous list, so later edits to the fields do not change its results.
		final PartPK pk = new PartPK(number, partType);

        RmaItemListUI ui = new RmaItemListUI() {
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return SalesServerActionManager.getInstance().findRmaItemByPartPk(pk, firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getRmaItemByPartPkCount(pk);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                // Quick search ignores the combo and always pairs the typed text with part type
                // "P/A".
                return SalesServerActionManager.getInstance().findRmaItemByPartPk(new PartPK(searchText, "P/A"), firstIndex, length); //NOI18N
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return SalesServerActionManager.getInstance().getRmaItemByPartPkCount(new PartPK(searchText, "P/A")); //NOI18N
            }

            public String getQuickSearchTitle(String searchText) {
                // The title template takes two arguments, part number then part type. This matches
                // the main header built below.
                return SalesUtil.getString("RmaHomePageByPNSearchPane.HeaderTitle", new String[]{searchText, "P/A"}); //NOI18N
            }
        };

		ui.setTitle(SalesUtil.getString("RmaHomePageByPNSearchPane.Title")); //NOI18N
		ui.setHeaderTitle(SalesUtil.getString("RmaHomePageByPNSearchPane.HeaderTitle", new String[]{pk.getPartNumber(),
                                                                                                     pk.getPartType()}));
		return ui;
	}

}
