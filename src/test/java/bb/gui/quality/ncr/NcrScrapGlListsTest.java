/*
 * Signs in against a stub server and adds two NCRs, one scrapping nothing and one scrapping 2,
 * then checks that only the second is waiting for a scrap GL. It makes that NCR's scrap GL through
 * an agent and checks three things: the resulting transaction is tied to that NCR alone, the NCR
 * leaves the to-scrap list, and the NCR-filtered GL line search returns that entry's lines. The
 * server is stopped in finally even when an assertion fails.
 */
package bb.gui.quality.ncr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.GeneralLedgerVO;
import bb.common.NcrNeedToScrapListResult;
import bb.common.NcrScrapAgent;
import bb.common.NonConformanceReportVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.QualityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * "NCRs to create scrap GL" lists the NCRs (of the part sent) with a quantity scrapped until their scrap GL is made;
 * the NCR-scrapped GL report lists only the lines of the entries made from NCR scrap.
 */
public class NcrScrapGlListsTest {

	@Test(timeout = 60000)
	public void scrapListsKeepOnlyNcrScrap() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			// The client is pointed at the port the stub server actually bound, read from its
			// address, so every call below reaches this instance.
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			QualityServerActionManager q = QualityServerActionManager.getInstance();
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			a.addNewGeneralLedger(new GeneralLedgerVO());
			String[] ncrs = new String[2];
			for (int i = 0; i < ncrs.length; i++) {
				NonConformanceReportVO ncr = new NonConformanceReportVO();
				ncr.setPartNumber("P" + i);
				// i * 2 gives P0 a scrap quantity of 0 and P1 a quantity of 2, so only ncrs[1] has
				// anything to scrap.
				ncr.setQtyScrap(new BigDecimal(i * 2));
				ncrs[i] = q.addNCR(ncr);
			}
			List<NcrNeedToScrapListResult> toScrap = new ArrayList<NcrNeedToScrapListResult>(q.findNCRsToCreateScrapGlByDate("", "", null, null, "", 0, 30));
			// One row, because the NCR scrapping 0 is left out of the list.
			assertEquals(1, toScrap.size());
			// A first argument matching neither part, P0 or P1, leaves the list empty.
			assertEquals(0, q.findNCRsToCreateScrapGlByDate("ZZZ", "", null, null, "", 0, 30).size());
			assertEquals(ncrs[1], toScrap.get(0).getNcrNumber());
			NcrScrapAgent agent = new NcrScrapAgent();
			agent.setNcrNumber(ncrs[1]);
			// The quantity 2 equals what ncrs[1] scrapped, and it is read back below as the
			// entry's received quantity.
			agent.setQty(new BigDecimal("2"));
			agent.setDebitText("5000");
			agent.setCreditText("1400");
			String gl = q.makeNcrScrapGl(agent);
			// the NCR's own entry, which received what it scrapped, and none of the other NCR
			GeneralLedgerVO own = q.getTransactionByNCRNumber(ncrs[1]).iterator().next();
			// The transaction number and the received quantity are joined so that one assertion
			// shows both when either differs.
			assertEquals(gl + " 2", own.getTransactionNumber() + " " + own.getReceived());
			assertEquals(1, q.getTransactionByNCRNumber(ncrs[1]).size());
			assertEquals(0, q.getTransactionByNCRNumber(ncrs[0]).size());
			// Once its GL is made, ncrs[1] no longer counts as needing one, so the count drops
			// from 1 to 0.
			assertEquals(0, q.getNCRsToCreateScrapGlByDateCount("", "", null, null, ""));
			// Two lines come back, the debit to 5000 and the credit to 1400, and both belong to
			// the single entry just made.
			assertEquals(2, a.findGLCreditDebitByConditions("", "", "", "NCR", "", "", "", null, null, 0, 30).size());
			assertEquals(gl, a.findGLCreditDebitByConditions("", "", "", "NCR", "", "", "", null, null, 0, 30).iterator().next().getTransactionNumber());
		} finally {
			server.stop(0);
		}
	}
}
