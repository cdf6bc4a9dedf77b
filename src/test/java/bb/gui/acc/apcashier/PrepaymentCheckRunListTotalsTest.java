/*
 * Starts a stub HTTP server on a free port, logs the client in against it, and makes a
 * purchase-order prepay with one item of 100 for vendor V1. It then fetches that vendor's
 * batch-payment rows once and passes the same rows to AddPrepaymentCheckRunListUI twice, as a
 * refresh would. After the second load the total-due field must read 100, not 200. The finally
 * block logs out and stops the server even when an assertion fails.
 */
package bb.gui.acc.apcashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.ApPrepayItemPK;
import bb.common.ApPrepayItemVO;
import bb.common.ApPrepayVO;
import bb.common.ApPrepaymentCheckRunItemAgent;
import bb.common.BB2Login;
import bb.common.PrepayAgent;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The AP prepayment check run list, loaded again as its refresh does, shows the total due of its
 * rows, not that total added to the one shown before.
 */
public class PrepaymentCheckRunListTotalsTest {

	@Test(timeout = 60000)
	public void aReloadShowsTheSameTotalDue() throws Exception {
		// Port 0 lets the operating system choose a free port, so parallel runs do not collide.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			// The chosen port is read back from the bound address, so the client connects to this
			// server.
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			// Every manager call below needs a session, so a failed login stops the test here.
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			PrepayAgent agent = new PrepayAgent();
			agent.setOrderNumber(PurchasingServerActionManager.getInstance().addPurchaseOrder("V1").getPurchaseOrderNumber());
			agent.setVendorId("V1");
			agent.setTotal(new BigDecimal("1000"));
			String app = a.makePurchaseOrderPrepayNumber(agent);
			ApPrepayVO ap = a.getApPrepayByPK(app);
			Set<ApPrepayItemVO> items = new HashSet<ApPrepayItemVO>();
			ApPrepayItemVO item = new ApPrepayItemVO();
			item.setPk(new ApPrepayItemPK(app, "001"));
			item.setAppiPrepay(new BigDecimal("100"));
			// Due is prepay minus the GL (paid) amount; the total asserted below expects it to
			// come to 100.
			item.setAppiPrepayDue(item.getAppiPrepay().subtract(item.getAppiPrepayGl()));
			items.add(item);
			ap.setApPrepayItem(items);
			a.updateApPrepay(ap, null);
			Collection rows = a.findAPPrepayToBatchPaymentbyAddressIdSet(new String[] {"V1"}, new String[0], "0", null, null);
			AddPrepaymentCheckRunListUI list = new AddPrepaymentCheckRunListUI();
			list.setVO(new Object[] {rows, new ApPrepaymentCheckRunItemAgent(), "0"});
			// This second identical load stands in for the refresh; if it added to the earlier
			// total, the field would read 200.
			list.setVO(new Object[] {rows, new ApPrepaymentCheckRunItemAgent(), "0"});
			// compareTo ignores scale, so a field value of 100.00 still matches 100.
			assertEquals(0, new BigDecimal("100").compareTo(list.txtTotalDue.getTextNumberZero()));
		} finally {
			// Logs out before stopping the server, while the server can still answer.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
