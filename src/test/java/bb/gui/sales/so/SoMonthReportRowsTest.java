/*
 * Creates two reviewed sales orders, for customers C0 and C1, each with one item of 3 of part P1.
 * It then builds the monthly by-customer report screen and calls its search UI's queryFromServer
 * once, without asking for totals first, expecting one row per customer. The server is started and
 * logged into before the orders are added, and it is released in finally.
 */
package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.*;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The monthly SO statistics by customer list their rows on the first search, before the totals
 * are asked for.
 */
public class SoMonthReportRowsTest {

	@Test(timeout = 60000)
	public void theFirstSearchListsEachCustomer() throws Exception {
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
				so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false));
				sales.updateSalesOrder(so);
				// The order is read back by its number before it is reviewed, so the review acts
				// on the stored order, including the item added by the update.
				sales.reviewSalesOrder(sales.getSalesOrderById(so.getSalesOrderNumber()));
			}
			// getSearchResultUI is cast to AbstractListUI so that queryFromServer can be called
			// directly, with the same 0, 30 range the finders in these tests use.
			AbstractListUI ui = (AbstractListUI) new SalesOrderHomePageMonthReportByCustomerID().getSearchResultUI();
			assertEquals(2, ui.queryFromServer(0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
