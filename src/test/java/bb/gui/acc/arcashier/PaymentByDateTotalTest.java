package bb.gui.acc.arcashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.ARPaymentRunListResult;
import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.ArPaymentRunItemAgent;
import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * The totals bar of the AR payments by date shows one line for each currency, the sum of the
 * payments listed (a run of two customers' ARs: one USD line of both), and none for a range
 * holding none.
 */
public class PaymentByDateTotalTest {

	@Test(timeout = 60000)
	public void totalsByCurrency() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			String[] ars = new String[2];
			for (int i = 0; i < ars.length; i++) {
				AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
				ar.setCustomerId("C" + i);
				AccountsReceivableItemVO item = a.initAccountsReceivableItemVO(ar, new BB2Part(new PartPK("P1", "P/A"), "INVENTORY"), BigDecimal.ONE);
				item.setListPrice(new BigDecimal(100 + 140 * i));
				ar.getAccountsReceivableItems().add(item);
				a.updateAR(ar);
				ars[i] = ar.getInvoiceNumber();
			}
			ArPaymentRunItemAgent agent = new ArPaymentRunItemAgent();
			agent.setArNumber(ars);
			a.receivePaymentFromPaymentRunExecuter(a.updatePaymentRun(a.getARPaymentRunByPk(a.setupReceivablePayment(agent))));
			assertEquals(2, a.findArPaymentByDate(null, null, "", "", "", "", 0, 30).size());
			Collection<ARPaymentRunListResult> totals = a.getArPaymentByDateTotal(null, null, "", "", "", "");
			assertEquals(1, totals.size());
			ARPaymentRunListResult total = totals.iterator().next();
			assertEquals("USD 340.00", total.getCurrency() + " " + total.getAmount().setScale(2));
			assertEquals(0, a.getArPaymentByDateTotal(new GregorianCalendar(2020, 0, 1).getTime(), new GregorianCalendar(2020, 0, 31).getTime(), "", "", "", "").size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
