/*
 * A home-page entry for creating projects. It hands out a new ProjectAddPane on each call and uses
 * ProjectAddPane's title both for the dialog and for the button text.
 */
package bb.gui.sales.project;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class SalesOrderHomePageAddProjectPane extends HomePageAddPane
{

    public SalesOrderHomePageAddProjectPane()
    {
    }

    public AddActionPane getAddActionPane()
    {
        return new ProjectAddPane();
    }

    public String getAddUiTitle()
    {
        return ProjectAddPane.getTitle();
    }

    public String getButtonText()
    {
        return ProjectAddPane.getTitle();
    }

}
