/*
 * Supplies every company unit to the company unit list screen. The window and header titles come
 * from one localized key, and both the page of rows and the total row count are fetched from the
 * company-setting server manager.
 */
package bb.gui.company.unit;

import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.Collection;

@SuppressWarnings("serial")
public class AllCompanyUnitListUI extends CompanyUnitListUI{
    public AllCompanyUnitListUI(){
        setTitle(CompanySettingsUtil.getString("HomepageCompanyUnitSearchAllPane.AllCompanyUnit"));
        setHeaderTitle(CompanySettingsUtil.getString("HomepageCompanyUnitSearchAllPane.AllCompanyUnit"));
    }

    public Collection queryFromServer(int fromRow,int pageSize) throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findAllCompanyUnit(fromRow,pageSize);
    }


    public int getTotalCount() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().getAllCompanyUnitCount();
    }

}
