/*
 * Builds a home-page multi-row search pane from label and input-component arrays given by the
 * caller, and when a search runs it hands back a transfer receiver list screen. The pane's title
 * always comes from the warehouse resource strings under one fixed key.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JComponent;

public class ReceivingHomePageSearchTransferReceiverPane extends HomePageMultiRowSearchPane {


    /**
     * The labels and components arrays go straight to the base pane, so the two must line up index
     * by index.
     */
    public ReceivingHomePageSearchTransferReceiverPane(String[] labels,
                                                       JComponent[] components,
                                                       String homePageTitle) {
        super(labels, components, WareHouseUtil.getString("ReceivingHomePageSearchTransferReceiverPane.2SearchTransferReceiverbyDate"));
    }

    /**
     * Creates a new list screen on each call. No search input is read here.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        TransferReceiverListUI ui = new TransferReceiverListUI() {
            @Override
            public int getTotalCount() throws ServerActionException {
                return 0;
            }

            @Override
            public Collection queryFromServer(int from, int pageSize) throws ServerActionException {
                return null;
            }
        };
        return ui;
    }
}
