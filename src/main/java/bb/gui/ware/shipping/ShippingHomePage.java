/*
 * Assembles the warehouse shipping home page from a first tab supplied by the base page plus tabs
 * built here for RTV, on-loan, transfer order, swap order, NP, DWO and shipper printing. Most
 * sections follow one pattern: a text-only entry, then a pane tinted with the home-page add color
 * that starts a new shipment, then search panes for orders to ship and existing shippers. All of
 * this happens in the constructor. The shared group variable is repointed to each group pane in
 * turn, so every addSearchPane call lands in whichever group was assigned last.
 */
package bb.gui.ware.shipping;

import bb.gui.ColorStore;
import bb.gui.base.BaseHomePage;
import bb.gui.sales.so.SalseOrderHomePageAllOpenSOSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.inventory.InventoryHomePagePartsIssuedPane;
import bb.gui.ware.inventory.transferorder.TransferOrderHomeSearchTransferOrderToShipPane;
import bb.gui.ware.inventory.transferorder.TransferOrderHomeShipTransferOrderPane;
import bb.gui.ware.loan.OnLoanHomeSearchLoanToShipPane;
import bb.gui.ware.loan.OnLoanHomeShipLoanPane;
import bb.gui.ware.shipping.SwapShipper.SwapHomePageLookupSwapShipperPane;
import bb.gui.ware.shipping.SwapShipper.SwapHomePageSearchSwapShipperItemsByDatePane;
import bb.gui.ware.shipping.SwapShipper.SwapHomePageSearchSwapShippersPane;
import bb.gui.ware.shipping.SwapShipper.SwapOrderHomePageSearchSwapOrderToShipPane;
import bb.gui.ware.shipping.SwapShipper.SwapOrderHomePageShipSwapOrderPane;
import bb.gui.ware.shipping.dwoshipper.DisassembleWorkOrderIssueHomeLookUpShipByDWOPane;
import bb.gui.ware.shipping.dwoshipper.DisassembleWorkOrderIssueHomeSearchDWOToShipPane;
import bb.gui.ware.shipping.dwoshipper.DisassembleWorkOrderSearchDWOShipPane;
import bb.gui.ware.shipping.nonproductivepickingshipper.NonproductivePickingHomePagePartsIssuedPane;
import bb.gui.ware.shipping.nonproductivepickingshipper.NonproductivePickingHomePageSearchNPToShipPane;
import bb.gui.ware.shipping.nonproductivepickingshipper.NonproductivePickingHomePageShipNPPane;
import bb.gui.ware.shipping.rtvshipper.RTVShippingHomeAllNotPickedSearchPane;
import bb.gui.ware.shipping.rtvshipper.RTVShippingHomeByDateSearchPane;
import bb.gui.ware.shipping.rtvshipper.RTVShippingHomeByPONumberSearchPane;
import bb.gui.ware.shipping.rtvshipper.RTVShippingHomeByRTVNumberSearchPane;
import bb.gui.ware.shipping.rtvshipper.RTVShippingHomeByRTVShipperNumbeSearchPane;
import bb.gui.ware.shipping.rtvshipper.RTVShippingHomeByShippedBySearchPane;
import bb.gui.ware.shipping.rtvshipper.RTVShippingHomeByVendorIDSearchPane;
import bb.gui.ware.shipping.transfershipper.TransferHomePageLookupTransferShipperPane;
import bb.gui.ware.shipping.transfershipper.TransferHomePageSearchTransferShipperByDatePane;
import bb.gui.ware.shipping.transfershipper.TransferHomePageSearchTransferShipperItemsByDatePane;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.WorkOrderIssueHomePageLookupSearchPane;

import javax.swing.JPanel;

public class ShippingHomePage extends BaseHomePage {

	public ShippingHomePage() {
		// The code below reads groups 0, 1 and 2 from getTabPane(0), so the base constructor has
		// to provide those three groups on the first tab.
		super(3);
		setTitle(WareHouseUtil.getString("ShipperHomePage.Title"));

		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		// Calling addSearchPane with a null pane and a text puts only that text ahead of the
		// sales-order panes added below it.
		group.addSearchPane(null, WareHouseUtil.getString("ShipperHomePage.MakeShipper"));
		JPanel addPane = null;

		// addPane is typed as JPanel because it only needs setBackground before it is added; the
		// add color sets the pane that starts a sales-order shipment apart from the plain search
		// panes after it.
		addPane = new ShippingHomeLookUpShipBySOPane();
		addPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
		group.addSearchPane(addPane);

		group.addSearchPane(new ShippingHomeSearchShipBySOPane());
		group.addSearchPane(new SalseOrderHomePageAllOpenSOSearchPane());
		group.addSearchPane(new SalseOrderHomePageAllShipDateSearchPane());
		
		
		// A second section in the same group covers work-order issue, and its lookup pane is
		// tinted the same way.
		group.addSearchPane(null, WareHouseUtil.getString("ShipperHomePage.IssuePartstoWO"));

		WorkOrderIssueHomePageLookupSearchPane workOrderIssueLookupPane = new WorkOrderIssueHomePageLookupSearchPane();
		workOrderIssueLookupPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
		group.addSearchPane(workOrderIssueLookupPane);

		group.addSearchPane(new ShippingHomeSearchWOIssuePane());
		group.addSearchPane(new ShippingHomeSearchWOByPNIssuePane());
		group.addSearchPane(new WorkOrderHomePageAllOpenPOSearchPane());

		// Reassigning group sends all later adds to the first tab's second group, which holds the
		// searches for existing shippers.
		group = getTabPane(0).getGroupPane(1);

		group.addSearchPane(new ShipperHomePageLookupSearchPane());
        group.addSearchPane(new ShipperHomePageByShipperSearchPane());
        group.addSearchPane(new ShippingHomeBySalesOrderSearchPane());
        group.addSearchPane(new ShippingHomeBySalesmanSearchPane());
		group.addSearchPane(new ShippingHomeByCustomerSearchPane());

		// The third group holds the date and serial-number shipper searches, followed by a
		// parts-issued section.
		group = getTabPane(0).getGroupPane(2);

		group.addSearchPane(new ShippingHomePageByDateSearchPane());
		group.addSearchPane(new ShippingHomePageBySerialNumberSearchPane());
		group.addSearchPane(null, WareHouseUtil.getString("InventoryHomePage.PartsIssued"));
		group.addSearchPane(new InventoryHomePagePartsIssuedPane());

		// This tab is built with (1, 2), and both group 0 and group 1 are filled before addTabPane
		// attaches it.
		HomePageTabPane rtvTabPane = new HomePageTabPane(1, 2);
		group = rtvTabPane.getGroupPane(0);
		group.addSearchPane(null, WareHouseUtil.getString("ShipperHomePage.IssuePartstoRTV"));
		addPane = new ShippingHomeLookUpShipByRTVPane();
		addPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
		group.addSearchPane(addPane);
		group.addSearchPane(new ShippingHomeSearchShipByRTVPane());

		group.addSearchPane(null, WareHouseUtil.getString("ShipperHomePage.RTVShipper"));

		group.addSearchPane(new RTVShippingHomeByRTVShipperNumbeSearchPane());
		group.addSearchPane(new RTVShippingHomeByRTVNumberSearchPane());
		group.addSearchPane(new RTVShippingHomeByVendorIDSearchPane());
		group.addSearchPane(new RTVShippingHomeByPONumberSearchPane());
		group.addSearchPane(new RTVShippingHomeByShippedBySearchPane());
        group.addSearchPane(new RTVShippingHomeAllNotPickedSearchPane());

		// The second RTV group holds only the by-date shipper item search, under its own text
		// entry.
		group = rtvTabPane.getGroupPane(1);
		group.addSearchPane(null, WareHouseUtil.getString("RTVShippingHomeByDateSearchPane.SearchShipperItemByDate"));
		group.addSearchPane(new RTVShippingHomeByDateSearchPane());

		// Tabs are attached in the order of these addTabPane calls: RTV, on-loan, transfer order,
		// swap order, NP, DWO, then print.
		addTabPane(rtvTabPane, WareHouseUtil.getString("ShipperHomePage.RTVShipping"));

		// The on-loan tab uses the same layout as the RTV tab. Group 0 holds the entry pane, the
		// to-ship search and the shipper searches, and group 1 holds the shipper item searches.
		HomePageTabPane onLoanTabPane = new HomePageTabPane(1, 2);
		group = onLoanTabPane.getGroupPane(0);
		group.addSearchPane(null, WareHouseUtil.getString("OnLoanHomePage.MakeOnLoanShipper"));
		addPane = new OnLoanHomeShipLoanPane();
		addPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
		group.addSearchPane(addPane);
		group.addSearchPane(new OnLoanHomeSearchLoanToShipPane());
        group.addSearchPane(null, WareHouseUtil.getString("OnLoanHomePage.OnloanShipper"));
        group.addSearchPane(new ShippingHomepageOnloanShipperSearchPane());
        group.addSearchPane(new ShippingHomepageOnloanShipperSearchByOnloanNumberPane());
        group.addSearchPane(new ShippingHomepageOnloanShipperSearchBySalesmanPane());
        group.addSearchPane(new ShippingHomepageOnloanShipperSearchByCustomerIDPane());

		group = onLoanTabPane.getGroupPane(1);
		group.addSearchPane(new ShippingHomepageOnloanShipperItemSearchByCustomerIDPane());
        group.addSearchPane(new ShippingHomepageOnloanShipperItemSearchByPartPane());
        group.addSearchPane(new ShippingHomepageOnloanShipperItemSearchByDatePane());
		
		addTabPane(onLoanTabPane, WareHouseUtil.getString("OnLoanHomePage.OnLoanShipping"));
		

        // Tabs built with (1, 1) fill only group 0, so the transfer, swap, NP, DWO and print
        // sections each sit in one group.
        HomePageTabPane transferOrderShipPane=new HomePageTabPane(1,1);
        group=transferOrderShipPane.getGroupPane(0);
        group.addSearchPane(null, WareHouseUtil.getString("ShippingHomePage.TransferOrderShippingNode"));
        
        addPane=new TransferOrderHomeShipTransferOrderPane();
        addPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
        group.addSearchPane(addPane);
        
        group.addSearchPane(new TransferOrderHomeSearchTransferOrderToShipPane());
        group.addSearchPane(new TransferHomePageLookupTransferShipperPane());
        group.addSearchPane(new TransferHomePageSearchTransferShipperByDatePane());
        group.addSearchPane(new TransferHomePageSearchTransferShipperItemsByDatePane());
        
        addTabPane(transferOrderShipPane, WareHouseUtil.getString("ShippingHomePage.TransferOrderShipping"));

        HomePageTabPane swapOrderShipPane=new HomePageTabPane(1,1);
        group=swapOrderShipPane.getGroupPane(0);
        group.addSearchPane(null, WareHouseUtil.getString("ShippingHomePage.MakeSwapOrderShipper"));

        addPane=new SwapOrderHomePageShipSwapOrderPane();
        addPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
        group.addSearchPane(addPane);

        group.addSearchPane(new SwapOrderHomePageSearchSwapOrderToShipPane());
        group.addSearchPane(new SwapHomePageLookupSwapShipperPane());
        group.addSearchPane(new SwapHomePageSearchSwapShippersPane());
        group.addSearchPane(new SwapHomePageSearchSwapShipperItemsByDatePane());

        addTabPane(swapOrderShipPane, WareHouseUtil.getString("ShippingHomePage.SwapOrderShipping"));

        // Unlike the other tabs, the NP tab adds no text entry before its tinted pane.
        HomePageTabPane npShipPane=new HomePageTabPane(1,1);
        group=npShipPane.getGroupPane(0);
        addPane=new NonproductivePickingHomePageShipNPPane();
        addPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
        group.addSearchPane(addPane);
        group.addSearchPane(new NonproductivePickingHomePageSearchNPToShipPane());
        group.addSearchPane(new NonproductivePickingHomePagePartsIssuedPane());
        addTabPane(npShipPane, WareHouseUtil.getString("ShippingHomePage.NPShipping"));
        
        HomePageTabPane dwoTabPane = new HomePageTabPane(1, 1);
        group=dwoTabPane.getGroupPane(0);
        // This entry's text comes from WorkOrderUtil while the tab title below comes from
        // WareHouseUtil, so the two strings are looked up in different places.
        group.addSearchPane(null,WorkOrderUtil.getString("ShippingHomePage.IssuePartsToDWO"));
        addPane = new DisassembleWorkOrderIssueHomeLookUpShipByDWOPane();
        addPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
        group.addSearchPane(addPane);
        group.addSearchPane(new DisassembleWorkOrderIssueHomeSearchDWOToShipPane());
        group.addSearchPane(new DisassembleWorkOrderSearchDWOShipPane());
        addTabPane(dwoTabPane, WareHouseUtil.getString("DisassembleWorkOrderIssueHomeLookUpShipByDWOPane.IssueDWO"));
        
        // The print tab uses one key for both its entry text and its tab title, so changing that
        // string changes both.
        HomePageTabPane printTabPane = new HomePageTabPane(1, 1);
        group=printTabPane.getGroupPane(0);
        group.addSearchPane(null,WareHouseUtil.getString("ShipperHomePage.PrintShipper"));
        group.addSearchPane(new ShippingHomePagePrintShipperListSearchPane());
        addTabPane(printTabPane, WareHouseUtil.getString("ShipperHomePage.PrintShipper"));
	}
}
