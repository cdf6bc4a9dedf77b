/*
 * Home-page pane whose result opens the company update screen, filled with company settings
 * fetched from the server at the time it is opened.
 */
package bb.gui.company;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class CompanySettingSetupPane extends HomePageBaseSearchPane {

    public CompanySettingSetupPane() {
        super(CompanySettingsUtil.getString("CompanySettingSetupPane.Super")); //NOI18N
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // A ServerActionException from the fetch is not caught here; it propagates to the caller.
        return CompanyUI.createUpdateUI(this, 
                CompanySettingServerActionManager.getInstance().getCompanySettings());
    }

}
