/*
 * Home-page search pane that lists every part, one page at a time. getSearchResultUI returns a
 * PartListUI that fetches each page with findAllParts, using the requested start row and row
 * count, and takes its total from getAllPartsCount. The two server calls must cover the same set
 * of parts, or the pager's page count will not match the rows it fetches.
 */
package bb.gui.eng.part;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

class PartHomePageSearchAllPane extends HomePageBaseSearchPane {

    PartHomePageSearchAllPane() {
        super(EngineeringUtil.getString("PartHomePageAllSearchPane.SearchButton"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        PartListUI ui = new PartListUI() {
            public Collection queryFromServer(int startRow, int pageRowCount) throws ServerActionException {
                return EngServerActionManager.getInstance().findAllParts(startRow, pageRowCount);
            }

            public int getTotalCount() throws ServerActionException {
                return EngServerActionManager.getInstance().getAllPartsCount();
            }
        };
        ui.setTitle(EngineeringUtil.getString("PartHomePageAllSearchPane.ResultUI.Title"));
        ui.setHeaderTitle(EngineeringUtil.getString("PartHomePageAllSearchPane.ResultUI.HeaderTitle"));
        return ui;
    }

}
