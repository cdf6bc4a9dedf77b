/*
 * A search pane with no input to read; its button opens a paged list of all incidents.
 */
package bb.gui.cs.incident;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * Home page search pane listing all incidents  <BR>
 *
 */
public class IncidentHomePageAllSearchPane extends HomePageBaseSearchPane {

    public IncidentHomePageAllSearchPane() {
        super(CustomerServiceUtil.getString("IncidentHomePageAllSearchPane.SearchButton"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The anonymous list fetches each page with findAllIncidents from the given first index
        // and length, and getTotalCount supplies the overall count for paging. The title and
        // header are fixed localized strings.
        IncidentListUI ui
                = new IncidentListUI() {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return CSServerActionManager.getInstance().findAllIncidents(firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return CSServerActionManager.getInstance().getAllIncidentsCount();
            }
        };
        ui.setTitle(CustomerServiceUtil.getString("IncidentHomePageAllSearchPane.Title"));
        ui.setHeaderTitle(CustomerServiceUtil.getString("IncidentHomePageAllSearchPane.HeaderTitle"));
        return ui;
    }
}
