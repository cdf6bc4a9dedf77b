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
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

/**
 * The Sales home's SO panes keep what their names say: the SOs without items, the due items but
 * the closed and cancelled ones (by their ship dates), the cancelled items only; the monthly
 * statistics show 0 in a month without SOs, and the monthly sales chart holds the month's SO
 * totals, which the sales info box sums and counts with their items, as it does the year's and
 * the open ones.
 */
public class SalesOrderFindersTest {

	@Test(timeout = 60000)
	public void eachPaneKeepsWhatItNames() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = null;
			for (int i = 1; i >= 0; i--) {
				so = new SalesOrderVO();
				so.setCustomerId("C" + i);
				so = sales.addSalesOrder(so);
				for (int j = 0; i == 0 && j < 3; j++) {
					SalesOrderItemVO item = sales.initSalesOrderItem(so, new PartPK("P" + j, "PA"), new BigDecimal("2"), false, false);
					item.setPricePerUnit(BigDecimal.TEN);
					so.getSalesOrderItems().add(item);
				}
				sales.updateSalesOrder(so);
			}
			so = sales.getSalesOrderById(so.getSalesOrderNumber());
			// the status that the SO items table writes into an item
			Iterator items = so.getSalesOrderItems().iterator();
			Field status = SalesOrderItemVO.class.getDeclaredField("status");
			status.setAccessible(true);
			status.set(items.next(), "CANCELLED");
			status.set(items.next(), "CLOSED");
			// the open item ships in a month, its ship date (deliveryDate)
			Calendar after = Calendar.getInstance();
			after.add(Calendar.MONTH, 1);
			((SalesOrderItemVO) items.next()).setDeliveryDate(after.getTime());
			sales.updateSalesOrder(so);
			assertEquals(1, sales.findSalesOrdersWithoutItem(0, 30).size());
			assertEquals(1, sales.findDueSoItemsByDateType("DUEDATE", null, null, 0, 30).size());
			AbstractListUI cancelled = (AbstractListUI) new SalesOrderHomePageSearchCancelledPane().getSearchResultUI();
			assertEquals(1, cancelled.queryFromServer(0, 30).size());
			assertEquals(1, cancelled.getTotalCount());
			Calendar before = Calendar.getInstance();
			before.add(Calendar.MONTH, -1);
			// an item's original ship date is its first, today's
			assertEquals(1, sales.findDueSoItemsByDateType("ORIGINAL SHIP DATE", before.getTime(), new Date(), 0, 30).size());
			assertEquals(0, sales.findDueSoItemsByDateType("ORIGINAL SHIP DATE", before.getTime(), before.getTime(), 0, 30).size());
			assertEquals(1, sales.findDueSoItemsByDateType("SHIP DATE", after.getTime(), after.getTime(), 0, 30).size());
			Map<String, BigDecimal> sums = sales.getMonthSOByCustomerSum(before.getTime(), new Date(), "ALL", "");
			assertEquals(BigDecimal.ZERO, sums.get(YearMonthManager.getYearMonth(before.getTime())));
			InfoByMonthChartResult chart = ManageServerActionManager.getInstance().getSalesInfoByMonth(2, true);
			assertEquals(0, new BigDecimal("60").compareTo(chart.getInfoTotalMap().get(so.getCurrency())));
			SalesInfoCenterResult info = ManageServerActionManager.getInstance().getSalesInfoCenterResult();
			assertEquals("60.00 2 3 60.00", info.getCurrentMonthSalesOrderAccount() + " " + info.getCurrentMonthSalesOrderCount() + " "
					+ info.getFiscalYearSalesItemCount() + " " + info.getOpenSalesAccount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
