package bb.gui.acc.dm;

import static org.junit.Assert.assertEquals;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.server.*;
import bb.gui.ware.shipping.RTVShipperItemTable;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

/**
 * A DM made from RTV shipper items (AddDMWithShipperItemsListUI) shows on its screen
 * (DMDetailUIGeneralPane) its RTV (poNumber), RTV shipper (receiverNumber) and vendor's name, the
 * shipper's vendor where the screen sends "" (some, not all, of a shipper's items checked). The
 * RTV shipper's Make Debit Memo wizard (ShipperActionManager.createMakeDMUpdateUI) sends its agent,
 * which names the shipper and the debit account picked (UWMakeRTVDMGeneralPane), to
 * makeDebitMemoWithRtvShipper and opens the DM whose number it answers: a DM of the shipper's items
 * that no DM took yet and of its freight, that holds that account, which the DM search by that
 * account lists, and whose number the shipper and each of those items (the detail's DebitMemo
 * column) then hold.
 */
public class DMFromRtvShipperFieldsTest {

	@Test(timeout = 60000)
	public void dmShowsRtvShipperAndVendor() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO"));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setId("V1");
			vendor.setName("Vendor One");
			vendor.setType(Constant.CVAddressType.VENDOR);
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V1");
			ArrayList<PurchaseOrderItemPK> returned = new ArrayList<PurchaseOrderItemPK>();
			for (int i = 1; i <= 2; i++) {
				PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "00" + i, new PartPK("P" + i, "P/A"), BigDecimal.ONE);
				item.setCostPerUnit(new BigDecimal(i * 10));
				po.getPurchaseOrderItem().add(item);
				returned.add(item.getPk());
			}
			purchasing.updatePurchaseOrder(po);
			AddRTVAgent rtv = new AddRTVAgent();
			rtv.setValue(po.getPurchaseOrderNumber());
			rtv.setPoItemPk(returned);
			ShippingResult result = warehouse.getRtvShippingResult(purchasing.addReturnToVendor(rtv));
			// both items shipped, with freight typed on the ship screen
			ShipperAgent shipping = new ShipperAgent();
			shipping.setOrderNumber(result.getOrderNumber());
			shipping.setArFreight(new BigDecimal("2.93"));
			for (Object row : result.getShippingItems()) {
				ShipperItemDetailAgent from = new ShipperItemDetailAgent();
				from.setShippedQty(BigDecimal.ONE);
				from.setLocate("A1");
				ShipperItemAgent shipped = new ShipperItemAgent();
				shipped.setItemNumber(((ShippingItemResult) row).getItemNumber());
				shipped.getShipperItemDetails().add(from);
				shipping.getItems().add(shipped);
			}
			shipping.refresh();
			String shipper = warehouse.makeRtvShipper(shipping);
			// Add DM with one of the shipper's two items checked: its shipper row unticked, so no vendor sent
			RtvShipperItemVO first = null;
			for (Object shipped : warehouse.getRtvShipperById(shipper).getRtvShipperItems()) {
				if ("P1".equals(((RtvShipperItemVO) shipped).getPartNumber())) {
					first = (RtvShipperItemVO) shipped;
				}
			}
			MakeDebitMemoAgent debit = new MakeDebitMemoAgent();
			debit.setVendorId("");
			debit.setRtvShipperItemPks(new ArrayList<RtvShipperItemPK>(Collections.singletonList(first.getPk())));
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			AccountsPayableVO taken = accounting.findDMByPk(accounting.addDMWithRTVShipperItems(debit));
			assertEquals(result.getOrderNumber() + " " + shipper + " V1 Vendor One", taken.getPoNumber() + " " + taken.getReceiverNumber() + " "
					+ taken.getVendorId() + " " + (taken.getCustomerAddressInfo() == null ? "none" : taken.getCustomerAddressInfo().getName()));
			MakeDebitMemoAgent made = new MakeDebitMemoAgent();
			made.setRtvShipperNumber(shipper);
			made.setDebitAccount("6510");
			made.setCurrency("USD");
			made.setTerms("NET30");
			made.setVendorInvoiceDate(new Date());
			AccountsPayableVO dm = accounting.findDMByPk(accounting.makeDebitMemoWithRtvShipper(made));
			// the other item (20.00) and the shipper's freight
			assertEquals("the DM that Make Debit Memo made", "DM 6510 1 1 true 2.93 22.93", dm == null ? "none"
					: dm.getApNumber().substring(0, 2) + " " + dm.getDebitAccount() + " " + dm.getAccountsPayableItems().size() + " "
					+ accounting.findDM("", "", "", "ALL", "6510", "", null, null, 0, 30).size() + " "
					+ dm.getApNumber().equals(warehouse.getRtvShipperById(shipper).getApNumber()) + " " + dm.getApFreight() + " " + dm.getApTotal());
			// and each item its own DM, in the DebitMemo column of the shipper's detail (RTVShipperDetailUI's table)
			RTVShipperItemTable table = new RTVShipperItemTable(false);
			table.installTableData(warehouse.getRtvShipperById(shipper).getRtvShipperItems());
			assertEquals(2, table.getRowCount());
			for (int r = 0; r < table.getRowCount(); r++) {
				assertEquals(first.getPk().getRtvShipperItemNumber().equals(table.getValueAt(r, table.getColumnModel().getColumnIndex("bb2.pk.rtvShipperItemNumber"))) ? taken.getApNumber() : dm.getApNumber(),
						table.getValueAt(r, table.getColumnModel().getColumnIndex("bb2.apNumber")));
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
