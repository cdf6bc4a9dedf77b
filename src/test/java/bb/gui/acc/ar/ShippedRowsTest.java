/*
 * Checks two reports after a partial shipment and its billing. The test starts a stub HTTP server
 * on a free port, points the client context at it and logs in. It then makes a sales order for C7
 * that orders 3 of part P1 and ships 1 of them. The SO by-part report must show 2 not shipped. The
 * shipper's items are then billed into an AR, and the first AR-by-date row must carry the SO's
 * ship-to S7 and customer PO PO-77.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.InvoiceItemListResult;
import bb.common.MakeInvoiceAgent;
import bb.common.PartPK;
import bb.common.SalesOrderItemGroupByPartListResult;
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
import java.util.HashMap;

import org.junit.Test;

/**
 * AR by date rows of an AR made from a shipper show the AR's ship-to and the SO's customer PO;
 * the SO report by part shows a partly shipped item's quantity not shipped (3 ordered, 1 shipped: 2).
 */
public class ShippedRowsTest {

	@Test(timeout = 60000)
	public void rowsShowShipToCustomerPoAndNotShipped() throws Exception {
		// Port 0 lets the system choose a free port, so the real port has to be read back from the
		// bound address.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			// Every manager call below goes through this session, so the test stops here if the
			// login fails.
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C7");
			// The returned VO replaces the local one because it holds the sales order number the
			// shipper needs. The PO and ship-to set after this call reach the server only through
			// updateSalesOrder.
			so = sales.addSalesOrder(so);
			so.setCustomerPo("PO-77");
			so.setShipToId("S7");
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false));
			sales.updateSalesOrder(so);
			ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
			detail.setLocate("A1");
			// One of the three ordered is shipped, which leaves 3 - 1 = 2 not shipped for the
			// report to show.
			detail.setShippedQty(BigDecimal.ONE);
			ShipperItemAgent item = new ShipperItemAgent();
			item.setItemNumber("1");
			item.getShipperItemDetails().add(detail);
			item.refresh();
			ShipperAgent agent = new ShipperAgent();
			agent.setOrderNumber(so.getSalesOrderNumber());
			agent.getItems().add(item);
			WarehouseServerActionManager.getInstance().makeSaleOrderShipper(agent);
			// Empty filters, null dates and a page of 30 rows. The first row is taken because this
			// test orders only one part.
			SalesOrderItemGroupByPartListResult part = sales.findSalesOrderItemGroupByPart("", "", "", "", null, null, 0, 30).iterator().next();
			// compareTo is used instead of equals because BigDecimal equals also compares scale,
			// so 2 and 2.00 would differ.
			assertEquals(0, new BigDecimal("2").compareTo(part.getNotShippedQty()));
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			ShipperVO shipper = accounting.findShipperWithItemsWithOutInvoice("C7", "", "", "", null, null, "", 0, 30).iterator().next();
			// addARWithShipperItems takes shipper item keys, so each item of the listed shipper is
			// reduced to its pk.
			ArrayList<ShipperItemPK> taken = new ArrayList<ShipperItemPK>();
			for (Object o : shipper.getShipperItems()) {
				taken.add(((ShipperItemVO) o).getPk());
			}
			MakeInvoiceAgent invoice = new MakeInvoiceAgent();
			invoice.setCustomId("C7");
			invoice.setShipperItemPks(taken);
			accounting.addARWithShipperItems(invoice);
			// Most filters are left empty and the rows are ordered by "INVOICEDATE". The first row
			// belongs to the only AR made here.
			InvoiceItemListResult row = accounting.findInvoiceByDate("", false, "", "", "", "", false, "", "", "INVOICEDATE", "", "0", true, null, null,
					null, null, false, new HashMap(), 0, 30).iterator().next();
			assertEquals("S7", row.getShipToId());
			assertEquals("PO-77", row.getCustomerPo());
		} finally {
			// Logout runs before the server stops, while the server can still answer it.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
