/*
 * Exercises the My SO, PO and shipper print lists against the stub server. It makes and reviews an
 * SO for C7 with one line, checks that OPEN is not taken as an SO or shipper number, and adds and
 * deletes SO numbers on the print list. It also adds one PO to the PO list and ships one unit of
 * the SO to put its shipper on the shipper list. The fixed numbers S26001 and S26002 take the
 * stub's first two SO numbers as the ones this test makes.
 */
package bb.gui.ware.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.SalesOrderVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

/**
 * The My print lists (MySOPrintListUI, MyPOPrintListUI, MyShipperPrintListUI) hold what was added,
 * tell a duplicate, delete the checked numbers, and take OPEN for no shipper and no SO.
 */
public class MyPrintListsTest {

	@Test(timeout = 60000)
	public void printListsHoldWhatWasAdded() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C7");
			so = sales.addSalesOrder(so);
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), BigDecimal.ONE, false, false));
			sales.updateSalesOrder(so);
			// an OPEN order's status is no SO number
			sales.reviewSalesOrder(sales.getSalesOrderById("S26001"));
			assertFalse(sales.isSalesOrderExist("OPEN"));
			assertTrue(sales.isSalesOrderExist("S26001"));
			// A second, empty SO is added so that S26002 exists for the print list.
			sales.addSalesOrder(new SalesOrderVO());
			sales.addMyPrintList("S26002");
			sales.addMyPrintList("S26001");
			// isSalesOrderInMyPrintList reports S26001 as already on the list.
			assertTrue(sales.isSalesOrderInMyPrintList("S26001"));
			// Deleting S26002 leaves only S26001, the single entry checked next.
			sales.deleteMyPrintList(new ArrayList<String>(Collections.singletonList("S26002")));
			assertEquals(1, sales.findMySoPrintList().size());
			assertEquals("S26001", sales.findMySoPrintList().get(0).getSoNumber());
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			purchasing.addPurchaseOrder("V1");
			// Two POs are made but only the second goes on the list, so a list size of 1 shows
			// that the first was not added.
			purchasing.addMyPrintList(purchasing.addPurchaseOrder("V1").getPurchaseOrderNumber());
			assertEquals(1, purchasing.findMyPoPrintList().size());
			ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
			detail.setLocate("A1");
			detail.setShippedQty(BigDecimal.ONE);
			ShipperItemAgent item = new ShipperItemAgent();
			item.setItemNumber("1");
			item.getShipperItemDetails().add(detail);
			item.refresh();
			ShipperAgent agent = new ShipperAgent();
			// The shipper ships one unit of item 1 of S26001 from A1, and its number is what goes
			// on the shipper print list.
			agent.setOrderNumber("S26001");
			agent.getItems().add(item);
			String shipper = warehouse.makeSaleOrderShipper(agent);
			assertFalse(warehouse.isShipperExist("OPEN"));
			warehouse.addShipperToMyPrintList(shipper);
			assertEquals(shipper, warehouse.getMyShipperPrintList().get(0).getShipperNumber());
		} finally {
			// Logout and server stop run even when an assertion fails.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
