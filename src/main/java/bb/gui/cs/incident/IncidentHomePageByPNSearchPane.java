/*
 * Finds incidents by part number and part type, chosen in two rows, and shows the matches in a
 * paged incident list. The first search filters on both values, while quick searches from the list
 * filter on part number alone.
 */
package bb.gui.cs.incident;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

/**
 * Home page data search pane  <BR>
 *
 */
public class IncidentHomePageByPNSearchPane extends HomePageDoubleRowSearchPane {

    public IncidentHomePageByPNSearchPane() {
        super(CustomerServiceUtil.getString("IncidentHomePageByPNSearchPane.PartNumber"),
                CustomerServiceUtil.getString("IncidentHomePageByPNSearchPane.PartType"),
                new PartNumberBrowsePane(),
                new PartTypeWithAllComboBox(),
                CustomerServiceUtil.getString("IncidentHomePageByPNSearchPane.SearchButton"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The part number is trimmed so spaces around it do not reach the part-like query. The
        // type is the combo box selection converted to a string.
        final String pn = ((PartNumberBrowsePane) getComponentOne()).getText().trim();
        final String pa = ((PartTypeWithAllComboBox) getComponentTwo()).getSelectedItem().toString();
        IncidentListUI ui
                = new IncidentListUI() {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return CSServerActionManager.getInstance().findIncidentsByPartLike(pn, pa, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return CSServerActionManager.getInstance().getIncidentCountByPartLike(pn, pa);
            }

            // Quick searches pass an empty part type to both the count and data queries. Their
            // title describes that case with the literal "All" rather than a localized string.
            public String getQuickSearchTitle(String searchText) {
                return CustomerServiceUtil.getString("IncidentHomePageByPNSearchPane.HeaderTitle", new String[]{searchText, "All"});
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return CSServerActionManager.getInstance().getIncidentCountByPartLike(searchText, "");
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return CSServerActionManager.getInstance().findIncidentsByPartLike(searchText, "", firstIndex, length);
            }
        };

        // The title and header both take the part number first and the type second, the same order
        // the quick-search title uses for the header key.
        ui.setTitle(CustomerServiceUtil.getString("IncidentHomePageByPNSearchPane.Title", new String[]{pn, pa}));
        ui.setHeaderTitle(CustomerServiceUtil.getString("IncidentHomePageByPNSearchPane.HeaderTitle", new String[]{pn, pa}));
        return ui;
    }
}
