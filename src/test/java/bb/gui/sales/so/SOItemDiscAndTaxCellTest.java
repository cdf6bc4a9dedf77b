/*
 * Drives the SO wizard's item pane as a user would. It adds an item, types a unit price and a
 * combined discount-and-tax value into the table cells, and checks that the pane accepts leaving.
 * It then saves the SO and reads it back. The saved item's extended price and the SO's tax must
 * reflect both typed values. Columns are found by their localized headers, not by fixed positions.
 */
package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.base.QtyAndQty;
import bb.gui.sales.SalesUtil;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.HyperElementTable;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The discount and tax rate typed in an SO item's Disc cell of the SO wizard (as QtyAndQtyEditor
 * gives them) are saved with the item, so its extended price and the SO's tax count them.
 */
public class SOItemDiscAndTaxCellTest {

	/**
	 * Matches each header against the text SalesUtil gives for the key. If no header matches, it
	 * throws an AssertionError naming the key, so the test fails instead of writing into the wrong
	 * column.
	 */
	private static int column(HyperElementTable table, String key) {
		for (int i = 0; i < table.getColumnCount(); i++) {
			if (table.getColumnName(i).equals(SalesUtil.getString(key))) {
				return i;
			}
		}
		throw new AssertionError(key);
	}

	@Test(timeout = 60000)
	public void discountAndTaxTypedInTheDiscCellAreSaved() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			so = sales.addSalesOrder(so);
			UWSalesOrderItemPane pane = new UWSalesOrderItemPane(so);
			HyperElementTable table = pane.getTable();
			// The added item becomes row 0, the row the edits below write to.
			table.addElement(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("10"), false, false));
			table.setValueAt(new BigDecimal("25.00"), 0, column(table, "SalesOrderItemsTable.PriceUnit"));
			// The pair holds the 5% discount first and the 8% tax rate second, as the Disc cell's
			// editor gives them.
			table.setValueAt(new QtyAndQty(new BigDecimal("5"), new BigDecimal("8")), 0, column(table, "SalesOrderItemsTable.Disc"));
			// The leave check must pass before the SO is sent. The update below sends the same SO
			// object that the pane was built on.
			assertTrue(pane.beforeLeave());
			sales.updateSalesOrder(so);
			SalesOrderVO saved = sales.getSalesOrderById(so.getSalesOrderNumber());
			SalesOrderItemVO item = saved.getSalesOrderItems().iterator().next();
			// 10 x 25.00 less 5% is 237.50, and 8% of it 19.00
			assertEquals(0, new BigDecimal("237.50").compareTo(item.getExtendPrice()));
			// Tax is taken on the discounted 237.50. Taking it on the undiscounted 250.00 would
			// give 20.00.
			assertEquals(0, new BigDecimal("19.00").compareTo(saved.getTotalTax()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
