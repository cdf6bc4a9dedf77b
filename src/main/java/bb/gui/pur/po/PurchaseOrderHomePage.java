/*
 * Builds the whole purchasing home page in its constructor by filling tab panes with add, lookup,
 * search and report panes. Groups 0 and 1 of the first tab, taken from the base page, are filled
 * first. Every later tab is a new HomePageTabPane whose second constructor argument matches the
 * number of groups filled in it; each is attached with addTabPane under a translated title, in
 * this order: reports, AP prepay, buyer, VG, print, control. A call to addSearchPane with a null
 * pane and a string adds a text entry ahead of the panes that follow it. The title is set last.
 */
package bb.gui.pur.po;

import bb.common.Constant;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.apprepay.APPrepayHomePageSearchPOWithPrepayWithoutPayable;
import bb.gui.acc.apprepay.APPrepayHomepageLookupPOWithPrepayWithoutPayable;
import bb.gui.addr.cv.CVAddressHomePageByIDSearchPane;
import bb.gui.addr.cv.CVAddressHomePageByNameSearchPane;
import bb.gui.addr.cv.CVAddressHomePageLookupSearchPane;
import bb.gui.base.BaseHomePage;
import bb.gui.company.AllBuyerCodeLikeSearchPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.part.PartHomePageByTwoPartsAndDesSearchPane;
import bb.gui.manage.ManagementHomePagePurchasingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.bp.BPHomePagePBLookupPane;
import bb.gui.pur.bp.BPHomePagePBSearchPane;
import bb.gui.pur.control.POReviewHomePageLookupByApproverNamePane;
import bb.gui.pur.control.POReviewHomePageLookupByEmployeeIDPane;
import bb.gui.pur.control.POReviewHomePageSearchAllPane;
import bb.gui.pur.po.ontime.PurchaseOrderHomePageDeliveryRatePane;
import bb.gui.pur.rfq.RfqHomePageAllMessagePane;
import bb.gui.pur.vg.HomePageVgUserSearchPane;
import bb.gui.pur.vg.PoHomePageAllPendingMessagePane;
import bb.gui.pur.vg.PoHomePageAllWaitingMessagePane;
import bb.gui.pur.vg.RfqHomePageAllPendingMessagePane;
import bb.gui.pur.vg.RfqHomePageAllWaitingMessagePane;
import bb.gui.pur.vg.VgHomePageAddUserPane;
import bb.gui.pur.vg.VgHomePageSearchPoMessageByStatusPane;
import bb.gui.pur.vg.VgHomePageSearchRfqMessageByStatusPane;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.inventory.InventoryHomePageInventoryNotUsedPane;

public class PurchaseOrderHomePage extends BaseHomePage {

	public PurchaseOrderHomePage() {
		// The argument goes to BaseHomePage; tab 0 comes from there, and its groups 0 and 1 are
		// filled below.
		super(2);
		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		group.addSearchPane(new PurchaseOrderHomePageAddPOPane());
		group.addSearchPane(new PurchaseOrderHomePageAddPOFromFilePane());

		// MulHomePage wraps the lookup pane and the by-PO search pane so that the group receives
		// them as a single entry.
		MulHomePage lookUpAndSearchPane = new MulHomePage();
		lookUpAndSearchPane.add(new PurchaseOrderHomePageLookupSearchPane());
		lookUpAndSearchPane.add(new PurchaseOrderHomePageByPOSearchPane());

		group.addSearchPane(lookUpAndSearchPane);
		group.addSearchPane(new PurchaseOrderHomePageByPNSearchPane());
		group.addSearchPane(new PurchaseOrderHomepageByRequester());
		group.addSearchPane(new PurchaseOrderHomepageByProject());
		group.addSearchPane(new PurchaseOrderHomepageByIDPane());
		group.addSearchPane(new PurchaseOrderHomePageOpeneByID());
		group.addSearchPane(new InventoryHomePageInventoryNotUsedPane());
		group.addSearchPane(new PartHomePageByTwoPartsAndDesSearchPane());
		group.addSearchPane(new PurchaseOrderHomePageSearchCancelledPane());
		group.addSearchPane(new PurchaseOrderHomePageSearchPOForWO());

		// Reassigning group moves to the first tab's second group; every add after this goes there
		// until group is reassigned.
		group = getTabPane(0).getGroupPane(1);
		// A text-only entry with no pane comes before the vendor address panes below it.
		group.addSearchPane(null, PurchasingUtil.getString("PurchaseOrderHomePage.VendorAddressBook"));
		// The VENDOR address type restricts these three address panes to vendors; all three also
		// pass the same false flag.
		group.addSearchPane(new CVAddressHomePageLookupSearchPane(false, Constant.CVAddressType.VENDOR));
		group.addSearchPane(new CVAddressHomePageByIDSearchPane(false, Constant.CVAddressType.VENDOR));
		group.addSearchPane(new CVAddressHomePageByNameSearchPane(false, Constant.CVAddressType.VENDOR));
		group.addSearchPane(new PurchaseOrderHomePagePastDueByIDAndShipVia());
		group.addSearchPane(new PurchaseOrderHomePageOpeneByIDAndShipVia());
		group.addSearchPane(new PurchaseOrderHomePageByDateSearchPane());
		group.addSearchPane(new PurchaseOrderHomePageOnDemandPane());
		group.addSearchPane(new PurchaseOrderHomePageAddPOFromRFQPane());
		// A separate instance of this pane is added again in the VG tab's PO message group.
		group.addSearchPane(new PurchaseOrderHomePageAllPoMessageSearchPane());

		// Groups 0 and 1 of this reports tab are filled next; addTabPane attaches the tab only
		// after both are filled.
		HomePageTabPane reportTabPane = new HomePageTabPane(1, 2);
		group = reportTabPane.getGroupPane(0);
		group.addSearchPane(new PurchaseOrderHomePageOpenSearchPane());
		group.addSearchPane(new PurchaseOrderHomePagePastDueSearchPane());
		group.addSearchPane(new PurchaseOrderHomeSearchCheckListByPoNumberPane());
		group.addSearchPane(new PurchaseOrderHomePageCheckListPane());
		group.addSearchPane(new PurchaseOrderHomePageAcknowledgedNOSearchPane());
		group.addSearchPane(new POStatisticsHomePageSearchByConditionsPane());
		group.addSearchPane(new TotalAmountInPOForProjectSearchPane());
		group.addSearchPane(new PurchasedPartsInformationSearchPane());

		group = reportTabPane.getGroupPane(1);
		group.addSearchPane(new PurchaseOrderHomePageDeliveryRatePane());
		group.addSearchPane(new PurchaseOrderHomePageVendorAmountPane());
		group.addSearchPane(new TotalAmountInPOByRelatedDocSearchPane());
		group.addSearchPane(new TotalAmountInPOForRefDoc1SearchPane());
		addTabPane(reportTabPane, PurchasingUtil.getString("PurchaseOrderHomePage.Reports"));

		// The AP prepay tab is attached before its group is filled; the panes still appear because
		// the same tab object is filled afterward.
		HomePageTabPane prepayPane = new HomePageTabPane(1, 1);
		addTabPane(prepayPane, AccountingUtil.getString("APHomePage.APPrepay"));
		group = prepayPane.getGroupPane(0);

		group.addSearchPane(null, AccountingUtil.getString("APHomePage.MakeAPPrepay"));
		group.addSearchPane(new APPrepayHomepageLookupPOWithPrepayWithoutPayable());
		group.addSearchPane(new APPrepayHomePageSearchPOWithPrepayWithoutPayable());
		
		HomePageTabPane infoTabPane = new HomePageTabPane(1, 1);
		group = infoTabPane.getGroupPane(0);
		// addInfoCenterTab receives this page and a management purchasing pane and adds the info
		// center tab itself, without going through addTabPane here.
		addInfoCenterTab(this, new ManagementHomePagePurchasingPane());

		HomePageTabPane buyTabPane = new HomePageTabPane(1, 1);
		group = buyTabPane.getGroupPane(0);

		// The same Buyer string serves as both this group's text entry and the tab's title.
		group.addSearchPane(null, PurchasingUtil.getString("PurchaseOrderHomePage.Buyer"));
		group.addSearchPane(new PurchaseOrderHomePageOpenPOByBuyerCodeSearchPane());
		group.addSearchPane(new PurchaseOrderHomePagePastDuePOByBuyerCodeSearchPane());
		group.addSearchPane(new PurchaseOrderHomePageLookUpPartsByByerCodeSearchPane());
		group.addSearchPane(new PurchaseOrderHomePageOpenPOByBuyerSearchPane());
		group.addSearchPane(new PurchaseOrderHomePagePastDuePOByBuyerSearchPane());

		addTabPane(buyTabPane, PurchasingUtil.getString("PurchaseOrderHomePage.Buyer"));
		
		// Three groups, filled in turn: VG user panes, RFQ message panes and PO message panes.
		HomePageTabPane vgPane = new HomePageTabPane(1, 3);
		group = vgPane.getGroupPane(0);
		group.addSearchPane(new VgHomePageAddUserPane());
		group.addSearchPane(new HomePageVgUserSearchPane());
		group = vgPane.getGroupPane(1);
		group.addSearchPane(null, PurchasingUtil.getString("PurchaseOrderHomePage.RFQMessage"));
		group.addSearchPane(new RfqHomePageAllMessagePane());
		group.addSearchPane(new RfqHomePageAllPendingMessagePane());
		group.addSearchPane(new RfqHomePageAllWaitingMessagePane());
		group.addSearchPane(new VgHomePageSearchRfqMessageByStatusPane());
		group = vgPane.getGroupPane(2);
		group.addSearchPane(null, PurchasingUtil.getString("PurchaseOrderHomePage.POMessage"));
		group.addSearchPane(new PurchaseOrderHomePageAllPoMessageSearchPane());
		group.addSearchPane(new PoHomePageAllPendingMessagePane());
		group.addSearchPane(new PoHomePageAllWaitingMessagePane());
		group.addSearchPane(new VgHomePageSearchPoMessageByStatusPane());
		addTabPane(vgPane, PurchasingUtil.getString("PurchaseOrderHomePage.VG"));

		HomePageTabPane printTabPane = new HomePageTabPane(1, 1);
		group = printTabPane.getGroupPane(0);
		group.addSearchPane(null, PurchasingUtil.getString("PurchaseOrderHomePage.Print"));
		group.addSearchPane(new PurchaseOrderHomePagePrintPOByVendorIDSearchPane());
		group.addSearchPane(new PurchaseOrderHomePagePrintPastDueSearchPane());
		group.addSearchPane(new PurchaseOrderHomePagePrintMyPOListSearchPane());
		addTabPane(printTabPane, PurchasingUtil.getString("PurchaseOrderHomePage.Print"));

		// Group 0 holds the boilerplate and buyer-code panes; group 1 holds the PO review panes.
		HomePageTabPane controlTabPane = new HomePageTabPane(1, 2);
		group = controlTabPane.getGroupPane(0);
		group.addSearchPane(null, PurchasingUtil.getString("BoilerplateHomePage.POBoilerplate"));
		group.addSearchPane(new PurchaseOrderHomePageAddPOBpPane());
		group.addSearchPane(new BPHomePagePBLookupPane());
		group.addSearchPane(new BPHomePagePBSearchPane());
		// A second text entry in the same group, taken from company-settings strings, comes before
		// the buyer-code search.
		group.addSearchPane(null, CompanySettingsUtil.getString("CompanySettingHomePage.2SearchBuyerCodesLike"));
		group.addSearchPane(new AllBuyerCodeLikeSearchPane());

		group = controlTabPane.getGroupPane(1);
		group.addSearchPane(null, PurchasingUtil.getString("POReviewHomePage.Title"));
		group.addSearchPane(new PurchaseOrderHomePageAddPOReviewPane());
		group.addSearchPane(new POReviewHomePageLookupByEmployeeIDPane());
		group.addSearchPane(new POReviewHomePageLookupByApproverNamePane());
		group.addSearchPane(new POReviewHomePageSearchAllPane());

		addTabPane(controlTabPane, PurchasingUtil.getString("PurchaseOrderHomePage.Control"));


		// The title is set only after every tab has been added.
		setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.Title"));
	}
}
