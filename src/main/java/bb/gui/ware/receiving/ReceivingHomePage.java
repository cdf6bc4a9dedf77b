/*
 * Builds the warehouse receiving home page entirely in the constructor. Tab 0, which the base
 * constructor provides, gets purchase-order and work-order receive and search panes in its group 0
 * and receiver lookups in its group 1. Six more tabs are then created, one each for RMA, on-loan,
 * transfer, swap, disassemble-work-order receiving and receiver printing. Each new tab is filled
 * group by group before it is attached with addTabPane under a localized title. All captions come
 * from WareHouseUtil.getString keys, and the page keeps no fields of its own.
 */
package bb.gui.ware.receiving;

import bb.gui.ColorStore;
import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.dworeceiving.DWOItemReceiverLookupByReceiverNumberHomeSearchPane;
import bb.gui.ware.receiving.dworeceiving.InventoryHomePagePartsReceivedPane;
import bb.gui.ware.receiving.rmareceiving.RMAReceivingByCustomerIDHomeSearchPane;
import bb.gui.ware.receiving.rmareceiving.RMAReceivingByRMAReceiverNumberHomeSearchPane;
import bb.gui.ware.receiving.swapreceiving.ReceivingHomeReceiveFromSwapPane;
import bb.gui.ware.receiving.swapreceiving.ReceivingHomeSearchSwapShipperPane;
import bb.gui.ware.receiving.swapreceiving.ReceivingHomeageSearchSwapReceiverItemsByDatePane;
import bb.gui.ware.receiving.swapreceiving.SwapReceiverLookupByReceiverNumberHomeSearchPane;
import bb.gui.ware.receiving.swapreceiving.SwapReceiverSearchByDateHomeSearchPane;
import bb.gui.ware.receiving.transferreceiving.ReceivingHomeReceiveFromTransferPane;
import bb.gui.ware.receiving.transferreceiving.ReceivingHomeSearchTransferShipperPane;
import bb.gui.ware.receiving.transferreceiving.ReceivingHomeageSearchTransferReceiverItemsByDatePane;
import bb.gui.ware.receiving.transferreceiving.TransferReceiverLookupByReceiverNumberHomeSearchPane;
import bb.gui.ware.receiving.transferreceiving.TransferReceiverSearchByDateHomeSearchPane;

import javax.swing.JPanel;

/**
 * <p>Title: Warehouse - Product Warehouse</p>
 * <p>Description: Contains the sub bock for Receiver information</p>
 */

public class ReceivingHomePage extends BaseHomePage {
  public ReceivingHomePage() {
    // The code below reads group panes 0 and 1 of tab 0, so the base construction must already
    // have created that tab with at least two groups, or getGroupPane would not return them.
    super(2);
  	HomePageGroupPane group = getTabPane(0).getGroupPane(0);
    // A call with a null pane and only a label opens each run of panes in a group; the same
    // pattern repeats before every section below.
    group.addSearchPane(null,WareHouseUtil.getString("ReceivingHomePage.ReceivefromPO"));
    // The local JPanel variable is reused for each entry pane that needs its background changed
    // before being added.
    JPanel pane = new ReceivingHomeReceiveFromPOPane();
    // The purchase-order, work-order, RMA, swap and disassemble-work-order entry panes get the
    // BACKGROUND_HOMEPAGE_ADD colour; the search panes, and the on-loan and transfer receive
    // panes, keep their default background.
    pane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
    group.addSearchPane(pane);
    group.addSearchPane(new ReceivingHomeSearchPOPane());
    group.addSearchPane(new ReceivingHomeSearchPOByRelateDocPane());
    group.addSearchPane(null,WareHouseUtil.getString("ReceivingHomePage.ReceivefromWO"));
    pane = new ReceivingHomeReceiveFromWOPane();
    pane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
    group.addSearchPane(pane);
    group.addSearchPane(new ReceivingHomeSearchWOPane());

    // The group variable is pointed at group 1 so the receiver lookup and listing panes sit apart
    // from the receive entry panes of group 0.
    group = getTabPane(0).getGroupPane(1);
    group.addSearchPane(null,WareHouseUtil.getString("ReceivingHomePage.ReceiverInfo"));
    group.addSearchPane(new ReceivingHomePageLookupSearchPane());
    group.addSearchPane(new ReceivingPOHomePageByRNSearchPane());
    group.addSearchPane(new ReceivingHomePageOpenByRNSearchPane());
    group.addSearchPane(new ReceivingPOHomePageByBuyerCodeSearchPane());
    group.addSearchPane(new ReceivingPOHomePageByDateSearchPane());
    group.addSearchPane(new ReceivingWOHomePageByDateSearchPane());

    // from RMA Receiver
    HomePageTabPane rmaReceivePane = new HomePageTabPane(1, 1);
    // This tab and the transfer, swap, disassemble and print tabs are built with (1, 1) and only
    // fill group 0.
    group = rmaReceivePane.getGroupPane(0);
    group.addSearchPane(null, WareHouseUtil.getString("ReceivingHomePage.ReceivefromRMA"));
    pane = new ReceivingHomeReceiveFromRmaPane();
    pane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
    group.addSearchPane(pane);
    group.addSearchPane(new ReceivingHomeSearchRmaPane());
    group.addSearchPane(new ReceivingHomeSearchRmaBySOPane());

    group.addSearchPane(new RMAReceivingByRMAReceiverNumberHomeSearchPane());
    group.addSearchPane(new RMAReceivingByCustomerIDHomeSearchPane());
    group.addSearchPane(new HomePageRmaReceiverWithoutCmPane());
    // The same key serves as both the section caption and the tab title.
    addTabPane(rmaReceivePane, WareHouseUtil.getString("ReceivingHomePage.ReceivefromRMA"));

    // from Onloan Receiver
    HomePageTabPane onloanReceivePane = new HomePageTabPane(1, 2);
    // The on-loan tab is built with (1, 2) and is the only added tab that also fills group pane 1,
    // which holds the item-level searches.
    group = onloanReceivePane.getGroupPane(0);
    group.addSearchPane(null, WareHouseUtil.getString("ReceivingHomePage.2ReceivefromOnLoanShipper"));
    group.addSearchPane(new ReceivingHomeReceiveFromOnloanPane());
    group.addSearchPane(new ReceivingHomeSearchOnloanShipperPane());

    group.addSearchPane(null, WareHouseUtil.getString("ReceivingHomePage.OnloanReceiver"));
    group.addSearchPane(new OnloanReceiverByReceiverNumberHomeSearchPane());
    group.addSearchPane(new OnloanReceiverByCustomerIDHomeSearchPane());
    group.addSearchPane(new OnloanReceiverByOnloanShipperHomeSearchPane());

    group = onloanReceivePane.getGroupPane(1);
    group.addSearchPane(new OnloanReceiverItemByReceiverNumberHomeSearchPane());
    group.addSearchPane(new OnloanReceiverItemByCustomerIDHomeSearchPane());
    group.addSearchPane(new OnloanReceiverItemByOnloanShipperHomeSearchPane());
    // A tab is attached only after its groups are filled, keeping the construction order the same
    // for every tab.
    addTabPane(onloanReceivePane, WareHouseUtil.getString("ReceivingHomePage.ReceivefromOnLoan"));

    // from Transfer Receiver
    HomePageTabPane transferReceivePane = new HomePageTabPane(1, 1);
    group = transferReceivePane.getGroupPane(0);
    group.addSearchPane(null, WareHouseUtil.getString("ReceivingHomePage.2ReceivefromTransferShipper"));
    group.addSearchPane(new ReceivingHomeReceiveFromTransferPane());
    group.addSearchPane(new ReceivingHomeSearchTransferShipperPane());

    group.addSearchPane(null, WareHouseUtil.getString("ReceivingHomePage.TransferReceiver"));
    group.addSearchPane(new TransferReceiverLookupByReceiverNumberHomeSearchPane());
    group.addSearchPane(new TransferReceiverSearchByDateHomeSearchPane());
    group.addSearchPane(new ReceivingHomeageSearchTransferReceiverItemsByDatePane());
    addTabPane(transferReceivePane, WareHouseUtil.getString("ReceivingHomePage.TransferReceive"));

    // from Swap Receiver
    HomePageTabPane swapReceivePane = new HomePageTabPane(1, 1);
    // The swap tab mirrors the transfer tab: a receive pane, a shipper search, then receiver
    // lookups by number and date and an item search by date.
    group = swapReceivePane.getGroupPane(0);
    group.addSearchPane(null, WareHouseUtil.getString("ReceivingHomePage.2ReceivefromSwapShipper"));
    pane = new ReceivingHomeReceiveFromSwapPane();
    pane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
    group.addSearchPane(pane);

    group.addSearchPane(new ReceivingHomeSearchSwapShipperPane());

    group.addSearchPane(null, WareHouseUtil.getString("ReceivingHomePage.SwapReceiver"));
    group.addSearchPane(new SwapReceiverLookupByReceiverNumberHomeSearchPane());
    group.addSearchPane(new SwapReceiverSearchByDateHomeSearchPane());
    group.addSearchPane(new ReceivingHomeageSearchSwapReceiverItemsByDatePane());
    // The SwapReceiver key is used for both the section caption above and this tab title.
    addTabPane(swapReceivePane, WareHouseUtil.getString("ReceivingHomePage.SwapReceiver"));

    // from Disassemble Work Order Receiver
    HomePageTabPane dwoTabPane = new HomePageTabPane(1, 1);
    // The disassemble entry pane is created and coloured before its group is fetched, then added
    // right after the caption.
    JPanel  addPane = new DisassembleWorkOrderReceivingHomeSearchDWOPane();
    addPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);

    group = dwoTabPane.getGroupPane(0);

    group.addSearchPane(null, WareHouseUtil.getString("DisassembleWorkOrderReceivingHomeSearchDWOPane.DWOReceiving"));
    group.addSearchPane(addPane);

    group.addSearchPane(new DWOItemReceiverLookupByReceiverNumberHomeSearchPane());
    group.addSearchPane(new InventoryHomePagePartsReceivedPane());

    // Caption and tab title share the DisassembleWorkOrderReceivingHomeSearchDWOPane.DWOReceiving
    // key.
    addTabPane(dwoTabPane, WareHouseUtil.getString("DisassembleWorkOrderReceivingHomeSearchDWOPane.DWOReceiving"));

    HomePageTabPane printTabPane = new HomePageTabPane(1, 1);
    group = printTabPane.getGroupPane(0);
    group.addSearchPane(null, WareHouseUtil.getString("ReceivingHomePage.PrintReceiver"));
    group.addSearchPane(new ReceivingHomePagePrintReceiverListSearchPane());
    addTabPane(printTabPane, WareHouseUtil.getString("ReceivingHomePage.PrintReceiver"));
    // The page title is set last, after every tab is attached.
    setTitle(WareHouseUtil.getString("ReceivingHomePage.Title"));
  }
}
