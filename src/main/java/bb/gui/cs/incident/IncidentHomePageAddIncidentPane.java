/*
 * Supplies the home page's add-incident entry: an IncidentAddPane as the form, a localized dialog
 * title, and a button label wrapped in HTML.
 */
package bb.gui.cs.incident;

import bb.gui.base.AddActionPane;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.swing.homepage.HomePageAddPane;

/**
 * Home page add data add pane  <BR>
 */
public class IncidentHomePageAddIncidentPane extends HomePageAddPane {

    /**
     * @return AddActionPane
     */
    public AddActionPane getAddActionPane() {
        return new IncidentAddPane();
    }

    /**
     * @return String
     */
    public String getAddUiTitle() {
        return CustomerServiceUtil.getString("IncidentHomePage.2AddIncident");
    }


    public String getButtonText() {
        // The font tag colors the label blue; its text key differs from the one used for the
        // dialog title.
        return "<html><font color=blue>" + CustomerServiceUtil.getString("IncidentHomePage.2AddIncidentcolor") + "</font></html>";
    }
}
