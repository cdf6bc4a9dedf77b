/*
 * Builds the on-loan home page as two tabs. The first tab's group holds the add button, a
 * captioned entry, then the check list, lookup and the part-number, customer-id, open and due
 * searches. The second tab, captioned "Control", holds the review-add button and the search over
 * all approvals. The page title is set last.
 */
package bb.gui.ware.loan;

import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.WareHouseUtil;

public class OnLoanHomePage extends BaseHomePage{
  public OnLoanHomePage() {
    super(1);
    HomePageTabPane tabPane=getTabPane(0);
    HomePageGroupPane group = tabPane.getGroupPane(0);
    group.addSearchPane(new OnLoanHomePageAddOnLoanPane());
    group.addSearchPane(null, WareHouseUtil.getString(
        "OnLoanHomePage.OnLoan"));
    group.addSearchPane(new OnLoanHomePageCheckListPane());
    group.addSearchPane(new OnLoanHomePageLookupPane());
    group.addSearchPane(new OnLoanHomePageSearchPane());
    group.addSearchPane(new OnLoanHomePageByPNSearchPane());
    group.addSearchPane(new OnLoanHomePageByCustomerIDSearchPane());
    group.addSearchPane(new OnLoanHomePageOpenSearchPane());
    group.addSearchPane(new OnLoanHomePageDueSearchPane());
    HomePageTabPane addTabPane = new HomePageTabPane(1,1);
    group = addTabPane.getGroupPane(0);
    group.addSearchPane(new OnLoanHomePageAddOnLoanReviewPane());
    group.addSearchPane(new OnLoanHomePageSearchAllOnLoanApprovals());
    addTabPane(addTabPane,WareHouseUtil.getString(
        "OnLoanHomePage.Control"));
    setTitle(WareHouseUtil.getString(
        "OnLoanHomePage.WarehouseOnLoanBox"));
  }
}
