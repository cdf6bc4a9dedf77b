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
 * A customer's SO lists hold only its own: the SO by-date search with a customer ID (the
 * Customer tab's All Open SO) lists that customer's items, an excluded ID's none, and the
 * customer's past-due SOs are its open SOs with an item due before today, counted as listed.
 */
public class CustomerSoListsTest {

	@Test(timeout = 60000)
	public void listsHoldOnlyTheCustomers() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			// C1's SOs ship a week ago (past due) and in a week, C2's today
			String[] customers = {"C1", "C1", "C2"};
			int[] days = {-7, 7, 0};
			for (int i = 0; i < customers.length; i++) {
				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId(customers[i]);
				// the signed-in user's company unit, which the SO screen gives it and the search sends
				so.setCompanyUnitId("0");
				so = sales.addSalesOrder(so);
				SalesOrderItemVO item = sales.initSalesOrderItem(so, new PartPK("P" + i, "PA"), new BigDecimal("2"), false, false);
				Calendar ship = Calendar.getInstance();
				ship.add(Calendar.DATE, days[i]);
				item.setDeliveryDate(ship.getTime());
				so.getSalesOrderItems().add(item);
				sales.updateSalesOrder(so);
				sales.reviewSalesOrder(sales.getSalesOrderById(so.getSalesOrderNumber()));
			}
			Calendar from = Calendar.getInstance();
			from.add(Calendar.MONTH, -1);
			Calendar to = Calendar.getInstance();
			to.add(Calendar.MONTH, 1);
			String[][] sent = {{"C1", null}, {"C2", null}, {null, "C1"}};
			String[] listed = {"C1 C1", "C2", "C2"};
			for (int i = 0; i < sent.length; i++) {
				SalesOrderHomePageByDateSearchPane pane = new SalesOrderHomePageByDateSearchPane(from.getTime(), to.getTime(), "", "", "OPEN", "SHIP DATE");
				pane.setValueAt(5, sent[i][0] == null ? null : new String[] {sent[i][0]});
				pane.setValueAt(6, sent[i][1] == null ? null : new String[] {sent[i][1]});
				AbstractListUI ui = (AbstractListUI) pane.initSearchResultUI();
				assertEquals(listed[i], customers(ui.queryFromServer(0, 30)));
				assertEquals(listed[i].split(" ").length, ui.getTotalCount());
			}
			// the form of text dates, as the cancelled items' pane calls it
			assertEquals("C2", customers(sales.findSalesOrderItemsByDate(null, null, "", "C2", null, null, "OPEN", null, null, null, null,
					null, null, null, null, null, null, false, null, null, 0, 30)));
			assertEquals(2, sales.getSalesOrderItemsCountByDate(null, null, "", "C1,C2", "C2", null, "OPEN", null, null, null, null,
					null, null, null, null, null, null, false, null, null));
			// the Customer tab's All Past-Due SO: C1's SO of the week ago, none of C2
			assertEquals("C1", customers(sales.findDueSalesOrdersByAddressId("C1", 0, 30)));
			assertEquals(1, sales.getDueSalesOrdersCountByAddressId("C1"));
			assertEquals(0, sales.findDueSalesOrdersByAddressId("C2", 0, 30).size() + sales.getDueSalesOrdersCountByAddressId("C2"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static String customers(Collection rows) {
		String result = "";
		for (Iterator it = rows.iterator(); it.hasNext();) {
			Object row = it.next();
			result += (result.length() == 0 ? "" : " ") + (row instanceof SalesOrderListResult ? ((SalesOrderListResult) row).getCustomerId()
					: ((SalesOrderItemListResult) row).getCustomerId());
		}
		return result;
	}
}
