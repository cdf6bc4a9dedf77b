/*
 * On the stub server, adds an SO for C7, sets its customer PO and ship via, and orders three
 * units. It ships one unit and checks that the shipper shows both texts. It then invoices the
 * shipper's items and checks that the AR shows them as well.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsReceivableVO;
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

import org.junit.Test;

/**
 * A shipper made from an SO, and the AR made from its items, show the SO's customer PO and ship via.
 */
public class ShippedOrderTextsTest {

	@Test(timeout = 60000)
	public void shipperAndArKeepCustomerPoAndShipVia() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C7");
			so = sales.addSalesOrder(so);
			// The customer PO and ship via are set after the add and saved with updateSalesOrder
			// along with the item.
			so.setCustomerPo("PO-77");
			so.setShipVia("UPS");
			// Three units are ordered but only one is shipped, so the texts are expected to carry
			// over even on a partial shipment.
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false));
			sales.updateSalesOrder(so);
			ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
			detail.setLocate("A1");
			detail.setShippedQty(BigDecimal.ONE);
			ShipperItemAgent item = new ShipperItemAgent();
			item.setItemNumber("1");
			item.getShipperItemDetails().add(detail);
			item.refresh();
			ShipperAgent agent = new ShipperAgent();
			agent.setOrderNumber(so.getSalesOrderNumber());
			agent.getItems().add(item);
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			// makeSaleOrderShipper returns the shipper's key; reading it back checks the stored
			// values, not the agent's.
			ShipperVO shipper = warehouse.getShipperById(warehouse.makeSaleOrderShipper(agent));
			assertEquals("PO-77 UPS", shipper.getCustomerPo() + " " + shipper.getShipVia());
			ArrayList<ShipperItemPK> taken = new ArrayList<ShipperItemPK>();
			for (Object o : shipper.getShipperItems()) {
				taken.add(((ShipperItemVO) o).getPk());
			}
			MakeInvoiceAgent invoice = new MakeInvoiceAgent();
			invoice.setCustomId("C7");
			// Only the customer and the item keys are given, so both texts must come from the
			// shipped order.
			invoice.setShipperItemPks(taken);
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			AccountsReceivableVO ar = accounting.findARByPk(accounting.addARWithShipperItems(invoice));
			assertEquals("PO-77 UPS", ar.getCustomerPoNumber() + " " + ar.getShipVia());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
