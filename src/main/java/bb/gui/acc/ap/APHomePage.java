/*
 * Fills the accounts-payable home page. The first tab gets two groups: add and lookup panes on the
 * left, and ID, statement, receiver and vendor-invoice searches on the right. Tabs are then
 * appended in this order: reports (due, open, aging, zip-code tax and vendor purchase searches),
 * print, sales commission and audit. The commission searches reuse panes from the receivable
 * package.
 */
package bb.gui.acc.ap;

import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARHomePageCommissionSearchPane;
import bb.gui.acc.ar.ARHomePageSalesCodeCommissionSearchPane;
import bb.gui.base.BaseHomePage;
import bb.gui.pur.po.PurchaseOrderHomePageVendorAmountPane;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

/**
 * home page for AP
 */
public class APHomePage extends BaseHomePage {

  public APHomePage() {
    super(2);
    HomePageGroupPane group = getTabPane(0).getGroupPane(0);
    group.addSearchPane(new APHomePageAddAPPane());
    group.addSearchPane(new APHomePageAddAPWithReceiverItemsPane());
    // Called with no pane and only a resource string, between the two add entries and the lookup
    // searches.
    group.addSearchPane(null, AccountingUtil.getString("APHomePage.AccountingAPLeftGroup"));
    group.addSearchPane(new APHomePageLookupSearchPane());
    group.addSearchPane(new APHomePageByAPSearchPane());
    group.addSearchPane(new APHomePageByDateSearchPane());

    //the right pane
    group = getTabPane(0).getGroupPane(1);
    group.addSearchPane(null, AccountingUtil.getString("APHomePage.AccountingAPRightGroup"));
    group.addSearchPane(new APHomepageSearchAPByIDPane());
    group.addSearchPane(new APHomepageLookupStatmentByIDPane());
    group.addSearchPane(null, AccountingUtil.getString("APHomePage.Receiver"));
    group.addSearchPane(new APHomePageSearchReceiverWithoutPayable());
    group.addSearchPane(new APHomePageSearchTempReceiverWithoutPayableRecordPane());
    group.addSearchPane(new APHomeSearchPayablebyVendorInvoice());

    HomePageTabPane reportPane = new HomePageTabPane(1, 2);
    this.addTabPane(reportPane, AccountingUtil.getString("APHomePage.Reports"));

    group = reportPane.getGroupPane(0);
    group.addSearchPane(new APHomePageOpenSearchByVendorIdPane());
    group.addSearchPane(new APHomePageDueSearchPane());
    group.addSearchPane(new APHomePageAgingSearchPane());
    group.addSearchPane(new APHomePageZipCodeTaxSearchPane());

    group = reportPane.getGroupPane(1);
    group.addSearchPane(null, AccountingUtil.getString("APHomePage.VendorPurchases"));
    group.addSearchPane(new PurchaseOrderHomePageVendorAmountPane());

    // The print tab is filled before it is added; the audit tab below is added first and filled
    // afterward.
    HomePageTabPane printPane = new HomePageTabPane(1, 1);

    group = printPane.getGroupPane(0);
    group.addSearchPane(new APHomePagePrintAPByVendorIDSearchPane());

    this.addTabPane(printPane, AccountingUtil.getString("APHomePage.Print"));

    HomePageTabPane salescommissionPane = new HomePageTabPane(1, 1);
    this.addTabPane(salescommissionPane, AccountingUtil.getString("ARHomePage.SearchCommission"));
    group = salescommissionPane.getGroupPane(0);
    group.addSearchPane(new ARHomePageCommissionSearchPane());
    group.addSearchPane(new ARHomePageSalesCodeCommissionSearchPane());

    // Sets the page title between adding tabs; the tabs added before and after are unaffected.
    setTitle(AccountingUtil.getString("APHomePage.Title"));
    
    HomePageTabPane auditPane = new HomePageTabPane(1, 1);
    group = auditPane.getGroupPane(0);
    this.addTabPane(auditPane, AccountingUtil.getString("ARHomePage.Audit"));
	group.addSearchPane(new APHomePageAuditSearchPane());
  }
}
