/*
 * Builds a home-page search pane that lists open purchase orders whose requester matches one typed
 * value. getSearchResultUI returns an anonymous PurchaseOrderListUI that pages through
 * PurchasingServerActionManager's requester "Like" queries. The captured input drives
 * queryFromServer and getTotalCount. The quick-search overrides take their text per call. Every
 * title built here puts a single space between the localized prefix and the searched text.
 */
package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class PurchaseOrderHomepageByRequester extends HomePageSingleTextFieldSearchPane {

    public PurchaseOrderHomepageByRequester() {
        super(PurchasingUtil.getString("PurchaseOrderHomePage.2SearchOpenPObyRequester"), true);  //$NON-NLS-1$
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        PurchaseOrderListUI listUI = new PurchaseOrderListUI(false) {
            @Override
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                // Count and page lookups both go through the requester Like methods, so the total
                // count matches the rows that can be paged.
                return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderCountsByRequesterLike(searchText);
            }

            @Override
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findOpenPurchaseOrderByRequesterLike(searchText, firstIndex, length);
            }

            @Override
            public String getQuickSearchTitle(String searchText) {
                return PurchasingUtil.getString("PurchaseOrderHomePage.PurchaseOrderSearchByRequester") + " " + searchText;  //$NON-NLS-1$  //$NON-NLS-2$
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findOpenPurchaseOrderByRequesterLike(input, firstIndex, maxLength);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderCountsByRequesterLike(input);
            }
        };
        
        // Title and header use the same prefix-space-input form as getQuickSearchTitle, so a quick
        // search produces a title shaped like the first one.
        listUI.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.PurchaseOrderSearchByRequester") + " " + input);  //$NON-NLS-1$  //$NON-NLS-2$
        listUI.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePage.PurchaseOrderSearchByRequester") + " " + input);  //$NON-NLS-1$  //$NON-NLS-2$

        return listUI;
    }


}
