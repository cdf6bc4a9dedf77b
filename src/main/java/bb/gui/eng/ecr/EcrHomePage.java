/*
 * Builds the ECR home page with three tabs. The first holds the add-ECR button and a group of
 * lookup and search panes, a Reports tab holds the due and open search panes, and a Control tab
 * holds the add-approval button and a pane listing all approvals.
 */
package bb.gui.eng.ecr;

import bb.gui.base.BaseHomePage;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

import javax.swing.JPanel;

public class EcrHomePage extends BaseHomePage
{

  public EcrHomePage()
  {
    super(1);
    HomePageGroupPane group = this.getTabPane(0).getGroupPane(0);
    group.addSearchPane(new EcrHomePageAddEcrPane());

    // A null pane with a heading is added ahead of the group's search panes, the same pattern used
    // in each tab below.
    group.addSearchPane(null,
                        EngineeringUtil.getString("EcrHomePage.EcrGroup"));
    // The lookup pane and the by-ECR search pane are placed together in one MulHomePage and added
    // to the group as one entry.
    MulHomePage lookUpAndSearchPane = new MulHomePage();
    JPanel pane = new EcrHomePageLookupSearchPane();
    lookUpAndSearchPane.add(pane);
    pane = new EcrHomePageByEcrSearchPane();
    lookUpAndSearchPane.add(pane);
    group.addSearchPane(lookUpAndSearchPane);
    pane = new EcrHomePageByPNSearchPane();
    group.addSearchPane(pane);


    //Reports tab
    HomePageTabPane reportTabPane = new HomePageTabPane(1, 1);
    group = reportTabPane.getGroupPane(0);
    group.addSearchPane(null,
                        EngineeringUtil.getString("EcrHomePage.ReportsGroup"));
    pane = new EcrHomePageDueSearchPane();
    group.addSearchPane(pane);
    pane = new EcrHomePageOpenSearchPane();
    group.addSearchPane(pane);
    this.addTabPane(reportTabPane, EngineeringUtil.getString("EcrHomePage.Reports"));


    //ECRControl
    HomePageTabPane controlTabPane = new HomePageTabPane(1, 1);
    group = controlTabPane.getGroupPane(0);
    group.addSearchPane(null,
                        EngineeringUtil.getString("EcrHomePage.ECRApproval"));
    group.addSearchPane(new ECRHomePageAddECRAprrovePane());
    group.addSearchPane(new ECRApprovalHomePageAllSearchPane());
    this.addTabPane(controlTabPane, EngineeringUtil.getString("EcrHomePage.Control"));
    // The window title is set after all tabs have been added.
    setTitle(EngineeringUtil.getString("EcrHomePage.Title"));
  }

}
