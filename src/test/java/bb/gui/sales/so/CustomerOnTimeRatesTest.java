/*
 * For customers ACME and BOLT, adds an SO of 3 P1 and 5 P2 on a stub server, dates its items'
 * delivery and ships the 3 P1 today from A1. The report is then run over the last 30 days by ship
 * date. ACME's item, due today, is on time and BOLT's, due 10 days ago, is not. The Detail calls
 * list only ACME's shipped item, and only when the range reaches today.
 */
package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.OntimeDeliveryRateListResult;
import bb.common.PartPK;
import bb.common.SalesOrderItemListResult;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;

import org.junit.Test;

/**
 * The SO on-time report (SalesOrderHomePageDeliveryRatePane), its Detail and the customer's chart,
 * of the customers' SO items shipped, as the pane sends its calls.
 */
public class CustomerOnTimeRatesTest {

	@Test
	public void countsEachCustomersItemsShipped() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// an order of P1 and P2 for each of ACME and BOLT, its P1 shipped today, BOLT's due 10 days ago
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			String[] customers = {"ACME", "BOLT"};
			for (int i = 0; i < customers.length; i++) {
				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId(customers[i]);
				so = sales.addSalesOrder(so);
				so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false));
				so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P2", "PA"), new BigDecimal("5"), false, false));
				// An i of 0 dates ACME's items today; an i of 1 dates BOLT's 864000000 ms, ten
				// days, earlier.
				for (Iterator it = so.getSalesOrderItems().iterator(); it.hasNext();) {
					((SalesOrderItemVO) it.next()).setDeliveryDate(new Date(System.currentTimeMillis() - 86400000L * 10 * i));
				}
				sales.updateSalesOrder(so);
				ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
				detail.setLocate("A1");
				detail.setShippedQty(new BigDecimal("3"));
				ShipperItemAgent item = new ShipperItemAgent();
				// Item 1 is the P1 line, and the 3 shipped are its whole quantity; P2 is never
				// shipped.
				item.setItemNumber("1");
				item.getShipperItemDetails().add(detail);
				item.refresh();
				ShipperAgent agent = new ShipperAgent();
				agent.setOrderNumber(so.getSalesOrderNumber());
				agent.getItems().add(item);
				WarehouseServerActionManager.getInstance().makeSaleOrderShipper(agent);
			}
			// The range starts 30 days back, so both due dates and today's shipments fall inside
			// it.
			Date from = new Date(System.currentTimeMillis() - 86400000L * 30);
			Iterator<OntimeDeliveryRateListResult> rows = sales.findCustomerOnTimeDeliveryRateByCustomerId("", from, new Date(), "SHIP DATE", 0, 0, "", "", "", "", 0, 30).iterator();
			OntimeDeliveryRateListResult acme = rows.next();
			assertEquals("ACME", acme.getId());
			// ACME comes first, and 1 of its 1 shipped items on time gives 100.00; BOLT comes
			// second, and 0 of 1 gives 0.00. equals compares scale, so two places are required.
			assertEquals(new BigDecimal("100.00"), acme.getOnTimeDeliveryRate());
			assertEquals(new BigDecimal("0.00"), rows.next().getOnTimeDeliveryRate());
			// The count call takes the list call's filters without paging and counts both
			// customers.
			assertEquals(2, sales.getCustomerOnTimeDeliveryRateCountByCustomerId("", from, new Date(), "SHIP DATE", 0, 0, "", "", "", ""));
			// With 10 in the fifth argument, where the calls above pass 0, BOLT's one shipped item
			// counts as delivered on time.
			assertEquals(BigDecimal.ONE, sales.getCustomerOnTimeDeliveryRate("BOLT", from, new Date(), "SHIP DATE", 10, 0, "", "", "", "").getOnTimeDelivedItemCount());
			assertFalse(sales.getLast12MonthOntimeDeliveryRate("ACME", "ORIGINAL SHIP DATE", 0, 0, "", "", "", "").isEmpty());
			// its Detail: ACME's item shipped in the range, none in a range before it
			SalesOrderItemListResult item = sales.findSalesOrderItemsByCustomerId("ACME", from, new Date(), "SHIP DATE", "", "", "", "", 0, 30).iterator().next();
			assertEquals("ACME 1", item.getCustomerId() + " " + item.getSoItemNumber());
			assertEquals(1, sales.getSalesOrderItemsByCustomerIdCount("ACME", from, new Date(), "SHIP DATE", "", "", "", ""));
			// A range ending 20 days ago closes before today's shipment, so no item is found.
			assertEquals(0, sales.getSalesOrderItemsByCustomerIdCount("ACME", from, new Date(System.currentTimeMillis() - 86400000L * 20), "SHIP DATE", "", "", "", ""));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
