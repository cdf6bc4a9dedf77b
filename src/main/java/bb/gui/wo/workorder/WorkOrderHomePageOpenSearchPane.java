/*
 * Opens a paged list of open work-order items and takes no user input. The anonymous
 * WorkOrderItemListUI gets its total from getOpenWorkOrderItemListResultsCount and its rows from
 * findOpenWorkOrderItemListResults.
 */
package bb.gui.wo.workorder;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

public class WorkOrderHomePageOpenSearchPane extends HomePageBaseSearchPane {
    public WorkOrderHomePageOpenSearchPane() {
        super(WorkOrderUtil.getString("WorkOrderHomePageOpenSearchPane.OpenWO"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        WorkOrderItemListUI ui = new WorkOrderItemListUI() {
            public int getTotalCount() throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getOpenWorkOrderItemListResultsCount();
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // The page query passes false together with the paging values, while the count
                // call takes no arguments at all.
                return WorkOrderServerActionManager.getInstance().findOpenWorkOrderItemListResults(false, firstIndex, length);
            }
        };
        ui.setTitle(WorkOrderUtil.getString("WorkOrderHomePageOpenSearchPane.Title"));
        ui.setHeaderTitle(WorkOrderUtil.getString("WorkOrderHomePageOpenSearchPane.Header"));
        return ui;
    }
}
