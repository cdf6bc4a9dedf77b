/*
 * A home-page entry that opens the add pane for a new group member. The dialog title and the
 * button text use the same resource key, and the button text is wrapped in HTML to show it in
 * blue.
 */
package bb.gui.eng.multicom.organization;

import bb.gui.base.AddActionPane;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class PartOrganizationHomePageAddUserPane extends HomePageAddPane
{
    public AddActionPane getAddActionPane()
    {
        return new AddPartOrganizationUserPane();
    }

    public String getAddUiTitle()
    {
        return EngineeringUtil.getString("PartOrganizationHomePageAddUserPane.AddEngGroupUser");
    }

    public String getButtonText()
    {
        return "<html><font color=blue>" + EngineeringUtil.getString("PartOrganizationHomePageAddUserPane.AddEngGroupUser") + "</font></html>";
    }

}
