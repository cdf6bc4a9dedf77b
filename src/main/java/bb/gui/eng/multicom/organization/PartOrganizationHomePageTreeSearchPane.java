/*
 * A home-page search entry, labelled from the resource bundle, that opens a new
 * EngGroupTreeTablePane each time it is run and passes that view no criteria.
 */
package bb.gui.eng.multicom.organization;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class PartOrganizationHomePageTreeSearchPane extends HomePageBaseSearchPane
{

    public PartOrganizationHomePageTreeSearchPane()
    {
        super(EngineeringUtil.getString("PartOrganizationHomePageTreeSearchPane.OrganizationTreeStructure"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        return new EngGroupTreeTablePane();
    }
}
