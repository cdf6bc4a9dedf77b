/*
 * Opens a paged list of due work-order items and takes no user input. The anonymous
 * WorkOrderItemListUI gets its total from getDueWorkOrderItemListResultsCount and each page from
 * findDueWorkOrderItemListResults, with the index and length the list supplies.
 */
package bb.gui.wo.workorder;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

public class WorkOrderHomePageDueSearchPane extends HomePageBaseSearchPane {
    public WorkOrderHomePageDueSearchPane() {
        super(WorkOrderUtil.getString("WorkOrderHomePageDueSearchPane.PastDueWO"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        WorkOrderItemListUI ui = new WorkOrderItemListUI() {
            public int getTotalCount() throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getDueWorkOrderItemListResultsCount();
            }

            // The count and the page query take no arguments other than the paging values, so they
            // describe the same set of rows.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().findDueWorkOrderItemListResults(firstIndex, length);
            }
        };
        ui.setTitle(WorkOrderUtil.getString("WorkOrderHomePageDueSearchPane.Title"));
        ui.setHeaderTitle(WorkOrderUtil.getString("WorkOrderHomePageDueSearchPane.HeaderTitle"));
        return ui;
    }
}
