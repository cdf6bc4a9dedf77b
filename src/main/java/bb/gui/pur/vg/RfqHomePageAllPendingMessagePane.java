/*
 * Home page entry listing every RFQ message whose status is PENDING. The result is an anonymous
 * RfqMessageListUI with the quick search pane removed. Both its count and page queries send the
 * status PENDING and an empty ID to the purchasing server.
 */
package bb.gui.pur.vg;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.rfq.RfqMessageListUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class RfqHomePageAllPendingMessagePane extends HomePageBaseSearchPane {


    public RfqHomePageAllPendingMessagePane() {
        super(PurchasingUtil.getString("PurchaseOrderHomePage.AllPendingRFQMessage"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        RfqMessageListUI ui = new RfqMessageListUI() {

            {
                // Instance initializer, run after the superclass constructor, so the operation
                // pane already exists here.
                getOperationPane().deleteQuickSearchPane();
            }

            @Override
            public String getHeaderTitle() {
                return PurchasingUtil.getString("PurchaseOrderHomePage.AllPendingRFQMessage");
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // Must match the page query's status and ID, or the total would not agree with the
                // rows.
                String[] status = {"PENDING"};
                return PurchasingServerActionManager.getInstance().getRfqMessageCountByStatusAndID(status, "");
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                String[] status = {"PENDING"};
                return PurchasingServerActionManager.getInstance().findRfqMessagesByStatusAndID(status, "", firstIndex, length);
            }
        };
        // Title and header share one localized string.
        ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.AllPendingRFQMessage"));
        ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePage.AllPendingRFQMessage"));
        return ui;
    }
}
