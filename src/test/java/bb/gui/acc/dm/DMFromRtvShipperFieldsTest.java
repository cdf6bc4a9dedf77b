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
 * (DMDetailUIGeneralPane) its RTV (poNumber), RTV shipper (receiverNumber) and vendor's name. The
 * RTV shipper's Make Debit Memo wizard (ShipperActionManager.createMakeDMUpdateUI) sends its agent,
 * which names the shipper and the debit account picked (UWMakeRTVDMGeneralPane), to
 * makeDebitMemoWithRtvShipper and opens the DM whose number it answers: a DM of the shipper's items
 * that holds that account, which the DM search by that account lists, and whose number the shipper
 * and each of its items (the detail's DebitMemo column) then hold.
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
			PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK("P1", "P/A"), BigDecimal.ONE);
			po.getPurchaseOrderItem().add(item);
			purchasing.updatePurchaseOrder(po);
			AddRTVAgent rtv = new AddRTVAgent();
			rtv.setValue(po.getPurchaseOrderNumber());
			rtv.setPoItemPk(new ArrayList<PurchaseOrderItemPK>(Collections.singletonList(item.getPk())));
			ShippingResult result = warehouse.getRtvShippingResult(purchasing.addReturnToVendor(rtv));
			ShipperItemDetailAgent from = new ShipperItemDetailAgent();
			from.setShippedQty(BigDecimal.ONE);
			from.setLocate("A1");
			ShipperItemAgent shipped = new ShipperItemAgent();
			shipped.setItemNumber(((ShippingItemResult) result.getShippingItems().iterator().next()).getItemNumber());
			shipped.getShipperItemDetails().add(from);
			ShipperAgent shipping = new ShipperAgent();
			shipping.setOrderNumber(result.getOrderNumber());
			shipping.getItems().add(shipped);
			shipping.refresh();
			String shipper = warehouse.makeRtvShipper(shipping);
			MakeDebitMemoAgent debit = new MakeDebitMemoAgent();
			debit.setVendorId("V1");
			debit.setRtvShipperItemPks(new ArrayList<RtvShipperItemPK>(Collections.singletonList(
					((RtvShipperItemVO) warehouse.getRtvShipperById(shipper).getRtvShipperItems().iterator().next()).getPk())));
			MakeDebitMemoAgent made = new MakeDebitMemoAgent();
			made.setRtvShipperNumber(shipper);
			made.setDebitAccount("6510");
			made.setCurrency("USD");
			made.setTerms("NET30");
			made.setVendorInvoiceDate(new Date());
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			AccountsPayableVO dm = accounting.findDMByPk(accounting.makeDebitMemoWithRtvShipper(made));
			assertEquals("the DM that Make Debit Memo made", "DM 6510 1 1 true", dm == null ? "none"
					: dm.getApNumber().substring(0, 2) + " " + dm.getDebitAccount() + " " + dm.getAccountsPayableItems().size() + " "
					+ accounting.findDM("", "", "", "ALL", "6510", "", null, null, 0, 30).size() + " "
					+ dm.getApNumber().equals(warehouse.getRtvShipperById(shipper).getApNumber()));
			// and each of its items, in the DebitMemo column of the shipper's detail (RTVShipperDetailUI's table)
			RTVShipperItemTable table = new RTVShipperItemTable(false);
			table.installTableData(warehouse.getRtvShipperById(shipper).getRtvShipperItems());
			assertEquals(dm.getApNumber(), table.getValueAt(0, table.getColumnModel().getColumnIndex("bb2.apNumber")));
			dm = accounting.findDMByPk(accounting.addDMWithRTVShipperItems(debit));
			assertEquals(result.getOrderNumber() + " " + shipper + " Vendor One", dm.getPoNumber() + " " + dm.getReceiverNumber() + " " + dm.getCustomerAddressInfo().getName());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
