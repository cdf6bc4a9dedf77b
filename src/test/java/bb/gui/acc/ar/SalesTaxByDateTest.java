/*
 * Adds two ARs on the stub server, each with one taxed item. It then reads the sales tax report by
 * invoice date and its totals. The finally block stops the server.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountingTotalMoneyResult;
import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.PartPK;
import bb.common.SalesTaxListResult;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

import org.junit.Test;

/**
 * The sales tax report by date lists each AR's customer, taxable amount, tax rate and tax, and its
 * totals bar sums the listed ARs by currency.
 */
public class SalesTaxByDateTest {

	@Test(timeout = 60000)
	public void rowsAndTotalsShowTheTax() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			for (int i = 1; i <= 2; i++) {
				// An empty AR is added and read back, so the VO has its number before items are
				// attached.
				AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
				ar.setCustomerId("C" + i);
				ar.setDateInvoiced(new Date());
				AccountsReceivableItemVO item = a.initAccountsReceivableItemVO(ar, new BB2Part(new PartPK("P1", "PA"), "INVENTORY"), BigDecimal.ONE);
				// Pass i prices at 100·i and taxes at 5·i percent: C1 is 100 at 5% (tax 5) and C2
				// is 200 at 10% (tax 20).
				item.setListPrice(new BigDecimal(100 * i));
				item.setTaxRate(new BigDecimal(5 * i));
				ar.getAccountsReceivableItems().add(item);
				a.updateAR(ar);
			}
			// With null dates and blank filters both ARs are listed; the first row is expected to
			// be C1's.
			Collection<SalesTaxListResult> rows = a.findSalesTaxByDate("INVOICEDATE", null, null, "", "", false, 0, 30);
			assertEquals(2, rows.size());
			SalesTaxListResult row = rows.iterator().next();
			assertEquals("C1", row.getCustomerId());
			assertEquals(0, new BigDecimal("100").compareTo(row.getSubNetTotal()));
			assertEquals(0, new BigDecimal("5").compareTo(row.getTaxRate()));
			assertEquals(0, new BigDecimal("5").compareTo(row.getTaxTotal()));
			AccountingTotalMoneyResult total = (AccountingTotalMoneyResult) ((Collection) a.findSalesTaxTotalMoneyByDate("INVOICEDATE", null, null, "", false)).iterator().next();
			// The totals bar sums tax over both ARs: 5 + 20 = 25.
			assertEquals(0, new BigDecimal("25").compareTo(total.getTotalTax()));
		} finally {
			server.stop(0);
		}
	}
}
