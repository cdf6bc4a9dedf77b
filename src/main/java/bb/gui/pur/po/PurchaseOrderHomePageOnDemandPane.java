/*
 * Builds a home-page pane with a single checkbox that opens the parts-on-demand list. The
 * checkbox's state, read when the search runs, is passed straight to the list's constructor.
 */
package bb.gui.pur.po;

import bb.gui.ColorStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

import javax.swing.JCheckBox;

/**
 * Purpose: home page for look up on demand
 */
public class PurchaseOrderHomePageOnDemandPane extends HomePageSingleRowSearchPane {

    public PurchaseOrderHomePageOnDemandPane() {
        super("", new JCheckBox(PurchasingUtil.getString("PurchaseOrderHomePage.ExcludeifSufficientOnOrder")), PurchasingUtil.getString("PurchaseOrderHomePage.OnDemand"));
        // The checkbox is given the home-page background so that it blends into the pane.
        getComponent().setBackground(ColorStore.BACKGROUND_HOMEPAGE);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // A new list is built on every search, so toggling the box afterwards does not affect
        // lists that are already open.
        return new PartOnDemandListUI(((JCheckBox) getComponent()).isSelected());
    }
}
