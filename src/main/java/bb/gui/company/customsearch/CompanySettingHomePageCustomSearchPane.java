/*
 * A home-page search entry whose result view is a CustomSearchPane, built fresh on each request.
 */
package bb.gui.company.customsearch;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class CompanySettingHomePageCustomSearchPane extends HomePageBaseSearchPane {


    public CompanySettingHomePageCustomSearchPane() {
        // The label is passed literally, not looked up through CompanySettingsUtil as the sibling
        // panes do.
        super("2Search");
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        return new CustomSearchPane();
    }
}
