/*
 * Builds the home-page search pane that lists open incidents, with its button label taken from the
 * customer service resource bundle. getSearchResultUI returns an IncidentListUI whose rows and
 * total count both come from CSServerActionManager's open-incident calls, then sets its window
 * title and header title.
 */
package bb.gui.cs.incident;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class IncidentHomePageOpenSearchPane extends HomePageBaseSearchPane {
    public IncidentHomePageOpenSearchPane() {
        super(CustomerServiceUtil.getString("IncidentHomePageOpenSearchPane.SearchButton"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
            // The anonymous subclass supplies the two server lookups: queryFromServer fetches one
            // window of open incidents that starts at firstIndex and holds at most maxLength
            // entries, and getTotalCount reports how many open incidents exist in all.
            IncidentListUI ui = new IncidentListUI() {
                public Collection queryFromServer(int firstIndex,
                        int maxLength) throws ServerActionException {
                    return CSServerActionManager.getInstance().
                            findOpenIncidents(firstIndex, maxLength);
                }

                public int getTotalCount() throws ServerActionException {
                    return CSServerActionManager.getInstance().getOpenIncidentCount();
                }
            };
        ui.setTitle(CustomerServiceUtil.getString(
                "IncidentHomePageOpenSearchPane.Title"));
        ui.setHeaderTitle(CustomerServiceUtil.getString(
                "IncidentHomePageOpenSearchPane.HeaderTitle"));
        return ui;
    }
}
