/*
 * Checks the counts and totals that the purchasing and sales on-time boxes get from the server.
 * Against a stub server it works through two vendors and two customers. For each vendor it adds a
 * purchase order with two items due today and receives the first item in full. For each customer
 * it adds a sales order with two items and ships the first item in full. Each box's retrieveVO is
 * then called with null, and its fields are joined into one string, so one failed assertion shows
 * every figure.
 */
package bb.gui.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderOnTimeResult;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderOnTimeResult;
import bb.common.SalesOrderVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.gui.ClientContext;
import bb.gui.pur.po.PurchaseOrderOnTimeUI;
import bb.gui.sales.so.SalesOrderOnTimeUI;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The Purchasing and Sales info centres' on-time boxes (PurchaseOrderOnTimeUI, SalesOrderOnTimeUI)
 * count this month's PO (SO) items due and those received (shipped) on time, with their totals.
 */
public class OnTimeBoxesTest {

	@Test(timeout = 60000)
	public void countTheItemsDueAndOnTime() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			// for each of two vendors a PO of 10 at 2.50 and 5 at 4.00 due today, the first received;
			// for each of two customers an SO of 3 at 10.00 and 5 at 7.00 due today, the first shipped
			for (int i = 0; i < 2; i++) {
				// Vendors V0 and V1 and customers C0 and C1 come from the loop index, while the
				// server assigns the order numbers read back below.
				PurchaseOrderVO po = purchasing.addPurchaseOrder("V" + i);
				String[][] costs = {{"10", "2.50"}, {"5", "4.00"}};
				for (int n = 0; n < costs.length; n++) {
					// Item numbers are "001" and "002" from n, and the receipt below names "001".
					PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "00" + (n + 1), new PartPK("A" + n, "PA"), new BigDecimal(costs[n][0]));
					item.setCostPerUnit(new BigDecimal(costs[n][1]));
					po.getPurchaseOrderItem().add(item);
				}
				// The items exist on the server only after this update, so the receipt must come
				// after it.
				purchasing.updatePurchaseOrder(po);
				ReceiverItemDetailAgent received = new ReceiverItemDetailAgent();
				received.setLocation("A1");
				// Ten received matches the first item's quantity of 10, so that item is fully
				// received.
				received.setReceivedQty(BigDecimal.TEN);
				ReceiverItemAgent receivedItem = new ReceiverItemAgent();
				receivedItem.setOrderItemNumber("001");
				receivedItem.getReceivedToDetails().add(received);
				ReceiverAgent receiver = new ReceiverAgent();
				receiver.setOrderNumber(po.getPurchaseOrderNumber());
				receiver.getItems().add(receivedItem);
				receiver.refresh();
				WarehouseServerActionManager.getInstance().makeReceiver(receiver);

				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId("C" + i);
				so = sales.addSalesOrder(so);
				String[][] prices = {{"3", "10.00"}, {"5", "7.00"}};
				for (int n = 0; n < prices.length; n++) {
					SalesOrderItemVO item = sales.initSalesOrderItem(so, new PartPK("P" + n, "PA"), new BigDecimal(prices[n][0]), false, false);
					item.setPricePerUnit(new BigDecimal(prices[n][1]));
					so.getSalesOrderItems().add(item);
				}
				sales.updateSalesOrder(so);
				ShipperItemDetailAgent shipped = new ShipperItemDetailAgent();
				shipped.setLocate("A1");
				// Three shipped matches the first sales order item's quantity of 3, so that item
				// is fully shipped.
				shipped.setShippedQty(new BigDecimal("3"));
				ShipperItemAgent shippedItem = new ShipperItemAgent();
				shippedItem.setItemNumber("1");
				shippedItem.getShipperItemDetails().add(shipped);
				shippedItem.refresh();
				ShipperAgent shipper = new ShipperAgent();
				shipper.setOrderNumber(so.getSalesOrderNumber());
				shipper.getItems().add(shippedItem);
				WarehouseServerActionManager.getInstance().makeSaleOrderShipper(shipper);
			}
			PurchaseOrderOnTimeResult po = (PurchaseOrderOnTimeResult) new PurchaseOrderOnTimeUI().retrieveVO(null);
			// Each vendor's order is due 10 × 2.50 + 5 × 4.00 = 25 + 20 = 45, so two orders give 4
			// items and 90.00. Only the first items were received on time, giving 2 items and 2 ×
			// 25 = 50.00.
			assertEquals("4 90.00 2 50.00", po.getDuePOItemOfThisMonth() + " " + po.getDuePOTotalofThisMonth() + " " + po.getOntimeReceiverItemsofThisMonth() + " " + po.getOntimeReceiverTotalOfThisMonth());
			// Nothing existed before this run, so last month has 0 items and the year to date
			// holds the same 4.
			assertEquals("4 0", po.getDuePOItemOfYtd() + " " + po.getDuePOItemOfLastMonth());
			SalesOrderOnTimeResult so = (SalesOrderOnTimeResult) new SalesOrderOnTimeUI().retrieveVO(null);
			// Each customer's order is due 3 × 10.00 + 5 × 7.00 = 30 + 35 = 65, so two orders give
			// 4 items and 130.00. The shipped first items give 2 items and 2 × 30 = 60.00.
			assertEquals("4 130.00 2 60.00", so.getSoDueItemsThisMonth() + " " + so.getSoDueTotalThisMonth() + " " + so.getSoShippedItemOntimeThisMonth() + " " + so.getSoShippedTotalOntimeThisMonth());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
