package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.MakeInvoiceAgent;
import bb.common.PartPK;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

/**
 * Add AR with SO items (AddARWithSOItemsPane.add) lists the uninvoiced SOs of the customer,
 * currency and dates entered; an SO some of whose items an AR was made from (addAR's
 * makeBillAndHoldInvoiceWithSOItems) is listed with only its other items, and once all are, no longer.
 */
public class SOItemsWithoutInvoiceTest {

	@Test(timeout = 60000)
	public void listsTheCustomersOrdersInTheCurrency() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			String[] customers = {"CU1", "CU2", "CU1", "CU1"};
			String[] currencies = {"USD", "USD", "EUR", "USD"};
			for (int i = 0; i < customers.length; i++) {
				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId(customers[i]);
				so.setCurrency(currencies[i]);
				so = sales.addSalesOrder(so);
				so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), BigDecimal.ONE, false, false));
				sales.updateSalesOrder(so);
			}
			Date today = new Date();
			assertEquals(4, sales.findSalesOrderItemsWithoutInvoice("", "", null, null, 0, Integer.MAX_VALUE).size());
			assertEquals(2, sales.findSalesOrderItemsWithoutInvoice("CU1", "USD", new Date(today.getTime() - 86400000L), new Date(today.getTime() + 86400000L), 0, Integer.MAX_VALUE).size());
			// an AR of one item of CU1's first USD order, then of its other, as the list window's OK makes it
			SalesOrderVO billed = sales.findSalesOrderItemsWithoutInvoice("CU1", "USD", null, null, 0, Integer.MAX_VALUE).iterator().next();
			billed.getSalesOrderItems().add(sales.initSalesOrderItem(billed, new PartPK("P2", "PA"), BigDecimal.ONE, false, false));
			sales.updateSalesOrder(billed);
			MakeInvoiceAgent agent = new MakeInvoiceAgent();
			agent.setCurrency("USD");
			agent.setDateInvoiced(today);
			agent.setTerms("NET 30");
			agent.setCustomId("CU1");
			agent.setSalesItemPks(new ArrayList<SalesOrderItemPK>(Collections.singleton(billed.getSalesOrderItems().iterator().next().getPk())));
			AccountingServerActionManager.getInstance().makeBillAndHoldInvoiceWithSOItems(agent);
			// billed in part, the order is listed with only its other item
			SalesOrderVO left = sales.findSalesOrderItemsWithoutInvoice("CU1", "USD", null, null, 0, Integer.MAX_VALUE).iterator().next();
			assertEquals(billed.getSalesOrderNumber(), left.getSalesOrderNumber());
			assertEquals(1, left.getSalesOrderItems().size());
			agent.setSalesItemPks(new ArrayList<SalesOrderItemPK>(Collections.singleton(left.getSalesOrderItems().iterator().next().getPk())));
			AccountingServerActionManager.getInstance().makeBillAndHoldInvoiceWithSOItems(agent);
			assertEquals(1, sales.findSalesOrderItemsWithoutInvoice("CU1", "USD", null, null, 0, Integer.MAX_VALUE).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
