/*
 * Opens a paged list of tools that are on hold, without user input; the count and page queries
 * take only the paging window.
 */
package bb.gui.man.toolroom;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class ToolHomePageOnHoldSearchPane extends HomePageBaseSearchPane {

    public ToolHomePageOnHoldSearchPane() {
        super(ManufacturingUtil.getString("ToolHomePageOnHoldSearchPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        ToolListUI ui = new ToolListUI() {
            {
                // The instance initializer runs after the ToolListUI constructor and removes the
                // quick-search box. The inherited quick-search queries match tools by number
                // without the on-hold filter.
                getOperationPane().deleteQuickSearchPane();
            }
            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getToolsCountByOnHold();
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // This query must select the same rows as the count above, so the total and the
                // pages agree.
                return ManServerActionManager.getInstance().findToolsOnHold(firstIndex, length);
            }

        };
        ui.setTitle(ManufacturingUtil.getString("ToolHomePageOnHoldSearchPane.Title"));
        ui.setHeaderTitle(ManufacturingUtil.getString("ToolHomePageOnHoldSearchPane.HeaderTitle"));
        return ui;
    }

}
