/*
 * Offers a two-row home-page search for work order issue items by work order number. The rows are
 * a WO text field and a "show all issued" check box. getSearchResultUI returns an anonymous
 * WorkOrderIssueListUI whose getters read the rows through getValue at each call. The page query
 * and count send the WO number as the first argument to WorkOrderServerActionManager, with empty
 * strings in the second and third slots.
 */
package bb.gui.ware.shipping;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Homepage search for work order issues by work order number
 */
public class ShippingHomeSearchWOIssuePane extends HomePageMultiRowSearchPane {

    /**
     * Constructor
     */
    public ShippingHomeSearchWOIssuePane() {
        // Index 0 is the WO text field and index 1 the check box; getWONumber and isShowAllIssued
        // read those same indexes.
        super(new String[]{
                    WorkOrderUtil.getString("WorkOrderIssueHomePageLookupSearchPane.WO"),
                    WorkOrderUtil.getString("ShippingHomeSearchWOIssuePane.ShowAllIssued")},
                new JComponent[]{
                    new JTextField(),
                    new JCheckBox()},
                WorkOrderUtil.getString("WorkOrderHomePageByWOSearchPane.2SearchWO"));

        ((JTextField) this.getInputComponent(0)).setText(ClientUtil.getSearchPrefixWithYear("W"));
        ((JCheckBox) this.getInputComponent(1)).setOpaque(false);      
    }

    /**
     * Get the search result ui
     * @throws bb.gui.ServerActionException
     */
    public ClientUI getSearchResultUI()
            throws ServerActionException {

        WorkOrderIssueListUI ui = new WorkOrderIssueListUI() {

            // Reads the text at index 0 as the WO number.
            public String getWONumber() {
                return (String) getValue(0);
            }

            // Reads the check box at index 1 and unboxes it to a boolean.
            public boolean isShowAllIssued() {
                return (Boolean) getValue(1);
            }

            /**
             * Query VOs from the server
             * If this function overriden, getTotalCount must be override too.
             * @param firstResultIndex
             * @param maxResultCount
             * @return a collection of VO object
             * @throws bb.gui.ServerActionException 
             */
            @Override
            public Collection queryFromServer(int firstResultIndex, int maxResultCount) throws ServerActionException {
                // The WO number goes in the first slot, while the two empty strings leave the
                // other text filters blank, unlike the part-number pane that fills the second
                // slot.
                return WorkOrderServerActionManager.getInstance().findOpenUnHoldWorkOrderItemListResults(this.getWONumber(), "", "", this.isShowAllIssued(), firstResultIndex, maxResultCount);
            }

            public int getTotalCount() throws ServerActionException {
                // Passes the same arguments as the page query so the total agrees with the paged
                // rows.
                return WorkOrderServerActionManager.getInstance().getOpenUnHoldWorkOrderItemListResultsCount(this.getWONumber(), "", "", this.isShowAllIssued());
            }

            @Override
            public String getHeaderTitle() {
                // Header is a leading space followed by the message with the WO number inserted.
                return " " + WareHouseUtil.getString("ShippingHomeSearchWOIssuePane.HeaderTitle", this.getWONumber());
            }

        };
        return ui;
    }
}
