/*
 * Adds two reviewed orders, one each for C0 and C1, each with 3 of part P1 at 10, then ships the
 * first order in full. It checks three reports against them. The report by part must sum both
 * items into one row but narrow each item by its own status. The monthly statistics must give each
 * customer's order total for the current month and their sum. SO by cost must list only the item
 * still open. The assertions depend on the server numbering the two orders S26001 and S26002.
 */
package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.server.*;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

/**
 * The SO report by part lists one row per part, its items' quantities summed and each item
 * narrowed by its own status; the monthly SO statistics list each customer's SO totals by month;
 * SO by cost lists the open SO items.
 */
public class SoReportsByPartMonthAndCostTest {

	@Test(timeout = 60000)
	public void reportsListTheSalesOrders() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			for (int i = 0; i < 2; i++) {
				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId("C" + i);
				so = sales.addSalesOrder(so);
				SalesOrderItemVO item = sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false);
				// A price of 10 makes each order worth 3 × 10 = 30, the amount the monthly report
				// checks below.
				item.setPricePerUnit(new BigDecimal("10"));
				so.getSalesOrderItems().add(item);
				sales.updateSalesOrder(so);
				sales.reviewSalesOrder(sales.getSalesOrderById(so.getSalesOrderNumber()));
			}
			ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
			detail.setLocate("A1");
			detail.setShippedQty(new BigDecimal("3"));
			ShipperItemAgent shipped = new ShipperItemAgent();
			shipped.setItemNumber("1");
			shipped.getShipperItemDetails().add(detail);
			shipped.refresh();
			ShipperAgent agent = new ShipperAgent();
			// "S26001" is taken to be the first order added in the loop, the one for C0.
			agent.setOrderNumber("S26001");
			agent.getItems().add(shipped);
			WarehouseServerActionManager.getInstance().makeSaleOrderShipper(agent);

			// Under ALL, part P1 has a single row: 3 shipped from S26001 and 3 not shipped from
			// S26002. compareTo is used so that the scale of the returned values does not matter.
			SalesOrderItemGroupByPartListResult all = sales.findSalesOrderItemGroupByPart("", "", "ALL", "", null, null, 0, 30).iterator().next();
			assertEquals(1, sales.getSalesOrderItemGroupByPartCount("", "", "ALL", "", null, null));
			assertEquals(0, new BigDecimal("3").compareTo(all.getShippedQty()));
			assertEquals(0, new BigDecimal("3").compareTo(all.getNotShippedQty()));
			assertEquals(0, new BigDecimal("3").compareTo(all.getOnDemand()));
			// OPEN leaves out the shipped item of S26001, so the row built from the open item
			// alone shows 0 shipped.
			SalesOrderItemGroupByPartListResult open = sales.findSalesOrderItemGroupByPart("", "", "OPEN", "", null, null, 0, 30).iterator().next();
			assertEquals(0, BigDecimal.ZERO.compareTo(open.getShippedQty()));

			Date today = new Date();
			// Passing today as both the start and the end date covers the current month, in which
			// both orders were made.
			assertEquals(2, sales.getMonthSOByCustomerCount(today, today, "ALL", ""));
			MonthSoOrArByCustomerResult month = sales.findMonthSOByCustomer(today, today, "ALL", "C1", 0, 30).iterator().next();
			// C1's single order is 3 × 10 = 30 in this month's entry, which is keyed by
			// YearMonthManager.getYearMonth.
			assertEquals(0, new BigDecimal("30").compareTo(month.getMonthAmountMap().get(YearMonthManager.getYearMonth(today))));
			// Over all customers the month sums to 30 + 30 = 60.
			assertEquals(0, new BigDecimal("60").compareTo(sales.getMonthSOByCustomerSum(today, today, "ALL", "").get(YearMonthManager.getYearMonth(today))));

			// Only S26002's item is still open, so the count is 1 and the first row carries that
			// order number.
			assertEquals(1, sales.getSalesOrderItemsCost("OPEN"));
			assertEquals("S26002", sales.findSalesOrderItemsCost("OPEN", 0, 30).iterator().next().getSoNumber());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
