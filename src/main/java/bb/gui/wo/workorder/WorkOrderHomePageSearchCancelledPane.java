/*
 * Shows a titled pane with no inputs. Its result is a paged list of work order items whose only
 * filter is the status CANCELLED. Every other filter is passed as null and the trailing flag as
 * false. The count and list calls use the same arguments, so the totals line up with the pages.
 */
package bb.gui.wo.workorder;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

public class WorkOrderHomePageSearchCancelledPane extends HomePageBaseSearchPane {

    public WorkOrderHomePageSearchCancelledPane() {
        super(WorkOrderUtil.getString("WorkOrderHomePage.2SearchCancelledWO"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        WorkOrderItemListUI ui = new WorkOrderItemListUI(false) {

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // The only non-null filter is the seventh argument, a one-element status array.
                // The count call below must carry the same arguments.
                return WorkOrderServerActionManager.getInstance().findWorkOrderItemListResultsByDate(null, null, null, null, null, null, new String[]{"CANCELLED"}, null, null, null, null, null, null, false, firstIndex, maxLength);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getWorkOrderItemListResultsCountByDate(null, null, null, null, null, null, new String[]{"CANCELLED"}, null, null, null, null, null, null, false);
            }

            // The header uses its own resource key, separate from the pane title key used in the
            // constructor.
            public String getHeaderTitle() {
                return WorkOrderUtil.getString("WorkOrderHomePageSearchCancelledPane.title");
            }
        };
        return ui;
    }
}
