/*
 * Builds the sales order home page entirely in its constructor by filling tab panes with search,
 * lookup and add panes, grouped into columns. For each HomePageTabPane, the code fetches its group
 * panes by index and fills them in display order. It then registers the tab with addTabPane under
 * a localized title from SalesUtil, AccountingUtil, AddressUtil or PurchasingUtil. A few panes
 * depend on runtime checks. The commission report depends on its own showThisReport flag, and the
 * by-date search depends on the company's changed-approval setting. The monthly report by customer
 * and the monthly sales chart depend on price permission. The page title is set last.
 */
package bb.gui.sales.so;

import bb.app.query.SalesOrderHomePageCommissionReport;
import bb.common.Constant;
import bb.gui.ColorStore;
import bb.gui.IconStore;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.arprepay.ARPrepayHomePageSearchSOWithPrepayWithoutPayable;
import bb.gui.acc.arprepay.ARPrepayHomepageLookupSOWithPrepayWithoutPayable;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.cv.CVAddressHomePageByIDSearchPane;
import bb.gui.addr.cv.CVAddressHomePageByNameSearchPane;
import bb.gui.addr.cv.CVAddressHomePageLookupSearchPane;
import bb.gui.addr.cv.HomePageSgUserSearchPane;
import bb.gui.base.BaseHomePage;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.manage.ManagementHomePageMonthlySalesChartPane;
import bb.gui.manage.ManagementHomePageSalesPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.ontime.SalesOrderHomePageDeliveryRatePane;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.control.SOReviewHomePageAllSearchPane;
import bb.gui.sales.incoterm.IncotermHomePageAllSearchPane;
import bb.gui.sales.project.SalesOrderHomePageAddProjectPane;
import bb.gui.sales.project.SalesOrderHomePageLookupProjectPane;
import bb.gui.sales.project.SalesOrderHomePageSearchProjectByProjectPane;
import bb.gui.sales.quote.QuoteHomePageCRfqLookupPane;
import bb.gui.sales.quote.QuoteHomePageCRfqNeedQuotePane;
import bb.gui.sales.quote.QuoteHomePageCRfqQuotedPane;
import bb.gui.sales.rrma.RrmaHomePageLookupRRMAPane;
import bb.gui.sales.rrma.RrmaHomePageSearchAllPendingRrma;
import bb.gui.sales.rrma.RrmaHomePageSearchNotApprovedRrmaByPk;
import bb.gui.sales.rrma.RrmaHomePageSearchRrmaByDateSearchPane;
import bb.gui.sales.rrma.RrmaHomePageSearchRrmaItemByDateSearchPane;
import bb.gui.sales.salescode.SalesCodeHomePageSearchPane;
import bb.gui.sales.salesman.SalesmanHomePageByLastNameSearchPane;
import bb.gui.sales.salesman.SalesmanHomePageBySalesmanIDSearchPane;
import bb.gui.sales.salesman.SalesmanHomePageLookupSearchPane;
import bb.gui.sales.so.boilerplate.SOBoilerPlateHomePageByBoilerPlateIDSearchPane;
import bb.gui.sales.so.boilerplate.SOBoilerPlateHomePageLookupSearchPane;
import bb.gui.sales.so.discount.SalesOrderDiscountHomePageSearchPane;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

public class SalesOrderHomePage extends BaseHomePage
{
	public SalesOrderHomePage()
	{
		// Tab 0 of the base page is filled first, and the code below uses its group panes 0 and 1.
		super(2);
		HomePageTabPane tabPane = getTabPane(0);
		
		HomePageGroupPane group = tabPane.getGroupPane(0);

		// Group 0 opens with the add-sales-order pane and the SalesOrderHomepageAddByVG pane,
		// ahead of the sales order searches.
		group.addSearchPane(new SalesOrderHomePageAddSOPane());
		HomePageBaseSearchPane createSoByXMLPane = new SalesOrderHomepageAddByVG();
		group.addSearchPane(createSoByXMLPane);
		
		// A null pane with a localized label is added before the search panes it introduces, and
		// the same pattern recurs for the other labels below.
		group.addSearchPane(null, SalesUtil.getString("SalesOrderHomePage.SalesOrders"));
		// MulHomePage holds the lookup and by-SO search panes together, so they are added to the
		// group as a single entry.
		MulHomePage soLSPane =new MulHomePage();
		soLSPane.add(new SalesOrderHomePageLookupSearchPane());
		soLSPane.add(new SalesOrderHomePageBySOSearchPane());
		group.addSearchPane(soLSPane);
		
		group.addSearchPane(new SalesOrderHomePageByPNSearchPane());
		group.addSearchPane(new SalesOrderHomePageByPOSearchPane());
		group.addSearchPane(new SalesOrderHomePageOpenByCustomerIDSearchPane());
		group.addSearchPane(new SalesOrderHomePageDueByCustomerIDSearchPane());
		group.addSearchPane(new SalesOrderHomePageSearchCancelledPane());
		group.addSearchPane(new SalesOrderHomePageSearchCancelledWithoutItemPane());
		// The commission report pane is added only when its own static check allows it, so this
		// group may end one pane shorter.
		if (SalesOrderHomePageCommissionReport.showThisReport()) 
			group.addSearchPane(new SalesOrderHomePageCommissionReport());

		group = tabPane.getGroupPane(1);
		group.addSearchPane(null, SalesUtil.getString("SalesOrderHomePage.SalesOrdersbyDate"));

		// When the company uses changed approval, the ByDateAndHold search takes the place of the
		// plain by-date search, so exactly one of the two is added.
		if(CompanySettingsUtil.isUseChangedApproval(this))
			group.addSearchPane(new SalesOrderHomePageByDateAndHoldSearchPane());
		else 
			group.addSearchPane(new SalesOrderHomePageByDateSearchPane());

		
		group.addSearchPane(null, SalesUtil.getString("SalesOrderHomePage.CustomerAddressBook"));

		// The three customer address book searches are all constructed with false. The
		// open-by-customer-and-ship-via and by-salesman searches follow in the same group.
		group.addSearchPane(new CVAddressHomePageLookupSearchPane(false));
		group.addSearchPane(new CVAddressHomePageByIDSearchPane(false));
		group.addSearchPane(new CVAddressHomePageByNameSearchPane(false));
		group.addSearchPane(new SalesOrderHomePageOpenByCustomerAndShipViaSearchPane());

		group.addSearchPane(new SalesOrderHomeBySalesmanSearchPane());

		// The Reports tab is built with arguments 1 and 2, and the code below fills its group
		// panes 0 and 1.
		HomePageTabPane reportTabPane = new HomePageTabPane(1, 2);
		group = reportTabPane.getGroupPane(0);
		group.addSearchPane(new SalesOrderHomePageCheckListPane());
		group.addSearchPane(new SalesOrderHomePageDueSearchPane());
		group.addSearchPane(new SalesOrderHomePageOpenSearchPane());
		group.addSearchPane(new SalesOrderHomepageByCost());

		group.addSearchPane(new SalesOrderHomePageReportPane());
		group.addSearchPane(new SalesOrderHomePageMyPrintList());

		group = reportTabPane.getGroupPane(1);
		group.addSearchPane(new SalesOrderHomePageDeliveryRatePane());
		// The month report by customer is shown only with price permission, while the delivery
		// rate pane above is added unconditionally.
		if ( PermissionPanel.havePricePermission() ) {
			group.addSearchPane(new SalesOrderHomePageMonthReportByCustomerID());
		}
		// The tab is added after its groups are filled, and later tabs follow the same
		// fill-then-add order except the prepay tab.
		addTabPane(reportTabPane, SalesUtil.getString("SalesOrderHomePage.Reports"));

		HomePageTabPane prepayPane = new HomePageTabPane(1, 1);
		// Unlike the other tabs, this one is registered before its group receives any panes.
		super.addTabPane(prepayPane, AccountingUtil.getString("ARHomePage.ARPrepay"));

		group = prepayPane.getGroupPane(0);
		group.addSearchPane(null, AccountingUtil.getString("ARHomePage.MakeARPrepay"));
		group.addSearchPane(new ARPrepayHomepageLookupSOWithPrepayWithoutPayable());	
		group.addSearchPane(new ARPrepayHomePageSearchSOWithPrepayWithoutPayable());			

		// addInfoCenterTab builds the info center tab around the management sales pane and returns
		// its group. That group receives the monthly sales chart only under price permission.
		group = super.addInfoCenterTab(this, new ManagementHomePageSalesPane());
		if ( PermissionPanel.havePricePermission() )
		{
			group.addSearchPane(null,SalesUtil.getString("SalesOrderHomePage.MonthlySalesChart"));
			group.addSearchPane(new ManagementHomePageMonthlySalesChartPane());
		}

		// The sales BOM and part list searches by part number get a tab of their own.
		HomePageTabPane soPartListTabPane = new HomePageTabPane(1, 1);
		group = soPartListTabPane.getGroupPane(0);
		group.addSearchPane(new SalesOrderBomHomePageByPNSearchPane());
		group.addSearchPane(new SalesOrderPartListHomePageByPNSearchPane());
		super.addTabPane(soPartListTabPane, SalesUtil.getString("SalesOrderHomePage.SalesBOMPartList"));
		HomePageTabPane salesCodeTabPane = new HomePageTabPane(1, 1);
		group = salesCodeTabPane.getGroupPane(0);
		group.addSearchPane(new SalesOrderHomePageAddSalesCodePane());
		group.addSearchPane(new SalesCodeHomePageSearchPane());

		super.addTabPane(salesCodeTabPane, SalesUtil.getString("SalesOrderHomePage.SalesCode"));

		// The SG tab fills three groups: users and historical equipment, catalogs, and customer
		// service requests. Its user search is built with SGType.C.
		HomePageTabPane sgTabPane = new HomePageTabPane(1, 3);
		group = sgTabPane.getGroupPane(0);
		group.addSearchPane(new SalesOrderHomePageAddSgUserPane());
		group.addSearchPane(new HomePageSgUserSearchPane(Constant.SGType.C));
		group.addSearchPane(null, SalesUtil.getString("SalesOrderHomePage.CustomerHistoricalEquipments"));
		group.addSearchPane(new SalesOrderHomePageAddSGCustomerSalesItemPane());
		group.addSearchPane(new SGCustomerSalesItemHomePageSearchPane());
		group = sgTabPane.getGroupPane(1);
		group.addSearchPane(null, SalesUtil.getString("SalesOrerHomePage.Catalog"));
		group.addSearchPane(new SalesOrderHomePageAddCatalogPane());
		group.addSearchPane(new CatalogHomePageLookupPane());
		group.addSearchPane(new CatalogHomePageSearchPane());
		group.addSearchPane(new SGPartCatalogSearchHomePage());
		group.addSearchPane(null, SalesUtil.getString("SalesOrderHomePage.SalesCatalogforCustomer"));
		// This customer catalog search-by-ID pane gets the add-pane background and the add icon on
		// its search button, matching the add panes around it.
		SGCustomerCatalogSearchbyIDHomePage sgPane = new SGCustomerCatalogSearchbyIDHomePage();
		sgPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
		sgPane.getSearchButton().setIcon(IconStore.ADD_ICON);
		group.addSearchPane(sgPane);
		group.addSearchPane(new SGCustomerCatalogSearchHomePage());

		group = sgTabPane.getGroupPane(2);
		group.addSearchPane(new OpenSGCustomerServiceRequestHomePageSearchPane());
		group.addSearchPane(new PendingSGCustomerServiceRequestHomePageSearchPane());
		group.addSearchPane(new SGCustomerServiceRequestHomePageSearchByDatePane());
		// The service request update pane gets the same add-pane background.
		SGCustomerServiceRequestHomePageUpdatePane updatePane = new SGCustomerServiceRequestHomePageUpdatePane();
		updatePane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
		group.addSearchPane(updatePane);
		
		super.addTabPane(sgTabPane, AddressUtil.getString("CVAddressHomePage.SG"));


		// The DG tab repeats the SG user panes with SGType.D, then adds part rule management and
		// customer RFQ panes. Its second group holds the RRMA panes.
		HomePageTabPane dgTabPane = new HomePageTabPane(1, 2);
		group = dgTabPane.getGroupPane(0);
		group.addSearchPane(new SalesOrderHomePageAddSgUserPane(Constant.SGType.D));
		group.addSearchPane(new HomePageSgUserSearchPane(Constant.SGType.D));
		group.addSearchPane(null, SalesUtil.getString("SalesOrderHomePage.PartRuleManagement"));
		group.addSearchPane(new SalesOrderHomePageSGPartRuleManagementPane());
		group.addSearchPane(new SalesOrderHomePageAddSGCustomerPartPane());
		group.addSearchPane(null, SalesUtil.getString("QuoteHomePage.CustomerRFQ"));
		group.addSearchPane(new QuoteHomePageCRfqLookupPane());
		group.addSearchPane(new QuoteHomePageCRfqQuotedPane());
		group.addSearchPane(new QuoteHomePageCRfqNeedQuotePane());
		group = dgTabPane.getGroupPane(1);
		group.addSearchPane(SalesUtil.getString("CrtvHomePage.Title"), null);
		// The RRMA lookup and the not-approved-by-key search share one MulHomePage entry, like the
		// sales order lookup in the first tab.
		MulHomePage mul = new MulHomePage();
		mul.add(new RrmaHomePageLookupRRMAPane());
		mul.add(new RrmaHomePageSearchNotApprovedRrmaByPk());
		group.addSearchPane(mul);
		group.addSearchPane(new RrmaHomePageSearchAllPendingRrma());
		group.addSearchPane(new RrmaHomePageSearchRrmaByDateSearchPane());
		group.addSearchPane(new RrmaHomePageSearchRrmaItemByDateSearchPane());

		super.addTabPane(dgTabPane, SalesUtil.getString("SalesOrderHomePage.DG"));

		// Customer parts sit in a tab titled with the purchasing bundle's supply chain parts key.
		HomePageTabPane customerPartTabPane = new HomePageTabPane(1, 1);
		group = customerPartTabPane.getGroupPane(0);
		group.addSearchPane(new SalesOrderHomePageAddCustomerPartPane());
		group.addSearchPane(new SalesOrderHomePageSearchCustomerPartPane());
		super.addTabPane(customerPartTabPane, PurchasingUtil.getString("VgHomePage.SupplyChainParts"));

		// The Control tab fills three groups: salesmen; SO approval, incoterms and discount codes;
		// and boilerplates and projects.
		HomePageTabPane controlTabPane = new HomePageTabPane(1, 3);
		group = controlTabPane.getGroupPane(0);
		group.addSearchPane(null, SalesUtil.getString("SalesOrderHomePage.Salesman"));
		group.addSearchPane(new SalesOrderHomePageAddSalesmanPane());
		group.addSearchPane(new SalesmanHomePageLookupSearchPane());
		group.addSearchPane(new SalesmanHomePageBySalesmanIDSearchPane());
		group.addSearchPane(new SalesmanHomePageByLastNameSearchPane());

		group = controlTabPane.getGroupPane(1);
		group.addSearchPane(null, SalesUtil.getString("SalesOrderHomePage.SoApproval"));
		group.addSearchPane(new SalesOrderHomePageAddSOReviewPane());
		group.addSearchPane(new SOReviewHomePageAllSearchPane());
		group.addSearchPane(null, SalesUtil.getString("SalesOrderHomePage.Incoterm"));
		group.addSearchPane(new SalesOrderHomePageAddIncotermPane());
		group.addSearchPane(new IncotermHomePageAllSearchPane());
			group.addSearchPane(null, SalesUtil.getString("SalesOrderHomePage.DiscountCodeSettings"));
			group.addSearchPane(new SalesOrderHomePageAddPartDiscountPane());
			group.addSearchPane(new SalesOrderDiscountHomePageSearchPane());
		group = controlTabPane.getGroupPane(2);
		group.addSearchPane(null, SalesUtil.getString("SalesOrderHomePage.SoBoilerplate"));
		group.addSearchPane(new SalesOrderHomePageAddSOBPPane());
		group.addSearchPane(new SOBoilerPlateHomePageLookupSearchPane());
		group.addSearchPane(new SOBoilerPlateHomePageByBoilerPlateIDSearchPane());

		group.addSearchPane(null, SalesUtil.getString("SalesOrderHomePage.Project"));
		group.addSearchPane(new SalesOrderHomePageAddProjectPane());
		group.addSearchPane(new SalesOrderHomePageLookupProjectPane());
		group.addSearchPane(new SalesOrderHomePageSearchProjectByProjectPane());

		super.addTabPane(controlTabPane, SalesUtil.getString("SalesOrderHomePage.Control"));
		
		
		// The title is set once every tab is in place.
		super.setTitle(SalesUtil.getString("SalesOrderHomePage.Title"));
	}
}
