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
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The serial number search of shipper items finds each of two items shipped with the serial typed
 * for it on the ship screen, and none for a serial that no item was shipped with.
 */
public class ShipperItemsBySerialTest {

	@Test(timeout = 60000)
	public void eachShippedSerialFindsItsItem() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			for (int i = 1; i <= 2; i++) {
				SalesOrderVO so = sales.addSalesOrder(new SalesOrderVO());
				so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("SN" + i, "PA"), new BigDecimal("4"), false, false));
				sales.updateSalesOrder(so);
				ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
				detail.setLocate("BIN-S1");
				detail.setShippedQty(BigDecimal.ONE);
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
			String[] serials = {"SER-001", "SER-002", "SER-999"};
			List<String> found = new ArrayList<String>();
			for (int s = 0; s < serials.length; s++) {
				// as the pane's fields give them: the serial typed, the others empty
				AbstractListUI bySerial = (AbstractListUI) new ShippingHomePageBySerialNumberSearchPane().getSearchResultUI();
				Object[] values = {"", "", "", "", "", "", serials[s]};
				for (int i = 0; i < values.length; i++) {
					bySerial.setValue(i, values[i]);
				}
				for (Object o : bySerial.queryFromServer(0, 30)) {
					ShipperItemListResult row = (ShipperItemListResult) o;
					found.add(row.getShipperNumber() + " " + row.getSerialNumber());
				}
				found.add(serials[s] + ": " + bySerial.getTotalCount());
			}
			assertEquals("[SH26001 SER-001, SER-001: 1, SH26002 SER-002, SER-002: 1, SER-999: 0]", found.toString());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
