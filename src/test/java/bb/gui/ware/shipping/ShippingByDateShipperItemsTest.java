package bb.gui.ware.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.SalesOrderVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShipperItemListResult;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * Shipping by date, at its default Status OPEN, lists the items of two new shippers of orders not
 * reviewed, each with its quantity shipped, its location and its shipper's status; the serial number
 * search finds each item by the serial typed for it on the ship screen, and none by another.
 */
public class ShippingByDateShipperItemsTest {

	@Test
	public void shippingByDateListsEachShipperItem() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			for (int i = 2; i <= 3; i++) {
				SalesOrderVO so = sales.addSalesOrder(new SalesOrderVO());
				so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("SX" + i, "PA"), new BigDecimal("5"), false, false));
				sales.updateSalesOrder(so);
				ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
				detail.setLocate("BIN-L1");
				detail.setShippedQty(new BigDecimal(i));
				// as SalesOrderShipItemPane.getItemFromUI sends the serial typed
				ShipperItemAgent item = new ShipperItemAgent();
				item.setItemNumber("1");
				item.setSerial("SER-00" + i);
				item.getShipperItemDetails().add(detail);
				item.refresh();
				ShipperAgent agent = new ShipperAgent();
				agent.setOrderNumber(so.getSalesOrderNumber());
				agent.getItems().add(item);
				WarehouseServerActionManager.getInstance().makeSaleOrderShipper(agent);
			}
			// as the pane's fields give them: yesterday to today, the default status OPEN, any account
			AbstractListUI byDate = (AbstractListUI) new ShippingHomePageByDateSearchPane().getSearchResultUI();
			Object[] values = {new Date(System.currentTimeMillis() - 86400000L), new Date(), "", "", "", "", "", "", "", "OPEN", new String[] {"0", ""}};
			for (int i = 0; i < values.length; i++) {
				byDate.setValue(i, values[i]);
			}
			Set<String> rows = new TreeSet<String>();
			for (Object o : byDate.queryFromServer(0, 30)) {
				ShipperItemListResult row = (ShipperItemListResult) o;
				rows.add(row.getShipperNumber() + " " + row.getQuantity().intValue() + " " + row.getLocation() + " " + row.getStatus());
			}
			assertEquals("[SH26001 2 {BIN-L1=2} OPEN, SH26002 3 {BIN-L1=3} OPEN]", rows.toString());
			assertEquals(2, byDate.getTotalCount());
			String[] serials = {"SER-002", "SER-003", "SER-999"};
			rows.clear();
			for (int s = 0; s < serials.length; s++) {
				// as the pane's fields give them: the serial typed, the others empty
				AbstractListUI bySerial = (AbstractListUI) new ShippingHomePageBySerialNumberSearchPane().getSearchResultUI();
				Object[] fields = {"", "", "", "", "", "", serials[s]};
				for (int i = 0; i < fields.length; i++) {
					bySerial.setValue(i, fields[i]);
				}
				for (Object o : bySerial.queryFromServer(0, 30)) {
					rows.add(((ShipperItemListResult) o).getShipperNumber() + " " + ((ShipperItemListResult) o).getSerialNumber());
				}
				rows.add(serials[s] + ": " + bySerial.getTotalCount());
			}
			assertEquals("[SER-002: 1, SER-003: 1, SER-999: 0, SH26001 SER-002, SH26002 SER-003]", rows.toString());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
