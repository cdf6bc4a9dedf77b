/*
 * Builds the engineering change home page as three tabs. The main tab holds an add button, a
 * combined lookup and number search, and a general search. A reports tab lists open and due
 * changes, and a control tab holds the ECN approval panes. Panes are added to each group in the
 * order shown.
 */
package bb.gui.eng.ecn;

import bb.gui.base.BaseHomePage;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

import javax.swing.JPanel;

public class EcnHomePage extends BaseHomePage {

  public EcnHomePage() {
    super(1);
    
    {
      HomePageGroupPane group = getTabPane(0).getGroupPane(0);
      group.addSearchPane(new EcnHomePageAddEcnPane());
      // Passes no pane, only the localized group title, ahead of the search panes that follow.
      group.addSearchPane(null, EngineeringUtil.getString("EcnHomePage.ECNGroup"));
      // The lookup-by-number and search-by-number panes share one combined slot through
      // MulHomePage.
      MulHomePage lookUpAndSearchPane = new MulHomePage();
      JPanel pane = new EcnHomePageLookupSearchPane();
      lookUpAndSearchPane.add(pane);
      
      pane = new EcnHomePageByECNSearchPane();
      lookUpAndSearchPane.add(pane);
      group.addSearchPane(lookUpAndSearchPane);
      
      pane = new EcnHomePageSearchPane();
      group.addSearchPane(pane);
    }
    
    {
      // The reports and control tabs are built here on their own and then registered with their
      // localized tab titles.
      HomePageTabPane reportTabPane = new HomePageTabPane(1, 1);
      HomePageGroupPane group = reportTabPane.getGroupPane(0);

      group.addSearchPane(null, EngineeringUtil.getString("EcnHomePage.Reports"));
      JPanel pane = new EcnHomePageOpenSearchPane();
      group.addSearchPane(pane);
      pane = new EcnHomePageDueSearchPane();
      group.addSearchPane(pane);
      
      addTabPane(reportTabPane, EngineeringUtil.getString("EcnHomePage.Reports"));
    }
    
    {
      HomePageTabPane controlTabPane = new HomePageTabPane(1, 1);
      HomePageGroupPane group = controlTabPane.getGroupPane(0);

      group.addSearchPane(null, EngineeringUtil.getString("EcnHomePage.ECNApproval"));
      group.addSearchPane(new ECNHomePageAddECNAprrovePane());
      group.addSearchPane(new ECNApprovalHomePageAllSearchPane());
      addTabPane(controlTabPane, EngineeringUtil.getString("EcnHomePage.Control"));
    }
    
    setTitle(EngineeringUtil.getString("EcnHomePage.Title"));
  }
 
}
