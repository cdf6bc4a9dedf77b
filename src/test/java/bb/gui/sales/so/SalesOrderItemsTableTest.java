/*
 * Checks that a sales order item table feeds its running totals to a TotalCalculate listener, and
 * that removing a selected row updates both the totals and the table's item list. The test starts
 * a local HTTP server, reads back the port it bound, points ClientContext at it and logs in before
 * it builds the table. It logs out and stops the server in the finally block, so a failed
 * assertion still releases the port.
 */
package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.TotalCalculate;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

public class SalesOrderItemsTableTest {

	/**
	 * Every item belongs to order "S100" and differs only by its line number. The numbers are
	 * parsed with new BigDecimal(String), so each keeps the scale of its text; for example "9.99"
	 * has scale 2 and "50" has scale 0.
	 */
	private static SalesOrderItemVO item(String number, String qty, String price, String discount, String taxRate) {
		SalesOrderItemVO item = new SalesOrderItemVO();
		item.setPk(new SalesOrderItemPK("S100", number));
		item.setQuantityOrdered(new BigDecimal(qty));
		item.setPricePerUnit(new BigDecimal(price));
		item.setDiscount(new BigDecimal(discount));
		item.setTaxRate(new BigDecimal(taxRate));
		return item;
	}

	@Test
	public void addedItemsGiveTheOrderTotals() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			// joined as the order's item pane joins them
			SalesOrderItemsTable table = new SalesOrderItemsTable(1, true, new SalesOrderVO());
			// A one-element array lets the anonymous listener below store the latest total in a
			// local variable that it can only capture as final.
			final ItemTotalObject[] shown = new ItemTotalObject[1];
			// The listener overrides only doSetTotal, and it keeps each total it is handed in
			// shown[0] for the assertions below.
			new TotalCalculate(table, "SO") {
				public void doSetTotal(ItemTotalObject total) {
					shown[0] = total;
				}
			};
			// 2 at 50 less 10% is 90.00 with 13% tax 11.70; 3 at 9.99 is 29.97 less 3.00 is 26.97,
			// with 8% tax on the unrounded 26.973 giving 2.16
			table.addElement(item("001", "2", "50", "10", "13"));
			table.addElement(item("002", "3", "9.99", "10", "8"));

			// assertEquals on BigDecimal uses equals, so the scale must match as well; "116.97"
			// passes but "116.970" would fail. 90.00 + 26.97 = 116.97, 11.70 + 2.16 = 13.86, and
			// 116.97 + 13.86 = 130.83.
			assertEquals(new BigDecimal("116.97"), shown[0].getSubTotal());
			assertEquals(new BigDecimal("13.86"), shown[0].getTaxTotal());
			assertEquals(new BigDecimal("130.83"), shown[0].getGrandTotal());

			// Remove, as the item pane does it, takes the selected item out of what the wizard saves
			table.getSelectionModel().setSelectionInterval(0, 0);
			table.getTableModel().removeSelectedRows();
			assertEquals(1, table.getAllObject().size());
			assertEquals(new BigDecimal("26.97"), shown[0].getSubTotal());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
