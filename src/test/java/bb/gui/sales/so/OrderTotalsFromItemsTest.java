/*
 * Saves an SO with two priced items through the stub server, then reads it back and checks its
 * subtotal, tax and grand total. It ships both items in full and checks the shipper's AR total. It
 * then gathers C1's uninvoiced shipper items into an AR invoice and checks that the AR's totals
 * match the SO's. The SO number, shipper ID and shipper item keys each come from one call and feed
 * the next, so the steps must run in this order.
 */
package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsReceivableVO;
import bb.common.BB2Login;
import bb.common.MakeInvoiceAgent;
import bb.common.PartPK;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShipperItemPK;
import bb.common.ShipperItemVO;
import bb.common.ShipperVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.junit.Test;

/**
 * An order is totalled from its items as its item screen's TotalCalculate works them out: an SO of
 * 8 at 42.50 and 30 at 2.10 less 10% with 5% tax and 5.00 freight, its shipper and the AR billed
 * from the shipper's items.
 */
public class OrderTotalsFromItemsTest {

	@Test
	public void soShipperAndArAreTotalledFromTheirItems() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			so = sales.addSalesOrder(so);
			SalesOrderItemVO imp = sales.initSalesOrderItem(so, new PartPK("IMP40", "PA"), new BigDecimal("8"), false, false);
			imp.setPricePerUnit(new BigDecimal("42.50"));
			SalesOrderItemVO seal = sales.initSalesOrderItem(so, new PartPK("SEAL7", "PA"), new BigDecimal("30"), false, false);
			// The shipper agent below names items by number 1 and 2, so this item is numbered "2"
			// to match the second shipped line.
			seal.getPk().setSalesOrderItemNumber("2");
			seal.setPricePerUnit(new BigDecimal("2.10"));
			// 30 x 2.10 is 63.00, and 10% off gives 56.70. The first item has no discount, so 8 x
			// 42.50 is 340.00.
			seal.setDiscount(new BigDecimal("10"));
			// Only this item is taxed: 5% of 56.70 is 2.835, which the SO stores as 2.84.
			seal.setTaxRate(new BigDecimal("5"));
			so.getSalesOrderItems().add(imp);
			so.getSalesOrderItems().add(seal);
			so.setTotalFreight(new BigDecimal("5"));
			sales.updateSalesOrder(so);
			// The totals are checked on the SO as re-read from the server, since the saved order
			// is where they are worked out from the items.
			so = sales.getSalesOrderById(so.getSalesOrderNumber());
			// 340.00 + 56.70, tax 2.84 (5% of 56.70), freight 5.00
			assertEquals(0, new BigDecimal("396.70").compareTo(so.getSubTotal()));
			assertEquals(0, new BigDecimal("2.84").compareTo(so.getTotalTax()));
			// 396.70 + 2.84 + 5.00 freight makes 404.54.
			assertEquals(0, new BigDecimal("404.54").compareTo(so.getGrantTotal()));

			// both items shipped in full, then billed
			ShipperAgent agent = new ShipperAgent();
			agent.setOrderNumber(so.getSalesOrderNumber());
			for (int i = 1; i <= 2; i++) {
				ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
				detail.setLocate("A1");
				detail.setShippedQty(new BigDecimal(i == 1 ? "8" : "30"));
				ShipperItemAgent shipped = new ShipperItemAgent();
				shipped.setItemNumber(String.valueOf(i));
				shipped.getShipperItemDetails().add(detail);
				shipped.refresh();
				agent.getItems().add(shipped);
			}
			// The returned shipper ID is used to fetch the shipper and check its AR total.
			String shipper = WarehouseServerActionManager.getInstance().makeSaleOrderShipper(agent);
			// 399.54 is 396.70 + 2.84 tax, which is 404.54 without the 5.00 freight.
			assertEquals(0, new BigDecimal("399.54").compareTo(WarehouseServerActionManager.getInstance().getShipperById(shipper).getArTotal()));
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			ArrayList<ShipperItemPK> taken = new ArrayList<ShipperItemPK>();
			// With empty text filters and null dates, every uninvoiced shipper item of C1 is
			// collected: here, the two lines just shipped.
			for (ShipperVO s : accounting.findShipperWithItemsWithOutInvoice("C1", "", "", "", null, null, "", 0, 30)) {
				for (Object o : s.getShipperItems()) {
					taken.add(((ShipperItemVO) o).getPk());
				}
			}
			MakeInvoiceAgent invoice = new MakeInvoiceAgent();
			invoice.setCustomId("C1");
			invoice.setTerms("NET30");
			// Freight is given to the invoice again so that its grand total reaches the SO's
			// 404.54.
			invoice.setFreight(new BigDecimal("5"));
			invoice.setShipperItemPks(taken);
			AccountsReceivableVO ar = accounting.findARByPk(accounting.addARWithShipperItems(invoice));
			assertEquals(0, new BigDecimal("396.70").compareTo(ar.getSubNetTotal()));
			assertEquals(0, new BigDecimal("404.54").compareTo(ar.getGrandTotal()));
			// Nothing has been paid on the new AR, so the amount due equals its grand total.
			assertEquals(0, new BigDecimal("404.54").compareTo(ar.getAmountDue()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
