/*
 * Home-page search entry that opens a list of all purchase order messages. getSearchResultUI
 * builds an anonymous PoMessageListUI whose paging asks the server for the total count and then
 * for each page. It also sets the same localized text as both the list's title and its header.
 */
package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class PurchaseOrderHomePageAllPoMessageSearchPane extends HomePageBaseSearchPane {
    public PurchaseOrderHomePageAllPoMessageSearchPane() {
        super(PurchasingUtil.getString("PurchaseOrderHomePage.AllPOMessage"));
    }


    public ClientUI getSearchResultUI() throws ServerActionException {
        PoMessageListUI poml = new PoMessageListUI() {
            {
                // This instance initializer runs while the list is built, removing its quick
                // search pane.
                getOperationPane().deleteQuickSearchPane();
            }

            public String getHeaderTitle() {
                return PurchasingUtil.getString("PurchaseOrderHomePage.AllPOMessage");
            }

            public int getTotalCount() throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getAllPoMessageCount();
            }

            public Collection queryFromServer(int start, int pageSize) throws ServerActionException {
                // No statuses and an empty ID are sent, with start and pageSize passed straight
                // from the list's paging. The total comes from getAllPoMessageCount.
                String[] status = new String[]{};
                return PurchasingServerActionManager.getInstance().findPoMessagesByStatusAndID(status, "", start, pageSize);
            }
        };
        poml.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.AllPOMessage"));
        poml.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePage.AllPOMessage"));
        return poml;
    }
}
