/*
 * Searches manufacturing RFQ items by part number pattern and part type, and returns a paged item
 * list whose queries go to ManServerActionManager. The field values are read once, when the search
 * runs, and are captured by the list's overrides, so editing the pane afterwards does not change a
 * list that is already open. The list's own quick search instead uses its typed text with an empty
 * type argument.
 */
package bb.gui.man.mrfq;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.rfq.RfqItemListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ToolPickPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

public class MRfqHomePageByPNSearchPane extends HomePageDoubleRowSearchPane {
    public MRfqHomePageByPNSearchPane() {
        super(PurchasingUtil.getString("RfqHomePageByPNSearchPane.Part"),
                PurchasingUtil.getString("RfqHomePageByPNSearchPane.Type"), new ToolPickPane(), new PartTypeWithAllComboBox(), ManufacturingUtil.getString("MRfqHomePageByPNSearchPane.2SearchbyPN"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The text is trimmed so spaces around the part field do not reach the server query.
        final String numberRegex = ((ToolPickPane) getComponentOne()).getText().trim();
        final String partType = ((PartTypeWithAllComboBox) getComponentTwo()).getSelectedItem().toString();
        // The count and page queries must take the same arguments so that paging matches the
        // total. The main pair uses numberRegex and partType, and the quick-search pair uses the
        // search text with an empty type.
        RfqItemListUI ui = new RfqItemListUI(true) {

            @Override
            public String getQuickSearchTitle(String searchText) {
                return ManufacturingUtil.getString("MRfqHomePageByPNSearchPane.QuickSearchTitle", searchText, "");
            }

            @Override
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return ManServerActionManager.getInstance().getRequestForQuoteItemListResultsCountByPartNumberLike(searchText, "");
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findRequestForQuoteItemListResultsByPartNumberLike(searchText, "", firstIndex, length);
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return ManServerActionManager.getInstance().findRequestForQuoteItemListResultsByPartNumberLike(numberRegex, partType, firstIndex, maxLength);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getRequestForQuoteItemListResultsCountByPartNumberLike(numberRegex, partType);
            }

            @Override
            public String getHeaderTitle() {
                // This uses the same title key as the quick search, but fills it with the captured
                // pattern and type instead of the search text and an empty type.
                return ManufacturingUtil.getString("MRfqHomePageByPNSearchPane.QuickSearchTitle", numberRegex, partType);
            }
        };

        return ui;
    }

}
