/*
 * Makes two DMs, each for 3 parts at 8.00 on its own vendor's PO, through the full path of PO,
 * receipt, RTV, RTV shipper and Add DM. It then checks the DM-by-date count, list, vendor-narrowed
 * list and money total. Every call passes kind "DM", status OPEN, sort DATERECEIVED and null for
 * both dates; only the sixth argument, the vendor, changes.
 */
package bb.gui.acc.dm;

import static org.junit.Assert.assertEquals;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.server.*;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

/**
 * DM by date (DMHomePageByDateSearchPane) sends "DM" first: its count, list and totals list and
 * total the DMs made from RTV shippers, narrowed by the vendor.
 */
public class DMByDateKindTest {

	/**
	 * Fails the test if the whole chain takes longer than 60 seconds.
	 */
	@Test(timeout = 60000)
	public void dmByDateListsAndTotalsTheDMs() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO"));
			AccountingServerActionManager acc = AccountingServerActionManager.getInstance();
			debitMemo("V1", "P1");
			debitMemo("V2", "P2");
			assertEquals(2, acc.getDMByDateCount("DM", "", "", "", "", "", "", "OPEN", "DATERECEIVED", null, null));
			assertEquals(2, acc.findDMByDate("DM", "", "", "", "", "", "", "OPEN", "DATERECEIVED", null, null, 0, 30).size());
			// V2 in the sixth argument leaves only the second DM.
			assertEquals(1, acc.findDMByDate("DM", "", "", "", "", "V2", "", "OPEN", "DATERECEIVED", null, null, 0, 30).size());
			AccountingTotalMoneyResult total = (AccountingTotalMoneyResult) ((java.util.Collection) acc.findDMTotalMoneyByDate("DM", "", "", "", "", "",
					"", "OPEN", "DATERECEIVED", null, null)).iterator().next();
			// Each DM is 3 × 8.00 = 24, so the two total 48; compareTo ignores scale, so 48.00
			// also matches.
			assertEquals(0, BigDecimal.valueOf(48).compareTo(total.getUnitTotal()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/** A DM of 3 parts at 8.00 sent back on an RTV shipper, as Add DM makes it. */
	private static void debitMemo(String vendor, String partNumber) throws Exception {
		PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
		WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
		PurchaseOrderVO po = purchasing.addPurchaseOrder(vendor);
		// Item 001 of the given part, with 3 ordered; the receipt below refers to it by that
		// number.
		PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK(partNumber, "P/A"), new BigDecimal("3"));
		item.setCostPerUnit(new BigDecimal("8.00"));
		po.getPurchaseOrderItem().add(item);
		purchasing.updatePurchaseOrder(po);
		ReceiverAgent receiving = new ReceiverAgent();
		receiving.setOrderNumber(po.getPurchaseOrderNumber());
		ReceiverItemAgent received = new ReceiverItemAgent();
		received.setOrderItemNumber("001");
		ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
		detail.setLocation("A1");
		detail.setReceivedQty(new BigDecimal("3"));
		received.getReceivedToDetails().add(detail);
		receiving.getItems().add(received);
		// refresh runs after the item is added and before makeReceiver.
		receiving.refresh();
		warehouse.makeReceiver(receiving);
		AddRTVAgent rtv = new AddRTVAgent();
		rtv.setValue(po.getPurchaseOrderNumber());
		rtv.setPoItemPk(new ArrayList<PurchaseOrderItemPK>(Collections.singletonList(item.getPk())));
		// The RTV number from addReturnToVendor goes straight to getRtvShippingResult; the shipper
		// uses that result's order number and first item.
		ShippingResult result = warehouse.getRtvShippingResult(purchasing.addReturnToVendor(rtv));
		ShipperAgent shipping = new ShipperAgent();
		shipping.setOrderNumber(result.getOrderNumber());
		ShipperItemAgent shipped = new ShipperItemAgent();
		shipped.setItemNumber(((ShippingItemResult) result.getShippingItems().iterator().next()).getItemNumber());
		ShipperItemDetailAgent from = new ShipperItemDetailAgent();
		from.setShippedQty(new BigDecimal("3"));
		from.setLocate("A1");
		from.setIssuedFrom("INVENTORY");
		shipped.getShipperItemDetails().add(from);
		shipping.getItems().add(shipped);
		shipping.refresh();
		// makeRtvShipper returns the shipper number, which is used to fetch the shipper and its
		// only item's key.
		String shipper = warehouse.makeRtvShipper(shipping);
		MakeDebitMemoAgent debit = new MakeDebitMemoAgent();
		debit.setVendorId(vendor);
		debit.setRtvShipperItemPks(new ArrayList<RtvShipperItemPK>(Collections.singletonList(
				((RtvShipperItemVO) warehouse.getRtvShipperById(shipper).getRtvShipperItems().iterator().next()).getPk())));
		// Add DM is sent the vendor and that one item key.
		AccountingServerActionManager.getInstance().addDMWithRTVShipperItems(debit);
	}
}
