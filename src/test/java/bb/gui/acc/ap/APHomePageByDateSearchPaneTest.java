/*
 * Drives the AP by-date search pane against a stub server. Two payables are added for one vendor,
 * and the pane's result list is queried twice: first with a January 2025 range, then with a range
 * of today only. Each time the list's row count and total count are checked, and after the second
 * query its currency totals. Login must come before the data calls, and the finally block logs out
 * before the server stops.
 */
package bb.gui.acc.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountingTotalMoneyResult;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

import org.junit.Test;

/**
 * AP by date (APHomePageByDateSearchPane's list, count and totals bar) lists the APs received in
 * the range asked, none for a range that leaves out today, and totals those listed by currency.
 */
public class APHomePageByDateSearchPaneTest {

	@Test
	public void aRangeListsTheAPsReceivedInItWithTheirTotals() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			// The port is read back from the running server, so the client connects to whatever
			// port the server was started on.
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setType("VENDOR");
			vendor.setId("V100");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			// Each row is invoice, amount and tax rate in percent: 200.00 at 0 and 350.00 at 8
			// give the totals checked below.
			String[][] invoices = {{"INV-7001", "200.00", "0"}, {"INV-7002", "350.00", "8"}};
			for (int i = 0; i < invoices.length; i++) {
				AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
				payable.setVendorId("V100");
				payable.setVendorInvoice(invoices[i][0]);
				payable.setVendorAmount(new BigDecimal(invoices[i][1]));
				payable.setTaxRate(new BigDecimal(invoices[i][2]));
				AccountingServerActionManager.getInstance().addPayableWithoutReceiver(payable);
			}
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// Formatting and reparsing drops the time of day, which gives today's midnight, so a
			// today-to-today range takes payables stamped at any hour.
			Date today = format.parse(format.format(new Date()));
			// as the pane's fields give them: received in January 2025, status OPEN, any account
			AbstractListUI ui = (AbstractListUI) new APHomePageByDateSearchPane().getSearchResultUI();
			Object[] values = {"DATERECEIVED", format.parse("2025-01-01"), format.parse("2025-01-31"), "", "", "", "", "", "OPEN", "", new String[] {"0", ""}};
			for (int i = 0; i < values.length; i++) {
				ui.setValue(i, values[i]);
			}
			// The January 2025 range leaves out today, when both payables were added, so both the
			// fetched page and the separate total count are zero.
			assertEquals(0, ui.queryFromServer(0, 30).size());
			assertEquals(0, ui.getTotalCount());
			ui.setValue(1, today);
			ui.setValue(2, today);
			assertEquals(2, ui.queryFromServer(0, 30).size());
			assertEquals(2, ui.getTotalCount());
			Collection totals = (Collection) ui.getInfoPaneData();
			assertEquals(1, totals.size());
			AccountingTotalMoneyResult total = (AccountingTotalMoneyResult) totals.iterator().next();
			assertEquals("USD", total.getCurrency());
			// compareTo ignores scale, so 550 and 550.00 match where equals would not: 200.00 +
			// 350.00 = 550.00, tax 350.00 × 8% = 28.00, grand total 578.00.
			assertEquals(0, new BigDecimal("550.00").compareTo(total.getUnitTotal()));
			assertEquals(0, new BigDecimal("28.00").compareTo(total.getTotalTax()));
			assertEquals(0, new BigDecimal("578.00").compareTo(total.getGrandTotal()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
