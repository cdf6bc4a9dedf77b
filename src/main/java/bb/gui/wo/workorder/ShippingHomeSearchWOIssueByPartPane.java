/*
 * Provides a shipping home-page search for work order issues by part. It has three inputs: a part
 * number browser, a part type combo, and a show-all-issued checkbox. getSearchResultUI returns an
 * anonymous list window that reads these inputs at query time through getValue(0), getValue(1) and
 * getValue(2). Each query goes to the server's open, unheld work order item search. The first
 * argument is always an empty string.
 */
package bb.gui.wo.workorder;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.shipping.WorkOrderIssueListUI;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class ShippingHomeSearchWOIssueByPartPane extends HomePageMultiRowSearchPane {

    public ShippingHomeSearchWOIssueByPartPane() {
        // The label array and the component array are parallel, and the order matters: index 0 is
        // part number, 1 is part type, and 2 is the checkbox.
        super(new String[] { WorkOrderUtil.getString("WorkOrderHomePageByPNSearchPane.PN"),
                WorkOrderUtil.getString("WorkOrderHomePageByPNSearchPane.Type"),
                WorkOrderUtil.getString("ShippingHomeSearchWOIssuePane.ShowAllIssued") }, new JComponent[] {
                new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new JCheckBox() }, WorkOrderUtil
                .getString("WorkOrderHomePageByPNSearchPane.2SearchByPN"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        WorkOrderIssueListUI ui = new WorkOrderIssueListUI() {

            public String getPNumber() {
                return (String) getValue(0);
            }

            public String getPAType() {
                return (String) getValue(1);
            }

            public boolean isShowAllIssued() {
                // Casts the checkbox value to Boolean and unboxes it.
                return (Boolean) getValue(2);
            }

            // A quick search treats the typed text as the part number, with no part type filter,
            // while still honoring the show-all checkbox.
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
                    throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().findOpenUnHoldWorkOrderItemListResults("",
                        searchText, "", isShowAllIssued(), firstIndex, length);
            }

            // Uses the same filter arguments as getDataOnQuickSearch so the page count matches the
            // rows fetched.
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getOpenUnHoldWorkOrderItemListResultsCount("",
                        searchText, "", isShowAllIssued());
            }

            // A normal search pages through rows starting at firstIndex, fetching at most length
            // rows, filtered by the part number and part type from the search pane.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().findOpenUnHoldWorkOrderItemListResults("",
                        getPNumber(), getPAType(), isShowAllIssued(), firstIndex, length);
            }

            // Uses the same filters as queryFromServer so paging totals agree with the fetched
            // rows.
            public int getTotalCount() throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getOpenUnHoldWorkOrderItemListResultsCount("",
                        getPNumber(), getPAType(), isShowAllIssued());
            }

            public String getHeaderTitle() {
                return " "
                        + WorkOrderUtil.getString("WorkOrderHomePageByPNSearchPane.HeaderTitle", new String[] {
                                getPNumber(), getPAType() });
            }
        };

        return ui;
    }

}
