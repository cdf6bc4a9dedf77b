package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.*;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

import org.junit.Test;

/**
 * The due lists by customer and the shortage list: a customer's past-due SO items are its items
 * due before today, SO Due by Customers counts and sums them for each customer, and the shortage
 * link lists the due items whose part has less on hand than is left to ship.
 */
public class DueItemsByCustomerTest {

	@Test(timeout = 60000)
	public void dueItemsByCustomerAndShortage() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			EngServerActionManager eng = EngServerActionManager.getInstance();
			// P1 has 10 on hand, P0 none
			PartVO part = new PartVO();
			part.setPk(new PartPK("P1", "PA"));
			eng.addPart(part);
			PartWithOnhandsVO onhands = eng.getPartWithOnhands(part.getPk());
			PartOnhandVO stock = new PartOnhandVO();
			stock.setPk(new PartOnhandPK("P1", "PA", "BIN1"));
			stock.setOnHandQuantity(BigDecimal.TEN);
			onhands.getOnHandLocations().add(stock);
			eng.updatePartWithOnhands(onhands);
			CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
			customer.setId("C1");
			customer.setName("Acme");
			AddressServerActionManager.getInstance().addCustomer(customer);
			// C1's items of 8 ship a week ago and in a week, C2's three days ago
			String[] customers = {"C1", "C1", "C2"};
			String[] parts = {"P0", "P0", "P1"};
			int[] days = {-7, 7, -3};
			for (int i = 0; i < customers.length; i++) {
				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId(customers[i]);
				so = sales.addSalesOrder(so);
				SalesOrderItemVO item = sales.initSalesOrderItem(so, new PartPK(parts[i], "PA"), new BigDecimal("8"), false, false);
				item.setPricePerUnit(BigDecimal.TEN);
				Calendar ship = Calendar.getInstance();
				ship.add(Calendar.DATE, days[i]);
				item.setDeliveryDate(ship.getTime());
				so.getSalesOrderItems().add(item);
				sales.updateSalesOrder(so);
			}
			for (int i = 1; i <= 2; i++) {
				AbstractListUI ui = (AbstractListUI) new SalesOrderHomePageDueByCustomerIDSearchPane().getSearchResultUI("C" + i);
				assertEquals(i == 1 ? "C1 P0" : "C2 P1", rows(ui.queryFromServer(0, 30)));
				assertEquals(1, ui.getTotalCount());
			}
			SalesOrderDueByCustomersListUI byCustomers = new SalesOrderDueByCustomersListUI();
			assertEquals("C1 Acme 1 USD 80.00, C2  1 USD 80.00", rows(byCustomers.queryFromServer(0, 30)));
			assertEquals(2, byCustomers.getTotalCount());
			assertEquals("C2  1 USD 80.00", rows(byCustomers.getDataOnQuickSearch("C2", 0, 30)));
			// the Shortage link's list: C1's P0 due a week ago, not C2's P1 in stock
			assertEquals("C1 P0", rows(sales.findDueShortageSalesOrderItems("", "", "", "", 0, 30)));
			assertEquals(1, sales.getDueShortageSalesOrderItemsCount("", "", "", ""));
			assertEquals(0, sales.findDueShortageSalesOrderItems("C2", "", "", "", 0, 30).size() + sales.getDueShortageSalesOrderItemsCount("", "", "P1", "PA"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static String rows(Collection rows) {
		String result = "";
		for (Iterator it = rows.iterator(); it.hasNext();) {
			Object row = it.next();
			if (row instanceof SalesOrderItemCustomerTotalResult) {
				SalesOrderItemCustomerTotalResult total = (SalesOrderItemCustomerTotalResult) row;
				result += (result.length() == 0 ? "" : ", ") + total.getCustomerId() + " " + total.getCustomerName() + " " + total.getItemCount() + " " + total.getCurrency() + " " + total.getTotal();
			} else {
				SalesOrderItemListResult item = (SalesOrderItemListResult) row;
				result += (result.length() == 0 ? "" : ", ") + item.getCustomerId() + " " + item.getPartPk().getPartNumber();
			}
		}
		return result;
	}
}
