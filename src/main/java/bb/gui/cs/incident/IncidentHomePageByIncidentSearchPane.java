/*
 * Finds incidents by CSI number typed into a text field and returns a paged list of the matches.
 */
package bb.gui.cs.incident;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * Home page data search pane  <BR>
 *
 */
public class IncidentHomePageByIncidentSearchPane extends HomePageSingleTextFieldSearchPane {

    public IncidentHomePageByIncidentSearchPane() {
        super(CustomerServiceUtil.getString("IncidentHomePageByIncidentSearchPane.SearchButton"), true);
        // The field starts with the search prefix that ClientUtil builds from "CSI" and the year,
        // for the user to complete.
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("CSI"));
    }

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        IncidentListUI ui
                = new IncidentListUI() {
            {
                // Seeds the list's search field with the input. The list has no quick-search
                // overrides, so both paging and count use the captured input.
                super.getOperationPane().setSearchText(input);
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return CSServerActionManager.getInstance().findIncidentsByCsiNumber(input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return CSServerActionManager.getInstance().getIncidentCountByCsiNumber(input);
            }
        };
        ui.setTitle(CustomerServiceUtil.getString("IncidentHomePageByIncidentSearchPane.Title",
                input));
        ui.setHeaderTitle(CustomerServiceUtil.getString("IncidentHomePageByIncidentSearchPane.HeaderTitle",
                input));
        return ui;
    }
}
