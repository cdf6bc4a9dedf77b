/*
 * Drives a sales order through shipping and billing. Four of P1 at 64.00 with 8% tax are shipped
 * from A1, the uninvoiced shipper items for C1 are billed with 12.50 freight, and the by-date
 * totals are loaded into the AR item list's info pane. Freight differs from the tax, so a bar
 * whose fields were shifted would fail the check.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.MakeInvoiceAgent;
import bb.common.PartPK;
import bb.common.SalesOrderItemVO;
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
import bb.gui.swing.DisplayTextField;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

/**
 * AR by date's totals bar (subnet on, freight off) shows an AR's tax under its Tax header, not
 * its freight.
 */
public class ARByDateBarTaxTest {

	@Test(timeout = 60000)
	public void theBarShowsTheTaxUnderTax() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			so = sales.addSalesOrder(so);
			SalesOrderItemVO item = sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("4"), false, false);
			item.setPricePerUnit(new BigDecimal("64.00"));
			item.setTaxRate(new BigDecimal("8"));
			so.getSalesOrderItems().add(item);
			sales.updateSalesOrder(so);
			ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
			detail.setLocate("A1");
			detail.setShippedQty(new BigDecimal("4"));
			ShipperItemAgent shipped = new ShipperItemAgent();
			// The shipper item points at the SO item by the number the SO gave it, so it does not
			// rely on a fixed item number.
			shipped.setItemNumber(item.getPk().getSalesOrderItemNumber());
			shipped.getShipperItemDetails().add(detail);
			shipped.refresh();
			ShipperAgent agent = new ShipperAgent();
			agent.setOrderNumber(so.getSalesOrderNumber());
			agent.getItems().add(shipped);
			WarehouseServerActionManager.getInstance().makeSaleOrderShipper(agent);
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			ArrayList<ShipperItemPK> taken = new ArrayList<ShipperItemPK>();
			// Collects every item key of C1's uninvoiced shippers. Here that is the one shipper
			// just made.
			for (Object s : accounting.findShipperWithItemsWithOutInvoice("C1", "", "", "", null, null, "", 0, 30)) {
				for (Object o : ((ShipperVO) s).getShipperItems()) {
					taken.add(((ShipperItemVO) o).getPk());
				}
			}
			MakeInvoiceAgent invoice = new MakeInvoiceAgent();
			invoice.setCustomId("C1");
			invoice.setShipperItemPks(taken);
			// This freight must not show under the Tax header.
			invoice.setFreight(new BigDecimal("12.50"));
			accounting.addARWithShipperItems(invoice);
			// An empty anonymous subclass of the list UI supplies its info pane, which is cast to
			// the by-date bar.
			ARInvoiceByDateListUIInfoPane bar = (ARInvoiceByDateListUIInfoPane) new ARInvoiceItemListUI() {
			}.getInfoPane();
			// Totals for OPEN ARs by invoice date, with no date or amount bounds.
			bar.setData(accounting.findARTotalMoneyByDate("", "", false, "", "", "", false, "", "OPEN", "INVOICEDATE", "", "", false,
					null, null, null, null, false, new HashMap()));
			// currency, SubTotal, TotalDiscount, SubNetTotal, TotalTax (8% of 256.00), GrandTotal
			assertEquals(6, bar.totalPane.getComponentCount());
			// Index 4 is TotalTax: 4 x 64.00 = 256.00, and 8% of 256.00 is 20.48. Freight would
			// show as 12.50.
			assertEquals("20.48", ((DisplayTextField) bar.totalPane.getComponent(4)).getText());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
