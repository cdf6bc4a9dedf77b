/*
 * Opens a paged list of tools that have a WI, without user input. The count and page queries take
 * only the paging window. The quick-search box is removed, and the quick-search overrides ignore
 * the typed text and repeat the same WI queries.
 */
package bb.gui.man.toolroom;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * 查找有WI
 * <p/>
 */
public class ToolHomePageWithWISearchPane extends HomePageBaseSearchPane {

    public ToolHomePageWithWISearchPane() {
        super(ManufacturingUtil.getString("ToolHomePageWithWISearchPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        ToolListUI ui = new ToolListUI() {
            {
                // The instance initializer runs after the ToolListUI constructor and removes the
                // quick-search box from the operation pane.
                getOperationPane().deleteQuickSearchPane();
            }
            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getToolsWithWICount();
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findToolsWithWI(firstIndex, length);
            }

            // searchText is not used. A quick search returns the same rows as queryFromServer, and
            // the count override below returns the matching total.
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findToolsWithWI(firstIndex, length);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return ManServerActionManager.getInstance().getToolsWithWICount();
            }
        };

        // The title and the header use separate keys.
        ui.setTitle(ManufacturingUtil.getString("ToolHomePageWithWISearchPane.Title"));
        ui.setHeaderTitle(ManufacturingUtil.getString("ToolHomePageWithWISearchPane.HeaderTitle"));
        return ui;
    }

}
