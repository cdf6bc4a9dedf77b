package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.SalesOrderItemListResult;
import bb.common.SalesOrderShipDateListResult;
import bb.common.SalesOrderVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.shipping.SalseOrderHomePageAllShipDateSearchPane;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collection;

import org.junit.Test;

/**
 * The Sales home's open SO items by customer, as the server answers them.
 */
public class OpenSoItemsByCustomerTest {

	@Test
	public void listsOnlyTheCustomersItemsLeftToShip() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// an order of 3 P1 and 5 P2 for each of ACME and BOLT, shipped by UPS and by FEDEX
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			String[] customers = {"ACME", "BOLT"};
			String[] shipVias = {"UPS", "FEDEX"};
			String acme = null;
			for (int i = 0; i < customers.length; i++) {
				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId(customers[i]);
				so = sales.addSalesOrder(so);
				so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false));
				so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P2", "PA"), new BigDecimal("5"), false, false));
				// the order's ship via, which the SO wizard sets at Finish, after its items
				so.setShipVia(shipVias[i]);
				sales.updateSalesOrder(so);
				acme = acme == null ? so.getSalesOrderNumber() : acme;
			}
			// ACME's P1 shipped in full, as the ship screen sends it
			ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
			detail.setLocate("A1");
			detail.setShippedQty(new BigDecimal("3"));
			ShipperItemAgent item = new ShipperItemAgent();
			item.setItemNumber("1");
			item.getShipperItemDetails().add(detail);
			item.refresh();
			ShipperAgent agent = new ShipperAgent();
			agent.setOrderNumber(acme);
			agent.getItems().add(item);
			WarehouseServerActionManager.getInstance().makeSaleOrderShipper(agent);

			AbstractListUI ui = (AbstractListUI) new SalesOrderHomePageOpenByCustomerIDSearchPane().getSearchResultUI("ACME");
			Collection rows = ui.queryFromServer(0, 30);
			assertEquals(1, rows.size());
			assertEquals(1, ui.getTotalCount());
			SalesOrderItemListResult row = (SalesOrderItemListResult) rows.iterator().next();
			assertEquals("ACME", row.getCustomerId());
			assertEquals("2", row.getSoItemNumber());
			assertEquals(1, sales.findAllOpenSoItemsByAddressIdandShipVia("ACME", "", 0, 30).size());
			assertEquals(1, sales.getAllOpenSoItemsCountByAddressIdandShipVia("ACME", ""));
			// by ship via, the items go by their order's
			assertEquals("2", sales.findAllOpenSoItemsByAddressIdandShipVia("ACME", "UPS", 0, 30).iterator().next().getSoItemNumber());
			assertEquals(1, sales.getAllOpenSoItemsCountByAddressIdandShipVia("ACME", "UPS"));
			assertEquals(0, sales.getAllOpenSoItemsCountByAddressIdandShipVia("ACME", "FEDEX"));
			assertEquals(2, sales.findAllOpenSoItemsByAddressIdandShipVia("BOLT", "FEDEX", 0, 30).size());
			// the Shipping home's SO ship dates give each item its order's customer
			ui = (AbstractListUI) new SalseOrderHomePageAllShipDateSearchPane().getSearchResultUI();
			rows = ui.queryFromServer(0, 30);
			assertEquals(4, rows.size());
			for (Object dated : rows) {
				assertEquals(acme.equals(((SalesOrderShipDateListResult) dated).getPk().getSalesOrderNumber()) ? "ACME" : "BOLT", ((SalesOrderShipDateListResult) dated).getCustID());
			}
			// a part's open SO items (the part screen's All SO), also of a part without a type
			SalesOrderVO cedr = new SalesOrderVO();
			cedr.setCustomerId("CEDR");
			cedr = sales.addSalesOrder(cedr);
			cedr.getSalesOrderItems().add(sales.initSalesOrderItem(cedr, new PartPK("P3", ""), new BigDecimal("2"), false, false));
			sales.updateSalesOrder(cedr);
			rows = sales.findOpenSaleOrderItemByPartPk(new PartPK("P3", ""), 0, 30);
			assertEquals(1, rows.size());
			assertEquals(new PartPK("P3", ""), ((SalesOrderItemListResult) rows.iterator().next()).getPartPk());
			assertEquals(1, sales.getOpenSaleOrderItemByPartPkCount(new PartPK("P3", "")));
			assertEquals(2, sales.findOpenSaleOrderItemByPartPk(new PartPK("P2", "PA"), 0, 30).size());
			// no RMA stored, no cancelled RMA items (not the SO items)
			assertEquals(0, sales.findCancelledRmaItems(0, 30).size());
			assertEquals(0, sales.getCancelledRmaItemsCount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
