/*
 * A home-page search entry, labelled from the resource bundle, that builds a new list of all
 * engineering groups each time it is run; it applies no search criteria.
 */
package bb.gui.eng.multicom.organization;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class PartOrganizationHomePageSearchPane extends HomePageBaseSearchPane
{

    public PartOrganizationHomePageSearchPane()
    {
        super(EngineeringUtil.getString("PartOrganizationHomePageSearchPane.Organization"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        return new PartOrganizationListUI();
    }

}
