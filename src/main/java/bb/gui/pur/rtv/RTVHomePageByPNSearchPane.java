/*
 * Searches RTV items by part number and part type taken from two inputs. The trimmed part number
 * and the chosen type are captured once when the search runs. The returned list's main query and
 * count use those captured values. Its quick search matches typed text against part number with an
 * empty type.
 */
package bb.gui.pur.rtv;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

/**
 * search by part number and part type
 */
public class RTVHomePageByPNSearchPane extends HomePageDoubleRowSearchPane {
    public RTVHomePageByPNSearchPane() {
        super(PurchasingUtil.getString("RTVHomePageByPNSearchPane.Part")
                , PurchasingUtil.getString("RTVHomePageByPNSearchPane.Type")
                , new PartNumberBrowsePane()
                , new PartTypeWithAllComboBox()
                , PurchasingUtil.getString("RTVHomePageByPNSearchPane.2SearchbyPN"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The value is captured in a final local at search time, so later edits in the pane do not
        // change this result list.
        final String numberRegex = ((PartNumberBrowsePane) getComponentOne()).getText().trim();
        // The selected combo item is turned into the type string with toString().
        final String partType = ((PartTypeWithAllComboBox) getComponentTwo()).getSelectedItem().toString();
        RTVItemListUI ui = new RTVItemListUI() {

            @Override
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                // Quick search passes an empty type to the server, and its title shows the type as
                // "ALL".
                return PurchasingServerActionManager.getInstance().getReturnToVendorItemListResultsCountByPartNumberLike(searchText, "");
            }

            @Override
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findReturnToVendorItemListResultsByPartNumberLike(searchText, "", firstIndex, length);
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // Main query and count share numberRegex and partType, so paging and totals
                // describe the same result set.
                return PurchasingServerActionManager.getInstance().findReturnToVendorItemListResultsByPartNumberLike(
                        numberRegex, partType, firstIndex, maxLength);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getReturnToVendorItemListResultsCountByPartNumberLike(
                        numberRegex, partType);
            }

            @Override
            public String getQuickSearchTitle(String searchText) {
                return PurchasingUtil.getString("RTVHomePageByPNSearchPane.HeaderTitle"
                        , new String[]{searchText, "ALL"});
            }
        };
        // The quick-search box starts with the same part text, and the header template receives
        // the part text and type in that order.
        ui.setSearchText(numberRegex);
        ui.setTitle(PurchasingUtil.getString("RTVHomePageByPNSearchPane.Title"));
        ui.setHeaderTitle(PurchasingUtil.getString("RTVHomePageByPNSearchPane.HeaderTitle"
                , new String[]{numberRegex, partType}));
        return ui;
    }
}
