/*
 * Opens a paged list of tools that have a drawing, without user input; the count and page queries
 * take only the paging window.
 */
package bb.gui.man.toolroom;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class ToolHomePageWithDrawingSearchPane extends HomePageBaseSearchPane {

    public ToolHomePageWithDrawingSearchPane() {
        super(ManufacturingUtil.getString("ToolHomePageWithDrawingSearchPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        ToolListUI ui = new ToolListUI() {
            {
                // Removes the quick-search box after the ToolListUI constructor has run. The
                // inherited quick-search queries match any tool by number and would drop this
                // pane's drawing filter.
                getOperationPane().deleteQuickSearchPane();
            }
            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getToolsWithDrawingCount();
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // This query must select the same rows as the count above, so the page total and
                // the rows agree.
                return ManServerActionManager.getInstance().findToolsWithDrawing(firstIndex, length);
            }
        };
        ui.setTitle(ManufacturingUtil.getString("ToolHomePageWithDrawingSearchPane.Title"));
        ui.setHeaderTitle(ManufacturingUtil.getString("ToolHomePageWithDrawingSearchPane.HeaderTitle"));
        return ui;
    }

}
