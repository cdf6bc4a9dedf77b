/*
 * Single-button search that opens a paged list of inactive tools. The first view queries with an
 * empty filter, and the quick-search box reruns the same inactive-tool queries with the typed
 * text. For each path, the count method and the data method use the same filter, so the total and
 * the pages describe the same rows.
 */
package bb.gui.man.toolroom;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class ToolHomePageInactiveSearchPane extends HomePageBaseSearchPane {

    public ToolHomePageInactiveSearchPane() {
        super(ManufacturingUtil.getString("ToolHomePageInactiveSearchPane.SearchInactiveTool"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        ToolListUI ui = new ToolListUI() {
            public int getTotalCount() throws ServerActionException {
                // Passes the same empty filter as queryFromServer below, so the total count
                // matches the pages.
                return ManServerActionManager.getInstance().getFindInactiveToolCount("");
            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return ManServerActionManager.getInstance().findInactiveTool("", firstIndex, maxLength);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                // Quick search keeps the inactive filter and adds the typed text, unlike the
                // inherited tool-number quick search.
                return ManServerActionManager.getInstance().findInactiveTool(searchText, firstIndex, length);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return ManServerActionManager.getInstance().getFindInactiveToolCount(searchText);
            }

        };
        // The title and the header share one resource key.
        ui.setTitle(ManufacturingUtil.getString("ToolHomePageInactiveSearchPane.SearchInactiveTool"));
        ui.setHeaderTitle(ManufacturingUtil.getString("ToolHomePageInactiveSearchPane.SearchInactiveTool"));
        return ui;
    }

}
