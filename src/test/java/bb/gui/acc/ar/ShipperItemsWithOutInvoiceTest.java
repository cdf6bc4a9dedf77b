/*
 * Checks that AR add with shipper items lists only the requested customer's unbilled shippers. The
 * test makes three sales orders, two for C913 and one for C914, and ships each in full. It expects
 * C913's two shippers to be listed. After one of them is billed through addARWithShipperItems,
 * only the other may remain. The setup and teardown of the stub server and login match the other
 * AR tests.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.MakeInvoiceAgent;
import bb.common.PartPK;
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
import java.util.Collection;

import org.junit.Test;

/**
 * AR add with shipper items offers only the shippers of the customer asked for, and not those
 * that an AR has already billed.
 */
public class ShipperItemsWithOutInvoiceTest {

	@Test
	public void listsTheCustomersShippersNotYetInvoiced() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			// Holds the shipper number returned for each order, indexed in the same order as
			// customers.
			String[] shippers = new String[3];
			// C913 appears twice, so the first listing for C913 should hold exactly two of the
			// three shippers.
			String[] customers = {"C913", "C914", "C913"};
			for (int i = 0; i < customers.length; i++) {
				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId(customers[i]);
				so = sales.addSalesOrder(so);
				so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false));
				sales.updateSalesOrder(so);
				// shipped in full, as the ship screen sends it
				ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
				detail.setLocate("A1");
				// Ships all 3 ordered, so no quantity is left open on any order.
				detail.setShippedQty(new BigDecimal("3"));
				ShipperItemAgent item = new ShipperItemAgent();
				item.setItemNumber("1");
				item.getShipperItemDetails().add(detail);
				item.refresh();
				ShipperAgent agent = new ShipperAgent();
				agent.setOrderNumber(so.getSalesOrderNumber());
				agent.getItems().add(item);
				shippers[i] = WarehouseServerActionManager.getInstance().makeSaleOrderShipper(agent);
			}
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			// A page size of Integer.MAX_VALUE brings back every row in one call.
			Collection<ShipperVO> listed = accounting.findShipperWithItemsWithOutInvoice("C913", "", "", "", null, null, "", 0, Integer.MAX_VALUE);
			assertEquals(2, listed.size());

			// the first shipper's items billed, as AddARWithShipperItemsListUI sends them
			MakeInvoiceAgent invoice = new MakeInvoiceAgent();
			invoice.setCustomId("C913");
			invoice.setTerms("NET30");
			ArrayList<ShipperItemPK> taken = new ArrayList<ShipperItemPK>();
			// The listing's first shipper is billed. The last check expects shippers[2] to remain,
			// so the listing must return shippers[0] first.
			for (Object o : listed.iterator().next().getShipperItems()) {
				taken.add(((ShipperItemVO) o).getPk());
			}
			invoice.setShipperItemPks(taken);
			accounting.addARWithShipperItems(invoice);
			// The same query is run after billing and must now give 2 - 1 = 1 shipper.
			listed = accounting.findShipperWithItemsWithOutInvoice("C913", "", "", "", null, null, "", 0, Integer.MAX_VALUE);
			assertEquals(1, listed.size());
			assertEquals(shippers[2], listed.iterator().next().getShipperNumber());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
