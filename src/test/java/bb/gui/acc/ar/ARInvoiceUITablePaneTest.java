/*
 * Runs the AR invoice totals pane through two invoices in turn, against a local HttpServer from
 * stubserver.Main, and checks that the second invoice shows no leftover negative-due styling from
 * the first.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsReceivableVO;
import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The invoice's totals pane, showing an invoice whose amount due is negative and then one whose
 * amount due is not, no longer marks the second one's amount due red.
 */
public class ARInvoiceUITablePaneTest {

	@Test(timeout = 60000)
	public void aNegativeDueIsNotKeptForTheNextInvoice() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			AccountsReceivableVO over = new AccountsReceivableVO();
			over.setCustomerId("C1");
			// The key from addARWithoutShipper is fetched back, so over holds the stored record;
			// the -5.00 amount due is set only on this local copy.
			over = a.findARByPk(a.addARWithoutShipper(over));
			over.setAmountDue(new BigDecimal("-5.00"));
			// A second fetch by the same invoice number gives a separate object, so due's 20.00
			// does not touch over's -5.00.
			AccountsReceivableVO due = a.findARByPk(over.getInvoiceNumber());
			due.setAmountDue(new BigDecimal("20.00"));

			ARInvoiceUITablePane pane = new ARInvoiceUITablePane();
			pane.setVO(over);
			pane.setVO(due);
			// The check compares against the grand total field's background, not a fixed color, so
			// the amount due field must look like the pane's other totals again.
			assertEquals(pane.txtGrandTotal.getBackground(), pane.txtAmountDue.getBackground());
			assertNull(pane.txtAmountDue.getToolTipText());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
