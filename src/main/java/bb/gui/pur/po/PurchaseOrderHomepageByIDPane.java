/*
 * Builds a home-page search pane that takes one text value and opens a purchase order list for it.
 * getSearchResultUI creates an anonymous PurchaseOrderListUI whose count and page lookups go to
 * PurchasingServerActionManager's address-id queries. queryFromServer and getTotalCount use the
 * input captured when the search ran. The quick-search methods use whatever text they are handed,
 * so the same list can be searched again with other text.
 */
package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class PurchaseOrderHomepageByIDPane extends HomePageSingleTextFieldSearchPane {

    public PurchaseOrderHomepageByIDPane() {
        // The pane label is a localized string looked up by key through PurchasingUtil.
        super(PurchasingUtil.getString("PurchaseOrderHomePage.2SearchPObyID"), true);  //$NON-NLS-1$
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        PurchaseOrderListUI listUI = new PurchaseOrderListUI(false) {
            @Override
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getAllPurchaseOrderCountByAddressId(searchText);
            }

            @Override
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findAllPurchaseOrderByAddressId(searchText, firstIndex, length);
            }

            @Override
            public String getQuickSearchTitle(String searchText) {
                return PurchasingUtil.getString("PurchaseOrderHomePage.PurchaseOrderSearchByID") + searchText;  //$NON-NLS-1$
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findAllPurchaseOrderByAddressId(input, firstIndex, maxLength);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getAllPurchaseOrderCountByAddressId(input);
            }
        };

        // Title and header are the localized prefix followed directly by the input, with nothing
        // between them, unlike the requester pane, which inserts a space.
        listUI.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.PurchaseOrderSearchByID") + input);  //$NON-NLS-1$
        listUI.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePage.PurchaseOrderSearchByID") + input);  //$NON-NLS-1$

        return listUI;
    }

}
