package bb.gui.manage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountingInfoDocumentVO;
import bb.common.BB2Login;
import bb.common.MiscDocAgent;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.Collection;
import java.util.Date;

import org.junit.Test;

/**
 * The closing statement and the profit and loss saved as documents, as their screens upload
 * them, are listed by the accounting document searches, and each downloads its own PDF.
 */
public class AccountingInfoDocumentsTest {

	// the document as a screen's Save As Document uploads it
	private static MiscDocAgent document(String type, String yearCode, Date periods, byte[] pdf) {
		MiscDocAgent agent = new MiscDocAgent();
		agent.setDocType(type);
		agent.setCompanyUnitId("0");
		agent.setYearCode(yearCode);
		agent.setCurrentPeriodFrom(periods);
		agent.setCurrentPeriodTo(periods);
		agent.setDocName("0." + type);
		agent.setDocument(pdf);
		agent.setDocLength(pdf.length);
		agent.setExtension("pdf");
		return agent;
	}

	// the only document that the search lists for the type, downloaded as its row's link does
	private static byte[] listedAndDownloaded(String type, int pdfLength) throws Exception {
		AccountingServerActionManager manager = AccountingServerActionManager.getInstance();
		Collection<AccountingInfoDocumentVO> found = manager.findAccountingInfoDocument("", "0", type, 0, 30);
		assertEquals(1, found.size());
		AccountingInfoDocumentVO row = found.iterator().next();
		assertEquals(type, row.getAccountingReportType());
		assertEquals(pdfLength, row.getDocLength());
		MiscDocAgent agent = new MiscDocAgent();
		agent.setDocType(row.getAccountingReportType());
		agent.setYearCode(row.getYearCode());
		agent.setCompanyUnitId(row.getCompanyUnitId());
		agent.setCurrentPeriodFrom(row.getCurrentPeriodFrom());
		agent.setCurrentPeriodTo(row.getCurrentPeriodTo());
		agent.setDocName(row.getDocName());
		return manager.downloadAccInfoDocument(agent);
	}

	@Test
	public void theClosingStatementAndTheProfitAndLossAreListedAndDownloadedApart() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager manager = AccountingServerActionManager.getInstance();
			byte[] statement = {'%', 'C', 'S'};
			byte[] profitLoss = {'%', 'P', 'L', '2'};
			manager.uploadOrUpdateAccInfoDocument(document("CLOSING_STATEMENT", "DEC26", null, statement));
			manager.uploadOrUpdateAccInfoDocument(document("PROFIT_LOSS", "", new Date(0), profitLoss));

			assertEquals(2, manager.getAccountingInfoDocument("", "0", ""));
			assertArrayEquals(statement, listedAndDownloaded("CLOSING_STATEMENT", statement.length));
			assertArrayEquals(profitLoss, listedAndDownloaded("PROFIT_LOSS", profitLoss.length));
			// the profit and loss screen's own download, by its type, unit and periods
			MiscDocAgent asked = new MiscDocAgent();
			asked.setDocType("PROFIT_LOSS");
			asked.setCompanyUnitId("0");
			asked.setYearCode("");
			asked.setCurrentPeriodFrom(new Date(0));
			asked.setCurrentPeriodTo(new Date(0));
			assertArrayEquals(profitLoss, manager.downloadAccInfoDocument(asked));
			// each screen, opened again for the same statement, offers its saved document
			assertTrue(manager.isClosingStatementDocumentExist("DEC26", "0"));
			assertTrue(manager.isProfitLossDocumentExist("0", new Date(0), new Date(0), null, null));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
