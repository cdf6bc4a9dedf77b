/*
 * Home page entry listing every purchase order message whose status is WAITING. The result is an
 * anonymous PoMessageListUI without a quick search pane. Its count and page queries both send the
 * single status WAITING and an empty ID to the purchasing server.
 */
package bb.gui.pur.vg;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PoMessageListUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * 列出所有waiting message
 */
public class PoHomePageAllWaitingMessagePane extends HomePageBaseSearchPane {

    public PoHomePageAllWaitingMessagePane() {
        super(PurchasingUtil.getString("PurchaseOrderHomePage.AllWaitingPOMessage"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        PoMessageListUI ui = new PoMessageListUI() {

            {
                // Runs after the superclass constructor has built the operation pane, so removing
                // its quick search pane here is possible.
                getOperationPane().deleteQuickSearchPane();
            }

            @Override
            public String getHeaderTitle() {
                return PurchasingUtil.getString("PurchaseOrderHomePage.AllWaitingPOMessage");
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // Kept identical to the page query's status and ID so paging totals match the
                // rows.
                String[] status = {"WAITING"};
                return PurchasingServerActionManager.getInstance().getPoMessageCountByStatusAndID(status, "");
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                String[] status = {"WAITING"};
                return PurchasingServerActionManager.getInstance().findPoMessagesByStatusAndID(status, "", firstIndex, length);
            }
        };
        // Title and header share one localized string.
        ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.AllWaitingPOMessage"));
        ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePage.AllWaitingPOMessage"));
        return ui;
    }
}
