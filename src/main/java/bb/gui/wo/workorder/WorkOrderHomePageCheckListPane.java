/*
 * Opens a paged list of all work-order check-list results and takes no user input. The anonymous
 * WorkOrderCheckListUI gets its total from getAllWorkOrderCheckListResultsCount and each page from
 * findAllWorkOrderCheckListResults, using the first index and length the list asks for.
 */
package bb.gui.wo.workorder;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

public class WorkOrderHomePageCheckListPane extends HomePageBaseSearchPane {
    public WorkOrderHomePageCheckListPane() {
        super(WorkOrderUtil.getString("WorkOrderHomePageCheckListPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        WorkOrderCheckListUI ui = new WorkOrderCheckListUI() {
            // Neither server call takes a filter, so the total and the pages cover the same full
            // set.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().findAllWorkOrderCheckListResults(firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getAllWorkOrderCheckListResultsCount();
            }
        };
        ui.setTitle(WorkOrderUtil.getString("WorkOrderHomePageCheckListPane.Title"));
        ui.setHeaderTitle(WorkOrderUtil.getString("WorkOrderHomePageCheckListPane.HeaderTitle"));
        return ui;
    }
}
