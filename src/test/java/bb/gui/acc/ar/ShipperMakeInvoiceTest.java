package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsReceivableVO;
import bb.common.BB2Login;
import bb.common.MakeInvoiceAgent;
import bb.common.PartPK;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.common.ShipperAgent;
import bb.common.ShipperInfoVO;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShipperVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.DisplayTextField;

import com.sun.net.httpserver.HttpServer;

import java.awt.Container;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * The shipper's Make Invoice (ShipperActionManager.getMakeInvoiceUI: addARWithShipper, naming the
 * shipper and no shipper items) bills the shipper's items, and the shipper then holds the AR's
 * number and is no longer listed without invoice, nor totalled in the list's totals; the shippers
 * without invoice are listed, counted and totalled only in a range holding their ship date.
 */
public class ShipperMakeInvoiceTest {

	@Test(timeout = 60000)
	public void makeInvoiceBillsTheShippersItems() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			String[] shippers = new String[2];
			for (int k = 0; k < 2; k++) {
				SalesOrderVO so = sales.addSalesOrder(new SalesOrderVO());
				SalesOrderItemVO ordered = sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false);
				ordered.setPricePerUnit(BigDecimal.TEN);
				so.getSalesOrderItems().add(ordered);
				// each SO dated 70 days back, a month before its shipper's (the SO screen takes none: it is dated the day it is added)
				dated(so, "salesOrderDate", 70);
				sales.updateSalesOrder(so);
				ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
				detail.setLocate("A1");
				detail.setShippedQty(new BigDecimal("2"));
				ShipperItemAgent item = new ShipperItemAgent();
				item.setItemNumber("1");
				item.getShipperItemDetails().add(detail);
				item.refresh();
				ShipperAgent agent = new ShipperAgent();
				agent.setOrderNumber(so.getSalesOrderNumber());
				agent.getItems().add(item);
				shippers[k] = warehouse.makeSaleOrderShipper(agent);
			}
			// the first shipper shipped 35 days back (the ship screens send no date, so it ships the day it is made): the AR home's list
			// holds each only in a range holding its ship day, none in its SO's
			ShipperVO earlier = warehouse.getShipperById(shippers[0]);
			dated(earlier, "dateShipped", 35);
			warehouse.updateShipper(earlier);
			assertEquals("unbilled", "2 [" + shippers[0] + ", " + shippers[1] + "] 40.00", shownTotals(null, null));
			assertEquals("shipped before", "1 [" + shippers[0] + "] 20.00", shownTotals(new Date(System.currentTimeMillis() - 50 * DAY), new Date(System.currentTimeMillis() - 20 * DAY)));
			assertEquals("shipped today", "1 [" + shippers[1] + "] 20.00", shownTotals(new Date(System.currentTimeMillis() - DAY), new Date(System.currentTimeMillis() + DAY)));
			assertEquals("ordered", "0 [] 0.00", shownTotals(new Date(System.currentTimeMillis() - 80 * DAY), new Date(System.currentTimeMillis() - 60 * DAY)));
			MakeInvoiceAgent invoice = new MakeInvoiceAgent();
			invoice.setShipperNumber(shippers[0]);
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			AccountsReceivableVO ar = accounting.findARByPk(accounting.addARWithShipper(invoice));
			assertEquals("items and total", "1 20.00", ar.getAccountsReceivableItems().size() + " " + ar.getGrandTotal().setScale(2));
			ShipperVO shipper = warehouse.getShipperById(shippers[0]);
			assertEquals("shipper's invoice", ar.getInvoiceNumber() + " admin", shipper.getArInvoiceNumber() + " " + shipper.getInvoicedBy());
			assertEquals("listed without invoice", 1, accounting.findShipperWithOutInvoice(null, null, null, null, null, null, 0, 100).size());
			assertEquals("billed", "1 [" + shippers[1] + "] 20.00", shownTotals(null, null));
			assertEquals("billed before", "0 [] 0.00", shownTotals(new Date(System.currentTimeMillis() - 50 * DAY), new Date(System.currentTimeMillis() - 20 * DAY)));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static final long DAY = 86400000L;

	// the record's date of that name set to the days back
	private static void dated(Object record, String name, int days) throws Exception {
		Field date = record.getClass().getDeclaredField(name);
		date.setAccessible(true);
		date.set(record, new Date(System.currentTimeMillis() - days * DAY));
	}

	// what the AR home's shippers-without-invoice list shows for the range (the pane's own with null), as the list loads them:
	// its count, its rows' shippers, then its info pane's total (one field a currency: USD)
	private static String shownTotals(Date from, Date to) throws Exception {
		ARHomePageShipperSearchPane pane = new ARHomePageShipperSearchPane();
		if (from != null) {
			pane.setValueAt(0, from);
			pane.setValueAt(1, to);
		}
		AbstractListUI ui = (AbstractListUI) pane.initSearchResultUI();
		int count = ui.getTotalCount();
		List<String> numbers = new ArrayList<String>();
		for (Object row : ui.queryFromServer(0, 30)) {
			numbers.add(((ShipperInfoVO) row).getShipperNumber());
		}
		ListUIInfoPane info = ui.getInfoPane();
		info.setData(ui.getInfoPaneData());
		return count + " " + numbers + " " + ((DisplayTextField) ((Container) ((Container) info).getComponent(0)).getComponent(1)).getText();
	}
}
