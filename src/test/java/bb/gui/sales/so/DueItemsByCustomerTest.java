package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.*;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import org.junit.Test;

/**
 * The due lists by customer and the shortage list: a customer's past-due SO items are its items
 * due before today, SO Due by Customers counts and sums them for each customer, and the shortage
 * link lists the due items whose part has less on hand than is left to ship; the past-due list's
 * title has the total of its items (in the company's currency where they are in more than one),
 * and the open SOs by customer count and sum each customer's open items.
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
				// its title: the total of the items listed
				assertTrue(ui.getHeaderTitle(), ui.getHeaderTitle().endsWith("\n80.00  USD"));
			}
			// the due list's quick search by C1: its title has the total of C1's past-due items listed
			assertTrue(((AbstractListUI) new SalesOrderHomePageDueSearchPane().getSearchResultUI()).getQuickSearchTitle("C1").endsWith("\n80.00  USD"));
			SalesOrderDueByCustomersListUI byCustomers = new SalesOrderDueByCustomersListUI();
			assertEquals("C1 Acme 1 USD 80.00, C2  1 USD 80.00", rows(byCustomers.queryFromServer(0, 30)));
			assertEquals(2, byCustomers.getTotalCount());
			assertEquals("C2  1 USD 80.00", rows(byCustomers.getDataOnQuickSearch("C2", 0, 30)));
			// the open SOs by customer: C1's two items left to ship, C2's one
			SalesOrderOpenCustomersListUI open = new SalesOrderOpenCustomersListUI();
			assertEquals("C1 Acme 2 USD 160.00, C2  1 USD 80.00", rows(open.queryFromServer(0, 30)));
			assertEquals(2, open.getTotalCount());
			// the open SO list's title: C1's two items left to ship
			assertTrue(((AbstractListUI) new SalesOrderHomePageOpenByCustomerIDSearchPane().getSearchResultUI("C1")).getHeaderTitle().endsWith("\n160.00  USD"));
			// C3's EUR item of 80.00 at 1.5 due yesterday: all customers' due in the company's currency, 80 + 80 + 120
			CurrencyVO eur = new CurrencyVO();
			eur.setCurrency("EUR");
			Field exchange = CurrencyVO.class.getDeclaredField("exchange");
			exchange.setAccessible(true);
			exchange.set(eur, new BigDecimal("1.5"));
			CompanySettingServerActionManager.getInstance().addCurrency(eur);
			SalesOrderVO euro = new SalesOrderVO();
			euro.setCustomerId("C3");
			euro.setCurrency("EUR");
			euro = sales.addSalesOrder(euro);
			SalesOrderItemVO item = sales.initSalesOrderItem(euro, new PartPK("P1", "PA"), new BigDecimal("8"), false, false);
			item.setPricePerUnit(BigDecimal.TEN);
			item.setDeliveryDate(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
			euro.getSalesOrderItems().add(item);
			sales.updateSalesOrder(euro);
			assertTrue(((AbstractListUI) new SalesOrderHomePageDueByCustomerIDSearchPane().getSearchResultUI("")).getHeaderTitle().endsWith("\n280.00  USD"));
			assertEquals("80.00 EUR", sales.getAllDueSalesOrdersTotalMoneyValue("C3").getValue() + " " + sales.getAllDueSalesOrdersTotalMoneyValue("C3").getCurrency());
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
