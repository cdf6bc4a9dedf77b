package bb.gui.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.FiscalYearSettingsVO;
import bb.common.GlMonthVO;
import bb.common.MiscDocAgent;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

/**
 * The closing statement that the accounting info box opens is the current month's, of the unit
 * asked for, and offers its saved document only once one of that month and unit is stored.
 */
public class ClosingStatementMonthTest {

	// the statement as the info box opens it (findClosingStatement("", "0"))
	private static CloseStatementUI opened() throws Exception {
		CloseStatementUI ui = new CloseStatementUI();
		ui.setVO(new ClosingStatementUIResult(AccountingServerActionManager.getInstance().findClosingStatement("", "0")));
		return ui;
	}

	@Test
	public void theStatementIsTheCurrentMonthsAndItsDocumentIsOfferedOnceSaved() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CacheManager.clear();
			// this month as the setup wizard's fiscal year holds it
			Calendar start = Calendar.getInstance();
			start.set(Calendar.DAY_OF_MONTH, 1);
			Calendar end = (Calendar) start.clone();
			end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
			GlMonthVO month = new GlMonthVO();
			month.setMonthYear("THIS26");
			month.setStartMonth(start.getTime());
			month.setEndMonth(end.getTime());
			FiscalYearSettingsVO year = new FiscalYearSettingsVO();
			year.setFy("THIS");
			year.setStartDate(start.getTime());
			year.setEndDate(end.getTime());
			year.setAcctPeriod(Collections.singleton(month));
			AccountingServerActionManager.getInstance().addFiscalYearSettings(year);

			CloseStatementUI ui = opened();
			assertEquals("THIS26", ui.getMonthYear());
			assertEquals("0", ui.getCompanyUnit());
			// nothing saved yet: Save As Document asks no overwrite
			assertFalse(ui.btnDownLoad.isVisible());
			// another month asked for is that month's
			assertEquals("Nov25", AccountingServerActionManager.getInstance().findClosingStatement("Nov25", "0").getMonthYear());

			// saved as the screen's Save As Document uploads it
			MiscDocAgent agent = new MiscDocAgent();
			agent.setDocType("CLOSING_STATEMENT");
			agent.setCompanyUnitId(ui.getCompanyUnit());
			agent.setYearCode(ui.getMonthYear());
			agent.setDocName(ui.getCompanyUnit() + "." + ui.getMonthYear() + "CLOSING_STATEMENT");
			agent.setDocument(new byte[] {'%', 'P'});
			agent.setDocLength(2);
			agent.setExtension("pdf");
			agent.setComments(ui.getMonthYear() + "." + ui.getCompanyUnit() + ".Close_Statement");
			AccountingServerActionManager.getInstance().uploadOrUpdateAccInfoDocument(agent);
			assertTrue(opened().btnDownLoad.isVisible());
			assertFalse(AccountingServerActionManager.getInstance().isClosingStatementDocumentExist("Nov25", "0"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
