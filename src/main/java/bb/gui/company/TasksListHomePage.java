/*
 * A home-page search pane that opens the full task list window when a search runs.
 */
package bb.gui.company;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class TasksListHomePage extends HomePageBaseSearchPane
{
    public TasksListHomePage()
    {
        super(CompanySettingsUtil.getString("TaskHomePageSearchPane.TasksAllList"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        return new TaskAllListUI();
    }
}
