/*
 * Calls the warehouse server's shipper-item search with the arguments the tab uses, through the
 * helper shippers. That helper returns the row count and the sorted shipper numbers as one string
 * and checks that the count query agrees. Part GX1 gets a purchase order item and an RFQ item but
 * no shipper, while part GX2 gets two sales orders that are each shipped in full. A second test
 * needs no server and checks the look-up key an empty SingleMrpUI builds from a typed part.
 */
package bb.gui.pur.mrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.PartPK;
import bb.common.PurchaseOrderVO;
import bb.common.RequestForQuoteVO;
import bb.common.SalesOrderVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShipperItemListResult;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * A single MRP's Shippers tab (SingleMrpUIShippersTab) lists shipper items only: none for a part
 * that POs and RFQs hold and no shipper does, the two shippers of a part shipped twice.
 */
public class SingleMrpShippersTest {

	@Test
	public void theShippersTabListsOnlyShippers() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			PurchaseOrderVO po = purchasing.addPurchaseOrder("VA1");
			po.getPurchaseOrderItem().add(purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK("GX1", "PA"), new BigDecimal("5")));
			purchasing.updatePurchaseOrder(po);
			RequestForQuoteVO rfq = purchasing.addRequestForQuote("VA1");
			rfq.getRequestForQuoteItem().add(purchasing.initRequestForQuoteItemForPart(rfq.getRequestForQuoteNumber(), "001", new PartPK("GX1", "PA"), new BigDecimal("12"), "P"));
			purchasing.updateRequestForQuote(rfq);
			// 0 [] means no rows and an empty set of shipper numbers.
			assertEquals("0 []", shippers("GX1"));

			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			// A TreeSet keeps the numbers sorted, like the helper's set, so the two strings
			// compare equal.
			Set<String> made = new TreeSet<String>();
			for (int i = 0; i < 2; i++) {
				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId("C1");
				so = sales.addSalesOrder(so);
				so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("GX2", "PA"), new BigDecimal("3"), false, false));
				sales.updateSalesOrder(so);
				ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
				detail.setLocate("A1");
				// Ships the whole ordered quantity of 3 from location A1.
				detail.setShippedQty(new BigDecimal("3"));
				ShipperItemAgent item = new ShipperItemAgent();
				item.setItemNumber("1");
				item.getShipperItemDetails().add(detail);
				item.refresh();
				ShipperAgent agent = new ShipperAgent();
				agent.setOrderNumber(so.getSalesOrderNumber());
				agent.getItems().add(item);
				// makeSaleOrderShipper returns the new shipper's number, collected for the
				// comparison below.
				made.add(WarehouseServerActionManager.getInstance().makeSaleOrderShipper(agent));
			}
			// Checked again once shippers exist, so GX2's shippers must not appear under GX1.
			assertEquals("0 []", shippers("GX1"));
			assertEquals("2 " + made, shippers("GX2"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void aLookupInAnEmptyWindowAsksForTheTypedPart() {
		// Runs without logging in, since building the key needs no server call.
		assertEquals(new BB2Part("GX1", null, "INVENTORY"), new SingleMrpUI().getLookUpPK("GX1"));
	}

	// as the tab asks: the past year, the part, any status
	private static String shippers(String part) throws Exception {
		Date to = new Date();
		// One year back is 365 days of 86,400,000 ms. The L suffix keeps the product in long
		// arithmetic, because 31,536,000,000 does not fit in an int.
		Date from = new Date(to.getTime() - 365L * 86400000L);
		Set<String> numbers = new TreeSet<String>();
		int rows = 0;
		// Starts at 0 with Integer.MAX_VALUE rows, so every match comes back in one call. Besides
		// the ALL status, the part and PA are the only non-empty filters.
		for (ShipperItemListResult row : WarehouseServerActionManager.getInstance().findShipperItemListResults(from, to, "", "", "", "", part, "PA", "", "ALL", "", "", null, 0, Integer.MAX_VALUE)) {
			numbers.add(row.getShipperNumber());
			rows++;
		}
		// The count query with the same filters must equal the rows listed, so any disagreement
		// between the two server calls fails here.
		assertEquals(rows, WarehouseServerActionManager.getInstance().getShipperItemListResultsCount(from, to, "", "", "", "", part, "PA", "", "ALL", "", "", null));
		return rows + " " + numbers;
	}
}
