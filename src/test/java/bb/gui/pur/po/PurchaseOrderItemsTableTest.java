/*
 * Checks the order totals a PO item table reports after one tax-inclusive item is added, with the
 * client signed in to a stub HTTP server. A TotalCalculate attached to the table hands each total
 * to a callback that stores it for the assertions.
 */
package bb.gui.pur.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PurchaseOrderItemVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.TotalCalculate;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

public class PurchaseOrderItemsTableTest {

	@Test
	public void aTaxInclusiveCostGivesTheOrderTotalsAndDiscount() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			// joined as the order's item pane joins them
			PurchaseOrderItemsTable table = new PurchaseOrderItemsTable(1, true);
			final ItemTotalObject[] shown = new ItemTotalObject[1];
			// The anonymous subclass can only capture a final local, so the latest total is passed
			// out through the one-element array; its price property points the calculation at
			// costPerUnit.
			new TotalCalculate(table, "PO") {
				public void doSetTotal(ItemTotalObject total) {
					shown[0] = total;
				}

				public String getPricePerUnitProperty() {
					return "costPerUnit";
				}
			};
			// 113 with 13% tax is 100 net and 125 before 20% off: 4 at 125 is 500.00 less 100.00,
			// tax (113 - 100) x 4
			PurchaseOrderItemVO item = new PurchaseOrderItemVO();
			item.setQuantityOrdered(new BigDecimal("4"));
			item.setDiscount(new BigDecimal("20"));
			item.setTaxRate(new BigDecimal("13"));
			item.setUsePriceWithTax(true);
			item.setCostPerUnitWithTax(new BigDecimal("113"));
			// Adding the element is what drives the callback, so shown[0] is only set after this
			// line.
			table.addElement(item);

			assertEquals(new BigDecimal("400.00"), shown[0].getSubTotal());
			assertEquals(new BigDecimal("100.00"), shown[0].getDiscount());
			assertEquals(new BigDecimal("52.00"), shown[0].getTaxTotal());
			// The grand total is the 400.00 subtotal plus 52.00 tax.
			assertEquals(new BigDecimal("452.00"), shown[0].getGrandTotal());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
