package bb.gui.hr;

import bb.gui.base.AddActionPane;
import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.swing.homepage.HomePageGroupPane;

/**
 * Home page of employee cards, laid out like TemporaryHomePage: the add, lookup, last name,
 * training and education searches in the first group, the status search in the second.
 */
public class EmployeeHomePage
    extends BaseHomePage
{
    public EmployeeHomePage()
    {
      super(2);
      HomePageGroupPane group = this.getTabPane(0).getGroupPane(0);

      group.addSearchPane(new HomePageAddPane()
      {
        public AddActionPane getAddActionPane()
        {
          return new EmployeeAddPane();
        }

        public String getAddUiTitle()
        {
          return HumanResourceUtil.getString(
              "EmployeeActionManager.AddanEmployeeCard");
        }
      });
      //雇员档案
      group.addSearchPane(null,
                          HumanResourceUtil.getString(
              "EmployeeHomePage.EmployeeIDCard"));
      group.addSearchPane(new EmployeeHomePageLookupSearchPane());
      // 按姓查询
      group.addSearchPane(new EmployeeHomePageByLastNameSearchPane());
      group.addSearchPane(null,
                          HumanResourceUtil.getString(
              "EmployeeHomePage.EmployeeTraining"));
      group.addSearchPane(new EmployeeHomePageTrainingSearchPane());
      group.addSearchPane(new EmployeeHomePageEducationSearchPane());

      // The second group holds the status search.
      group = this.getTabPane(0).getGroupPane(1);
      group.addSearchPane(null,
                          HumanResourceUtil.getString(
              "EmployeeHomePage.EmployeeIDCard"));
      group.addSearchPane(new EmployeeHomePageByStatusSearchPane());
      setTitle(HumanResourceUtil.getString(
          "EmployeeHomePage.Title"));
    }
}
