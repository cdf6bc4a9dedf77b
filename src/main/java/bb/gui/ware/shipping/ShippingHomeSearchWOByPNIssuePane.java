/*
 * Offers a two-row home-page search for work order issue items by part number. The rows are a part
 * text field and a "show all issued" check box. getSearchResultUI returns an anonymous
 * WorkOrderIssueListUI that reads both rows through getValue on each call. It passes them to
 * WorkOrderServerActionManager for the page query and the count. The part number goes in the
 * second argument, and empty strings fill the first and third.
 */
package bb.gui.ware.shipping;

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
 * Homepage search for work order issues by part number
 */
public class ShippingHomeSearchWOByPNIssuePane extends HomePageMultiRowSearchPane {

    /**
     * Constructor
     */
    public ShippingHomeSearchWOByPNIssuePane() {
        // The label array and component array line up by index: index 0 is the part text field and
        // index 1 is the check box, which is the order the getValue calls below rely on.
        super(new String[]{
                    WareHouseUtil.getString("SalseOrderHomePageAllShipDateSearchPane.Part"),
                    WorkOrderUtil.getString("ShippingHomeSearchWOIssuePane.ShowAllIssued")},
                new JComponent[]{
                    new JTextField(),
                    new JCheckBox()},
                WorkOrderUtil.getString("WorkOrderHomePageByPNSearchPane.2SearchByPN"));
        
        ((JCheckBox) this.getInputComponent(1)).setOpaque(false);      
    }

    /**
     * Get the search result ui
     * @throws bb.gui.ServerActionException
     */
    @Override
    public ClientUI getSearchResultUI()
            throws ServerActionException {

        WorkOrderIssueListUI ui = new WorkOrderIssueListUI() {

            // Reads index 0, the part text field, and casts it to String.
            public String getPNumber() {
                return (String) getValue(0);
            }

            // Reads index 1, the check box, and unboxes it to a boolean.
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
                 // Argument order matters: the empty first and third strings leave those filters
                 // blank, and the part number sits in the second slot.
                 return WorkOrderServerActionManager.getInstance().findOpenUnHoldWorkOrderItemListResults("",this.getPNumber(), "" , this.isShowAllIssued(), firstResultIndex, maxResultCount);
            }

            public int getTotalCount() throws ServerActionException {
                // Uses the same three strings and flag as queryFromServer so the total matches the
                // rows that are paged in.
                return WorkOrderServerActionManager.getInstance().getOpenUnHoldWorkOrderItemListResultsCount("",this.getPNumber(),"" , this.isShowAllIssued());
            }

            @Override
            public String getHeaderTitle() {
                // The title is prefixed with a single space and has the part number inserted into
                // the message.
                return  " "+WareHouseUtil.getString("ShippingHomeSearchWOByPNIssuePane.HeaderTitle", this.getPNumber());
            }
           
        };
        return ui;
    }
}
