/*
 * Builds a home-page search pane that turns one typed project value into a list of open purchase
 * orders. getSearchResultUI creates an anonymous PurchaseOrderListUI backed by
 * PurchasingServerActionManager's project "Like" count and find methods. The initial listing and
 * total count use the input captured at search time. The quick-search overrides use the text
 * passed in on each call, so the list can be searched again without a new pane.
 */
package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class PurchaseOrderHomepageByProject extends HomePageSingleTextFieldSearchPane {

    public PurchaseOrderHomepageByProject() {
        super(PurchasingUtil.getString("PurchaseOrderHomePage.2SearchOpenPObyProject"), true);  //$NON-NLS-1$
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        PurchaseOrderListUI listUI = new PurchaseOrderListUI(false) {
            @Override
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                // Count and find both use the Like variants, so each pair of overrides works
                // against the same server-side match and the total stays consistent with the pages
                // returned.
                return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderCountsByProjectLike(searchText);
            }

            @Override
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findOpenPurchaseOrderByProjectLike(searchText, firstIndex, length);
            }

            @Override
            public String getQuickSearchTitle(String searchText) {
                return PurchasingUtil.getString("PurchaseOrderHomePage.PurchaseOrderSearchByProject") + searchText;  //$NON-NLS-1$
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findOpenPurchaseOrderByProjectLike(input, firstIndex, maxLength);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderCountsByProjectLike(input);
            }
        };

        // The prefix and input are joined with no separator, the same as in the quick-search title
        // above.
        listUI.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.PurchaseOrderSearchByProject") + input);  //$NON-NLS-1$
        listUI.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePage.PurchaseOrderSearchByProject") + input);  //$NON-NLS-1$

        return listUI;
    }

}
