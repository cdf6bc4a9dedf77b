/*
 * Home page entry listing every RFQ message whose status is WAITING. The result is an anonymous
 * RfqMessageListUI with no quick search pane. Its count and page queries send the single status
 * WAITING and an empty ID to the purchasing server.
 */
package bb.gui.pur.vg;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.rfq.RfqMessageListUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class RfqHomePageAllWaitingMessagePane extends HomePageBaseSearchPane {

    public RfqHomePageAllWaitingMessagePane() {
        super(PurchasingUtil.getString("PurchaseOrderHomePage.AllWaitingRFQMessage"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        RfqMessageListUI ui = new RfqMessageListUI() {

            {
                // Runs after the superclass constructor, when the operation pane has been created.
                getOperationPane().deleteQuickSearchPane();
            }

            @Override
            public String getHeaderTitle() {
                return PurchasingUtil.getString("PurchaseOrderHomePage.AllWaitingRFQMessage");
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // Same status and ID as the page query, so the count covers exactly the listed
                // rows.
                String[] status = {"WAITING"};
                return PurchasingServerActionManager.getInstance().getRfqMessageCountByStatusAndID(status, "");
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                String[] status = {"WAITING"};
                return PurchasingServerActionManager.getInstance().findRfqMessagesByStatusAndID(status, "", firstIndex, length);
            }
        };
        // Title and header share one localized string.
        ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.AllWaitingRFQMessage"));
        ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePage.AllWaitingRFQMessage"));
        return ui;
    }
}
