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
import java.math.BigDecimal;

import org.junit.Test;

/**
 * The shipper's Make Invoice (ShipperActionManager.getMakeInvoiceUI: addARWithShipper, naming the
 * shipper and no shipper items) bills the shipper's items, and the shipper then holds the AR's
 * number and is no longer listed without invoice, nor totalled in the list's totals.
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
			SalesOrderVO so = sales.addSalesOrder(new SalesOrderVO());
			SalesOrderItemVO ordered = sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false);
			ordered.setPricePerUnit(BigDecimal.TEN);
			so.getSalesOrderItems().add(ordered);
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
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			String shipperNumber = warehouse.makeSaleOrderShipper(agent);
			MakeInvoiceAgent invoice = new MakeInvoiceAgent();
			invoice.setShipperNumber(shipperNumber);
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			assertEquals("unbilled total", "20.00", shownTotals());
			AccountsReceivableVO ar = accounting.findARByPk(accounting.addARWithShipper(invoice));
			assertEquals("items and total", "1 20.00", ar.getAccountsReceivableItems().size() + " " + ar.getGrandTotal().setScale(2));
			ShipperVO shipper = warehouse.getShipperById(shipperNumber);
			assertEquals("shipper's invoice", ar.getInvoiceNumber() + " admin", shipper.getArInvoiceNumber() + " " + shipper.getInvoicedBy());
			assertEquals("listed without invoice", 0, accounting.findShipperWithOutInvoice(null, null, null, null, null, null, 0, 100).size());
			assertEquals("billed total", "0.00", shownTotals());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	// the totals (one field a currency: USD) that the AR home's shippers-without-invoice list shows, as the list loads them: its count, its rows, then its info pane
	private static String shownTotals() throws Exception {
		AbstractListUI ui = (AbstractListUI) new ARHomePageShipperSearchPane().getSearchResultUI();
		ui.getTotalCount();
		ui.queryFromServer(0, 30);
		ListUIInfoPane info = ui.getInfoPane();
		info.setData(ui.getInfoPaneData());
		return ((DisplayTextField) ((Container) ((Container) info).getComponent(0)).getComponent(1)).getText();
	}
}
