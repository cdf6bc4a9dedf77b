/*
 * Checks numbering and listing on the stub server. It adds a USD vendor and checks that a new PO's
 * exchange rate is 1. It then gives customer C7 two SOs of two items each, ships each in full, and
 * invoices only the first listed shipper's items. The AR number, its existence, its rows in AR by
 * date under Part From INVENTORY and Status OPEN, and the one shipper left uninvoiced are then
 * checked in turn.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.MakeInvoiceAgent;
import bb.common.PartPK;
import bb.common.SalesOrderVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShipperItemPK;
import bb.common.ShipperItemVO;
import bb.common.ShipperVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.junit.Test;

/**
 * A new PO's rate is the company currency's, 1; an AR is numbered I26... as the AR look-ups
 * pre-fill it, and AR by date at its first Part From and Status (INVENTORY, OPEN) lists its items;
 * and once a shipper of two items is invoiced, the customer's next AR add lists its other shipper.
 */
public class InvoiceNumbersAndRatesTest {

	@Test(timeout = 60000)
	public void invoicesAreNumberedWithIAndTheNextAddListsTheOtherShipper() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			// Login's result is asserted, so a failed login stops the test here and not at a
			// later, less clear call.
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setId("V7");
			vendor.setCurrency("USD");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			// compareTo ignores scale, so a rate stored as 1.0000 still equals one.
			assertEquals(0, BigDecimal.ONE.compareTo(PurchasingServerActionManager.getInstance().addPurchaseOrder("V7").getExchange()));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			for (int s = 0; s < 2; s++) {
				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId("C7");
				so = sales.addSalesOrder(so);
				ShipperAgent agent = new ShipperAgent();
				agent.setOrderNumber(so.getSalesOrderNumber());
				// two items, shipped in full as the ship screen sends them
				for (int i = 1; i <= 2; i++) {
					so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P" + i, "PA"), new BigDecimal("4"), false, false));
					ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
					detail.setLocate("A1");
					detail.setShippedQty(new BigDecimal("4"));
					ShipperItemAgent item = new ShipperItemAgent();
					item.setItemNumber(String.valueOf(i));
					item.getShipperItemDetails().add(detail);
					item.refresh();
					agent.getItems().add(item);
				}
				// The order is saved with both items before its shipper is made, so the shipper's
				// item numbers 1 and 2 exist on the saved order.
				sales.updateSalesOrder(so);
				WarehouseServerActionManager.getInstance().makeSaleOrderShipper(agent);
			}
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			// Both of C7's shippers are uninvoiced here; only the first one's two item keys are
			// taken.
			Collection<ShipperVO> listed = accounting.findShipperWithItemsWithOutInvoice("C7", "", "", "", null, null, "", 0, 30);
			ArrayList<ShipperItemPK> taken = new ArrayList<ShipperItemPK>();
			for (Object o : listed.iterator().next().getShipperItems()) {
				taken.add(((ShipperItemVO) o).getPk());
			}
			MakeInvoiceAgent invoice = new MakeInvoiceAgent();
			invoice.setCustomId("C7");
			invoice.setTerms("NET30");
			invoice.setShipperItemPks(taken);
			String ar = accounting.addARWithShipperItems(invoice);
			// On a fresh stub server the first AR is expected to be the "I" search prefix with
			// year, followed by "001".
			assertEquals(ClientUtil.getSearchPrefixWithYear("I") + "001", ar);
			assertTrue(accounting.isInvoiceExist(ar));
			// Expects two rows, the two items of the invoiced shipper, with Part From INVENTORY
			// and Status OPEN set.
			assertEquals(2, accounting.findInvoiceByDate("", false, "", "INVENTORY", "", "", false, "", "OPEN", "INVOICEDATE", "", "0", true, null, null,
					null, null, false, new HashMap(), 0, 30).size());
			// After invoicing, only the other SO's shipper remains uninvoiced for C7.
			assertEquals(1, accounting.findShipperWithItemsWithOutInvoice("C7", "", "", "", null, null, "", 0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
