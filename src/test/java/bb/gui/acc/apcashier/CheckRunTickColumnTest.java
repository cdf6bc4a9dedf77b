/*
 * Adds payables of 100 for V1 and 200 for V2 and loads the batch-payment rows into an
 * AddCheckRunListUITable. It then makes the table editable, ticks row 1's first column, and reads
 * back each row's isSelect and row 1's column 6.
 */
package bb.gui.acc.apcashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The check run's add list shows a tick column first, whose box a row's isSelect follows, and the
 * AP's amount due in column 6, as AddCheckRunListUI and AddCheckRunListUITable read them.
 */
public class CheckRunTickColumnTest {

	@Test(timeout = 60000)
	public void aRowIsTickedInItsFirstColumn() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			for (int i = 1; i <= 2; i++) {
				AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
				payable.setVendorId("V" + i);
				// 100 * i gives 100 and then 200; the column 6 check expects row 1 to be V2's AP,
				// so it depends on the rows coming back in the order they were added.
				payable.setVendorAmount(new BigDecimal(100 * i));
				a.addPayableWithoutReceiver(payable);
			}
			AddCheckRunListUITable table = new AddCheckRunListUITable();
			table.installTableData(a.findAPToBatchPaymentbyAddressIdSet(new String[0], new String[0], "0", "", null, null));
			// Editing is turned on before the tick, since the test expects setValueAt to reach the
			// row's isSelect property.
			table.setEditable(true);
			table.setValueAt(Boolean.TRUE, 1, 0);
			assertEquals(Boolean.TRUE, table.getElementByRowIndex(1).getClientProperty("isSelect"));
			// The untouched row has no isSelect at all: it is null, not FALSE, so ticking one row
			// sets nothing on the others.
			assertEquals(null, table.getElementByRowIndex(0).getClientProperty("isSelect"));
			// Column 6 must hold a BigDecimal for the cast to succeed; compareTo lets 200 match
			// 200.00.
			assertEquals(0, new BigDecimal("200").compareTo((BigDecimal) table.getValueAt(1, 6)));
		} finally {
			FacadeWrapper.getInstance().logout();
			// Logout runs before the server stops and sits in finally, so it also happens after a
			// failed assertion.
			server.stop(0);
		}
	}
}
