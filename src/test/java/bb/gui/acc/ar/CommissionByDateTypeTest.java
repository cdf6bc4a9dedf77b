package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsReceivableVO;
import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.Date;

import org.junit.Test;

/**
 * Commission by date lists the ARs whose date of the type chosen (INVOICEDATE, DUEDATE, DATEPAID)
 * lies in the range, with a count that agrees; an AR without a date of that type in none.
 */
public class CommissionByDateTypeTest {

	@Test(timeout = 60000)
	public void dateTypeNarrowsByItsDate() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			long day = 86400000L;
			for (int i = 0; i < 2; i++) {
				AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
				ar.setPaydate(new Date(System.currentTimeMillis() - 10 * day * i));
				ar.setDatePaid(new Date(System.currentTimeMillis() - 10 * day * i));
				a.updateAR(ar);
			}
			// a third not paid, without a due date: in no range of either
			a.addARWithoutShipper(new AccountsReceivableVO());
			Date from = new Date(System.currentTimeMillis() - 5 * day);
			Date to = new Date(System.currentTimeMillis() + day);
			assertEquals(3, a.findArCommissionByDate("INVOICEDATE", "", "", from, to, 0, 30).size());
			assertEquals(3, a.getArCommissionCountByDate("INVOICEDATE", "", "", from, to));
			assertEquals(1, a.findArCommissionByDate("DUEDATE", "", "", from, to, 0, 30).size());
			assertEquals(1, a.findArCommissionByDate("DATEPAID", "", "", from, to, 0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
