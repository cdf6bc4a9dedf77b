/*
 * Builds two receipts and two return shipments for one vendor on a stub server, then checks which
 * of them the AP and DM add searches still offer. Each loop pass adds a part, a USD purchase order
 * of 10 at 2, a receiver for all 10 and an RTV shipper of 3, so each receiver is worth 20.00. The
 * first receiver is backdated before the date-range checks. Taking its items into an AP, and the
 * first shipper's items into a DM, then removes each from its search. A second test needs no
 * server and checks the tree table alone.
 */
package bb.gui.acc.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AddRTVAgent;
import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.MakeAccountPayableAgent;
import bb.common.MakeDebitMemoAgent;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceiverItemPK;
import bb.common.ReceiverInfoVO;
import bb.common.ReceiverItemVO;
import bb.common.ReceiverVO;
import bb.common.RtvShipperItemPK;
import bb.common.RtvShipperItemVO;
import bb.common.RtvShipperVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShippingItemResult;
import bb.common.ShippingResult;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.DisplayTextField;

import com.sun.net.httpserver.HttpServer;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * The AP and DM add screens list only the receivers and RTV shippers of a vendor whose items no AP
 * or DM has taken yet, and a receiver's row shows its number in the tree column; the receivers
 * without AP are listed, counted and totalled only in a range holding their date received; a
 * receiver whose items are all closed gets no row.
 */
public class ReceiverItemsWithOutAPTest {

	@Test
	public void receiversAndShippersTakenIntoAnAPOrDMAreNoLongerListed() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setType("VENDOR");
			vendor.setId("V14");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			String[] receivers = new String[2];
			String[] shippers = new String[2];
			for (int k = 0; k < 2; k++) {
				PartVO part = new PartVO();
				// The loop index keeps each part number distinct: F140 and F141.
				part.setPk(new PartPK("F14" + k, "P/A"));
				EngServerActionManager.getInstance().addPart(part);
				PurchaseOrderVO po = purchasing.addPurchaseOrder("V14");
				PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", part.getPk(), new BigDecimal("10"));
				item.setCostPerUnit(new BigDecimal("2"));
				po.getPurchaseOrderItem().add(item);
				// The currency is set to USD because every search below filters on USD.
				po.setCurrency("USD");
				purchasing.updatePurchaseOrder(po);
				// received as the receiving screen sends it
				ReceiverAgent receiving = new ReceiverAgent();
				receiving.setOrderNumber(po.getPurchaseOrderNumber());
				ReceiverItemAgent received = new ReceiverItemAgent();
				received.setOrderItemNumber(item.getPk().getPurchaseOrderItemNumber());
				ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
				detail.setLocation("B2");
				detail.setReceivedQty(new BigDecimal("10"));
				received.getReceivedToDetails().add(detail);
				receiving.getItems().add(received);
				receiving.refresh();
				receivers[k] = warehouse.makeReceiver(receiving);
				// returned and shipped back as the RTV screens send it
				AddRTVAgent rtv = new AddRTVAgent();
				rtv.setValue(po.getPurchaseOrderNumber());
				ArrayList<PurchaseOrderItemPK> checked = new ArrayList<PurchaseOrderItemPK>();
				checked.add(item.getPk());
				// Only the received PO item is checked for return.
				rtv.setPoItemPk(checked);
				ShippingResult result = warehouse.getRtvShippingResult(purchasing.addReturnToVendor(rtv));
				ShipperAgent shipping = new ShipperAgent();
				shipping.setOrderNumber(result.getOrderNumber());
				Set<ShipperItemAgent> items = new HashSet<ShipperItemAgent>();
				for (Object o : result.getShippingItems()) {
					ShipperItemAgent shipped = new ShipperItemAgent();
					shipped.setItemNumber(((ShippingItemResult) o).getItemNumber());
					ShipperItemDetailAgent from = new ShipperItemDetailAgent();
					// Three of the ten units ship back from B2, the location they were received
					// into.
					from.setShippedQty(new BigDecimal("3"));
					from.setLocate("B2");
					shipped.getShipperItemDetails().add(from);
					items.add(shipped);
				}
				shipping.setItems(items);
				shipping.refresh();
				shippers[k] = warehouse.makeRtvShipper(shipping);
			}
			// the first receiver dated 45 days back: the AP home's list holds each only in a range holding its day
			ReceiverVO earlier = warehouse.getReceiverById(receivers[0]);
			// 45 days back lies inside the 60-to-30-day window below and outside the one-day
			// window around now.
			earlier.setDateReceived(new Date(System.currentTimeMillis() - 45 * DAY));
			warehouse.updateReceiver(earlier);
			// With no range both receivers are listed, 20.00 each, for a total of 40.00.
			assertEquals("2 [" + receivers[0] + ", " + receivers[1] + "] 40.00", shownTotals(null, null));
			assertEquals("1 [" + receivers[0] + "] 20.00", shownTotals(new Date(System.currentTimeMillis() - 60 * DAY), new Date(System.currentTimeMillis() - 30 * DAY)));
			assertEquals("1 [" + receivers[1] + "] 20.00", shownTotals(new Date(System.currentTimeMillis() - DAY), new Date(System.currentTimeMillis() + DAY)));
			// A window of 120 to 90 days back holds neither receiver, yet the total field still
			// shows 0.00.
			assertEquals("0 [] 0.00", shownTotals(new Date(System.currentTimeMillis() - 120 * DAY), new Date(System.currentTimeMillis() - 90 * DAY)));
			// Rows 0 to Integer.MAX_VALUE ask for every match in one page.
			Collection<ReceiverVO> listed = accounting.findReceiverItemsWithOutAP("V14", "USD", "", null, null, "", 0, Integer.MAX_VALUE);
			assertEquals(2, listed.size());
			// the tree column of the AP add screen's table shows each receiver's number
			ReceiverWithItemsTreeTable table = new ReceiverWithItemsTreeTable(false);
			table.setVO(listed);
			// In the first row, the tree column (column 0) shows the first receiver's number.
			assertEquals(receivers[0], table.getValueAt(0, 0));

			// the first receiver's items taken into an AP, as APAddWithReceiverItemsListUI sends them
			MakeAccountPayableAgent payable = new MakeAccountPayableAgent();
			payable.setVendorId("V14");
			ArrayList<ReceiverItemPK> taken = new ArrayList<ReceiverItemPK>();
			for (Object o : warehouse.getReceiverById(receivers[0]).getReceiverItem()) {
				taken.add(((ReceiverItemVO) o).getPk());
			}
			payable.setReceiverItems(taken);
			accounting.addPayableWithReceiver(payable);
			listed = accounting.findReceiverItemsWithOutAP("V14", "USD", "", null, null, "", 0, Integer.MAX_VALUE);
			assertEquals(1, listed.size());
			// Once its items sit in an AP, the first receiver drops out and only the second is
			// left.
			assertEquals(receivers[1], listed.iterator().next().getReceiverNumber());
			// These two calls take the currency third, after an empty filter, whereas
			// findReceiverItemsWithOutAP takes it second.
			assertEquals(1, accounting.getReceiverWithOutApCount("V14", "", "USD", null, null));
			assertEquals(1, accounting.findReceiverWithOutAP("V14", "", "USD", null, null, 0, 10).size());
			assertEquals("1 [" + receivers[1] + "] 20.00", shownTotals(null, null));

			// the first shipper's items taken into a DM, as AddDMWithShipperItemsListUI sends them
			MakeDebitMemoAgent debit = new MakeDebitMemoAgent();
			debit.setVendorId("V14");
			ArrayList<RtvShipperItemPK> returned = new ArrayList<RtvShipperItemPK>();
			for (Object o : warehouse.getRtvShipperById(shippers[0]).getRtvShipperItems()) {
				returned.add(((RtvShipperItemVO) o).getPk());
			}
			debit.setRtvShipperItemPks(returned);
			accounting.addDMWithRTVShipperItems(debit);
			Collection<RtvShipperVO> left = accounting.findRTVShipperWithOutDebitMemoByBuyer("V14", "", "", "USD", null, null, 0, Integer.MAX_VALUE);
			assertEquals(1, left.size());
			// Taking the first shipper's items into a DM leaves only the second shipper listed and
			// counted.
			assertEquals(shippers[1], left.iterator().next().getRtvShipperNumber());
			assertEquals(1, accounting.getRTVShipperWithOutDebitMemoCount("V14", "USD", null, null));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void aReceiverWhoseItemsAreAllClosedGetsNoRow() {
		ReceiverVO receiver = new ReceiverVO();
		receiver.setReceiverNumber("R1");
		ReceiverItemVO item = new ReceiverItemVO();
		item.setStatus("CLOSED");
		receiver.getReceiverItem().add(item);
		List<ReceiverVO> receivers = new ArrayList<ReceiverVO>();
		receivers.add(receiver);
		ReceiverWithItemsTreeTable table = new ReceiverWithItemsTreeTable(false);
		table.setVO(receivers);
		assertEquals(0, table.getDataBox().getAllElements().size());
	}

	/**
	 * Milliseconds in a day, held as a long so that 120 * DAY (about 10.4 billion) does not
	 * overflow int.
	 */
	private static final long DAY = 86400000L;

	// what the AP home's receivers-without-AP list shows for the range (the pane's own with null), as the list loads them:
	// its count, its rows' receivers, then its info pane's total (one field a currency: USD)
	private static String shownTotals(Date from, Date to) throws Exception {
		// A fresh pane is made on each call, so a range set by an earlier call does not carry
		// over.
		APHomePageSearchReceiverWithoutPayable pane = new APHomePageSearchReceiverWithoutPayable();
		// With from null the pane keeps its own range; otherwise both bounds are set together, as
		// fields 0 and 1.
		if (from != null) {
			pane.setValueAt(0, from);
			pane.setValueAt(1, to);
		}
		AbstractListUI ui = (AbstractListUI) pane.initSearchResultUI();
		// The count comes from the list's own counter, apart from the rows fetched below, so the
		// two can be checked against each other.
		int count = ui.getTotalCount();
		List<String> numbers = new ArrayList<String>();
		for (Object row : ui.queryFromServer(0, 30)) {
			numbers.add(((ReceiverInfoVO) row).getReceiverNumber());
		}
		ListUIInfoPane info = ui.getInfoPane();
		// The info pane is filled with the list's totals data before its field is read.
		info.setData(ui.getInfoPaneData());
		// Component 1 of the pane's first child is the USD total field, and the list prints as [a,
		// b], giving a string of the form count [numbers] total, such as 1 [number] 20.00.
		return count + " " + numbers + " " + ((DisplayTextField) ((Container) ((Container) info).getComponent(0)).getComponent(1)).getText();
	}
}
