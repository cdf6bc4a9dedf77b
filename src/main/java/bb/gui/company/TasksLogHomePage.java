/*
 * A home-page search pane for the task log with three inputs: a from date, a to date and a
 * task-name combo box. Running the search opens the task log list window.
 */
package bb.gui.company;

import bb.common.BB2TimeFactory;
import bb.common.BB2Util;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JComponent;

public class TasksLogHomePage extends HomePageMultiRowSearchPane
{
    public TasksLogHomePage()
    {
        // The label array and the component array are matched by position, so their orders must
        // stay aligned.
        super(
          new String[]
          { GeneralUtil.getString("General.FromDateSemicolon"), GeneralUtil.getString("General.ToDateSemicolon"),
            CompanySettingsUtil.getString("TasksLogHomePage.TaskName")
          },
          new JComponent[]
          { new JDatePicker(BB2Util.getDateAfter(BB2TimeFactory.getBB2Time(), -1, 2)),
            new JDatePicker(), new SchedulerTaskComboBox()
          },
          CompanySettingsUtil.getString("TasksLogHomePage.SearchTaskLogByDate"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        return new TaskLogListUI();
    }
}
