/*
 * A home-page search with two picker rows, one for a group and one for an employee, that opens a
 * paged list of the group members matching both. The picker texts are read once, when the search
 * runs, and are captured by an anonymous list view. Paging and the total count therefore reuse
 * those values, and later edits to the pickers do not change a list that is already open.
 */
package bb.gui.eng.multicom.organization;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.EngGroupPickerPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

public class PartOrganizationHomePageUserSearchPane extends HomePageDoubleRowSearchPane
{
    public PartOrganizationHomePageUserSearchPane()
    {
        super(EngineeringUtil.getString("PartOrganizationHomePageUserSearchPane.EngGroup"), EngineeringUtil.getString("PartOrganizationHomePageUserSearchPane.Employee"), new EngGroupPickerPane(), new EmployeePickerPane(), EngineeringUtil.getString("PartOrganizationHomePageUserSearchPane.SearchEngGroupUser"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        // The group text is trimmed, but the employee text is passed on untrimmed.
        final String engGroup = ((EngGroupPickerPane) (this.getComponentOne())).getText().trim();
        final String employee = ((EmployeePickerPane) (this.getComponentTwo())).getText().toString();
        PartOrganizationUserListUI ui = new PartOrganizationUserListUI()
        {
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
            {
                // Both criteria go to the server exactly as captured, including empty strings.
                return EngServerActionManager.getInstance().findEngGroupUserByEmployeeId(engGroup, employee, firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException
            {
                // This must use the same two criteria as queryFromServer so that the page count
                // matches the rows returned.
                return EngServerActionManager.getInstance().getEngGroupUserCountByEmpoyeeId(engGroup, employee);
            }
        };
        // The tab title and the header use the same resource key.
        ui.setTitle(EngineeringUtil.getString("PartHomePage.EngGroupUser"));
        ui.setHeaderTitle(EngineeringUtil.getString("PartHomePage.EngGroupUser"));
        return ui;
    }
}
