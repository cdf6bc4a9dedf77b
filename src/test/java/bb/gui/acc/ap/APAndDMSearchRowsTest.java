/*
 * Signs in to the server from stubserver.Main, adds a vendor with a name, then adds one AP without
 * receiver and one debit memo. It looks each up by its own number in the AP and DM searches and
 * checks the name, vendor invoice, amounts and status on the row. It then builds a list table for
 * AccountsPayableInfoVO and checks the order of its column keys. The DM comes from debitMemo,
 * which chains a purchase order, a receiver, a return to vendor, a return shipper and the debit
 * memo. Each step there uses a number produced by the step before.
 */
package bb.gui.acc.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsPayableInfoVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.AddRTVAgent;
import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.MakeDebitMemoAgent;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.RtvShipperItemPK;
import bb.common.RtvShipperItemVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShippingItemResult;
import bb.common.ShippingResult;
import bb.gui.ClientContext;
import bb.gui.base.BaseListTable;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The AP and DM search lists' rows (findAP, findDM, as APHomePageByAPSearchPane and
 * DMHomePageByDMSearchPane ask them) hold the vendor's name, the vendor invoice, the totals and
 * the status that the lists' columns read; the AP list's table names those columns.
 */
public class APAndDMSearchRowsTest {

	@Test
	public void rowsHoldWhatTheSearchListsShow() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setType("VENDOR");
			vendor.setId("V9");
			vendor.setName("Acme Tools Inc");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();

			// The AP gets vendor invoice INV-9, debit account 5000, unit 0, zero tax and 150.00,
			// the values the row is checked against below.
			AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
			payable.setVendorId("V9");
			payable.setVendorInvoice("INV-9");
			payable.setDebitAccount("5000");
			payable.setCompanyUnitId("0");
			payable.setTaxRate(BigDecimal.ZERO);
			payable.setVendorAmount(new BigDecimal("150.00"));
			payable.setInvoiceDate(new Date());
			payable.setAPGLDate(new Date());
			String ap = accounting.addPayableWithoutReceiver(payable);
			// The AP number is the first argument and the other filters are passed as null, so
			// exactly one row is expected.
			Collection aps = accounting.findAP(ap, null, null, "ALL", null, null, null, null, new HashMap(), 0, 30);
			assertEquals(1, aps.size());
			AccountsPayableInfoVO apRow = (AccountsPayableInfoVO) aps.iterator().next();
			// The name INV-9's row shows is the one given to vendor V9 when it was added; the AP
			// itself was sent only the vendor id.
			assertEquals("Acme Tools Inc", apRow.getCustomerAddressInfo().getName());
			assertEquals("INV-9", apRow.getVendorInvoice());
			assertEquals("OPEN", apRow.getStatus());

			String dm = debitMemo(accounting);
			Collection dms = accounting.findDM(dm, null, null, "ALL", null, null, null, null, 0, 30);
			assertEquals(1, dms.size());
			AccountsPayableInfoVO dmRow = (AccountsPayableInfoVO) dms.iterator().next();
			assertEquals("Acme Tools Inc", dmRow.getCustomerAddressInfo().getName());
			assertEquals("VDM-9", dmRow.getVendorInvoice());
			// 29.00 is the vendor invoice total typed. The net of 24 is 3 returned at 8.00, and
			// the freight of 5.00 is what the DM agent sent: 24 + 5.00 = 29.00.
			assertEquals(0, new BigDecimal("29.00").compareTo(dmRow.getVendorTotal()));
			assertEquals(0, new BigDecimal("24").compareTo(dmRow.getApNet()));
			assertEquals(0, new BigDecimal("5.00").compareTo(dmRow.getApFreight()));
			assertEquals("OPEN", dmRow.getStatus());

			// The table's configuration items are read for AccountsPayableInfoVO, and their keys
			// give the columns in order.
			BaseListTable table = new BaseListTable(AccountsPayableInfoVO.class);
			List<String> keys = new ArrayList<String>();
			for (int i = 0; i < table.getConfigurationItems().length; i++) {
				keys.add(table.getConfigurationItems()[i].getKey());
			}
			// vendorId must be first and status last. The name must come before the AP number,
			// which comes before the vendor invoice, which comes before the vendor total.
			// customProperties must not be a column.
			assertEquals(0, keys.indexOf("vendorId"));
			assertTrue(keys.indexOf("customerAddressInfo.name") < keys.indexOf("apNumber"));
			assertTrue(keys.indexOf("apNumber") < keys.indexOf("vendorInvoice"));
			assertTrue(keys.indexOf("vendorInvoice") < keys.indexOf("vendorTotal"));
			assertEquals(keys.size() - 1, keys.indexOf("status"));
			assertTrue(!keys.contains("customProperties"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * A DM of 3 of 10 received at 8.00, freight 5.00, as the Add DM screen sends it.
	 */
	private static String debitMemo(AccountingServerActionManager accounting) throws Exception {
		// The PO is for V9, so the return and the DM belong to the same vendor.
		PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
		WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
		PurchaseOrderVO po = purchasing.addPurchaseOrder("V9");
		PartVO part = new PartVO();
		part.setPk(new PartPK("P91", "P/A"));
		EngServerActionManager.getInstance().addPart(part);
		// One PO item, 001, for 10 of part P91 at 8.00 each.
		PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", part.getPk(), new BigDecimal("10"));
		item.setCostPerUnit(new BigDecimal("8.00"));
		po.getPurchaseOrderItem().add(item);
		purchasing.updatePurchaseOrder(po);
		// All 10 are received into location A1. refresh is called on each agent before it is sent,
		// here and for the shipper below.
		ReceiverAgent receiving = new ReceiverAgent();
		receiving.setOrderNumber(po.getPurchaseOrderNumber());
		ReceiverItemAgent received = new ReceiverItemAgent();
		received.setOrderItemNumber(item.getPk().getPurchaseOrderItemNumber());
		ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
		detail.setLocation("A1");
		detail.setReceivedQty(new BigDecimal("10"));
		received.getReceivedToDetails().add(detail);
		receiving.getItems().add(received);
		receiving.refresh();
		warehouse.makeReceiver(receiving);
		// The return to vendor is made from the PO number, with its one item checked.
		AddRTVAgent rtv = new AddRTVAgent();
		rtv.setValue(po.getPurchaseOrderNumber());
		List<PurchaseOrderItemPK> checked = new ArrayList<PurchaseOrderItemPK>();
		checked.add(item.getPk());
		rtv.setPoItemPk(checked);
		String rtvNumber = purchasing.addReturnToVendor(rtv);
		// The return's shipping result supplies the order number and item number that the shipper
		// agent needs.
		ShippingResult result = warehouse.getRtvShippingResult(rtvNumber);
		ShipperAgent shipping = new ShipperAgent();
		shipping.setOrderNumber(result.getOrderNumber());
		shipping.setArFreight(BigDecimal.ZERO);
		ShipperItemAgent shipped = new ShipperItemAgent();
		shipped.setItemNumber(((ShippingItemResult) result.getShippingItems().iterator().next()).getItemNumber());
		ShipperItemDetailAgent from = new ShipperItemDetailAgent();
		// 3 of the 10 are shipped back out of A1 from inventory, so the DM's net is 3 x 8.00 = 24.
		from.setShippedQty(new BigDecimal("3"));
		from.setLocate("A1");
		from.setIssuedFrom("INVENTORY");
		shipped.getShipperItemDetails().add(from);
		Set<ShipperItemAgent> items = new HashSet<ShipperItemAgent>();
		items.add(shipped);
		shipping.setItems(items);
		shipping.refresh();
		String shipper = warehouse.makeRtvShipper(shipping);
		// The vendor invoice total and the amount to pay are both 29.00: the 24 net plus 5.00
		// freight.
		MakeDebitMemoAgent debit = new MakeDebitMemoAgent();
		debit.setVendorId("V9");
		debit.setFreight(new BigDecimal("5.00"));
		debit.setVendorInvoiceNumber("VDM-9");
		debit.setVendorInvoiceTotal(new BigDecimal("29.00"));
		debit.setPayThisTotal(new BigDecimal("29.00"));
		ArrayList<RtvShipperItemPK> pks = new ArrayList<RtvShipperItemPK>();
		// The DM is made from the single item of the return shipper, given by its key.
		pks.add(((RtvShipperItemVO) warehouse.getRtvShipperById(shipper).getRtvShipperItems().iterator().next()).getPk());
		debit.setRtvShipperItemPks(pks);
		return accounting.addDMWithRTVShipperItems(debit);
	}
}
