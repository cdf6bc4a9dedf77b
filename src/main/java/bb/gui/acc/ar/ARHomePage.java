/*
 * Builds the accounts receivable home page: a first tab with two columns of add and search panes,
 * then Reports, Print and Audit tabs. Each tab is filled with search panes. Panes appear in the
 * order they are added to their group. Calls that pass null with a localized string add a text
 * entry ahead of a block of related panes.
 */
package bb.gui.acc.ar;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BaseHomePage;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

public class ARHomePage extends BaseHomePage {

    public ARHomePage() {
        super(2);
        // first column
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);

        group.addSearchPane(new ARHomePageAddARPane());
        group.addSearchPane(new ARHomePageAddARWithShipperItemsPane()); // AR
        // under
        // Shipper
        // Items
        group.addSearchPane(new ARHomePageAddARWithSOItemsPane());

        // The unbilled-shipper add pane appears only when CompanySettingsUtil.isUnbilled() is true
        // at construction; the page does not check it again later.
        if (CompanySettingsUtil.isUnbilled()) {
            group.addSearchPane(new ARHomePageAddUnbilledWithShipperItemsPane());
        }

        group
                .addSearchPane(
                        null,
                        AccountingUtil
                                .getString("ARHomePage.AccountingARLeftGroup"));
        // Lookup searches for existing invoices follow the left-group caption.
        group.addSearchPane(new ARHomePageLookupSearchPane());
        group.addSearchPane(new ARHomePageByInvoiceSearchPane());
        group.addSearchPane(new ARHomePageSearchInvoiceByIDPane());
        group.addSearchPane(new ARHomePageByDateSearchPane());

        // second column
        group = getTabPane(0).getGroupPane(1);
        // The second column is split into Sales Tax, Statement and Make Invoice blocks, each led
        // by its caption; the AR/AP, locked-customer and over-credit-limit panes follow the Make
        // Invoice block without a caption of their own.
        group.addSearchPane(null, AccountingUtil
                .getString("ARHomePage.SalesTax"));
        group.addSearchPane(new ARHomePageSearchSalesTaxByShippedDate());

        group.addSearchPane(null, AccountingUtil
                .getString("ARHomePage.Statement"));
        group.addSearchPane(new ARHomePageLookupStatementPane());
        group.addSearchPane(new ARHomePageAllStatementsSearchPane());
        group.addSearchPane(new ARHomePageLookupStatementByBillToPane());

        group.addSearchPane(null, AccountingUtil
                .getString("ARHomePage.MakeInvoice"));
        group.addSearchPane(new ARHomePageShipperSearchPane());

        group
                .addSearchPane(new ARHomePageSearchARAPbyTrackingOrVendorInvoicePane());
        group.addSearchPane(new ARHomePageSearchLockedCustomer());
        group.addSearchPane(new ARHomePageSearchOverCreditLimitCustomer());

        // The Reports tab has two groups; group already points at group 0 when the tab is added,
        // and group 1 is filled after it.
        HomePageTabPane homePageTabPane = new HomePageTabPane(1, 2);
        group = homePageTabPane.getGroupPane(0);

        // home page for reports
        addTabPane(homePageTabPane, AccountingUtil
                .getString("ARHomePage.Reports"));
        group.addSearchPane(new ARHomePageAllSearchPane());

        group.addSearchPane(new ARHomePageOpenSearchByVendorIdPane());
        group.addSearchPane(new ARHomePageDueByVendorSearchPane());
        group.addSearchPane(new ARHomePageAgingSearchPane());
        group.addSearchPane(new ARHomePageSalesMarginSearchPane());
        group.addSearchPane(new ARHomePageMonthReportByCustomerID());
        group = homePageTabPane.getGroupPane(1);
        group.addSearchPane(new ARHomePageZipCodeTaxSearchPane());
        group.addSearchPane(new ARHomePageARItemByPartAndDateSearchPane());

        // The Print and Audit tabs each use a single group.
        HomePageTabPane printTabPane = new HomePageTabPane(1, 1);
        group = printTabPane.getGroupPane(0);
        addTabPane(printTabPane, AccountingUtil
                .getString("ARHomePage.Print"));
        group.addSearchPane(new ARHomePagePrintMyPOListSearchPane());
        group.addSearchPane(new ARHomePagePrintARByIDSearchPane());
        setTitle(AccountingUtil.getString("ARHomePage.Title"));

        HomePageTabPane auditTabPane = new HomePageTabPane(1, 1);
        group = auditTabPane.getGroupPane(0);
        addTabPane(auditTabPane, AccountingUtil
                .getString("ARHomePage.Audit"));
        group.addSearchPane(new ARHomePageAuditSearchPane());
        group.addSearchPane(new ARHomePageAuditTrackingNumberSearchPane());

    }

}
