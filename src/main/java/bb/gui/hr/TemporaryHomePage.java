/*
 * Builds the temporary employee home page by filling group panes 0 and 1 of the first tab. The
 * panes hold a quick-add entry and search panes grouped under localized headings. The one pane
 * variable is reused for each new search pane, since each is handed to the group right after it is
 * built.
 */
package bb.gui.hr;

import bb.gui.base.BaseHomePage;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class TemporaryHomePage
    extends BaseHomePage
{
    public TemporaryHomePage()
    {
      super(2);
      HomePageGroupPane group = this.getTabPane(0).getGroupPane(0);

      group.addSearchPane(new TemporaryHomePageAddTemporaryPane());
      //暂假雇员查询
      group.addSearchPane(null,
                          HumanResourceUtil.getString(
              "TemporaryHomePage.TemporaryIDCard"));
     //雇员档案
      MulHomePage lookUpAndSearchPane = new MulHomePage();
      // The lookup search and the search by employee ID are combined in one MulHomePage entry
      // instead of two separate panes.
      JPanel pane = new TemporaryHomePageLookupSearchPane();
      lookUpAndSearchPane.add(pane);

      pane = new TemporaryHomePageByEmployeeIDSearchPane();
      lookUpAndSearchPane.add(pane);
      group.addSearchPane(lookUpAndSearchPane);
      // 按姓查询
      pane = new TemporaryHomePageByLastNameSearchPane();
      group.addSearchPane(pane);
      group.addSearchPane(null,
                          HumanResourceUtil.getString(
              "EmployeeHomePage.EmployeeTraining"));
      pane = new TemporaryHomePageTrainingSearchPane();
      group.addSearchPane(pane);

      // Switches to the second group pane of the same tab for the department and status searches.
      group = this.getTabPane(0).getGroupPane(1);
      //暂假雇员查询
      group.addSearchPane(null,
                          HumanResourceUtil.getString(
              "TemporaryHomePage.TemporaryIDCard"));
      pane = new TemporaryHomePageByDepartmentSearchPane();

        group.addSearchPane(pane);
        pane = new TemporaryHomePageByStatusSearchPane();
        group.addSearchPane(pane);
        // The page title reuses the EmployeeHomePage.Title key.
        setTitle(HumanResourceUtil.getString(
            "EmployeeHomePage.Title"));
    }
}
