/*
 * Checks the month that the All Statements batch print opens on. The test saves a fiscal year
 * whose ledger has two months, last month and this month, each ending where the next starts. It
 * then expects the batch print setting pane's period to be this month's start date, not the
 * ledger's first month.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.FiscalYearSettingsVO;
import bb.common.GlMonthVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;

import org.junit.Test;

/**
 * All Statements' print opens on this month, not on the ledger's first, so its summary, whose
 * month box is hidden, is this month's statement.
 */
public class StatementPrintMonthTest {

	@Test(timeout = 60000)
	public void thePrintOpensOnThisMonth() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// a ledger of last month and this month
			FiscalYearSettingsVO year = new FiscalYearSettingsVO();
			year.setFy("FY");
			year.setAcctPeriod(new HashSet());
			Calendar start = Calendar.getInstance();
			// Sets the first of last month at midnight. Calendar is lenient, so month -1 in
			// January becomes December of the year before. set leaves the milliseconds from
			// getInstance, and the same Date goes into the ledger.
			start.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH) - 1, 1, 0, 0, 0);
			for (int i = 0; i < 2; i++) {
				GlMonthVO month = new GlMonthVO();
				// The month's label is the three-letter month and two-digit year, upper-cased.
				month.setMonthYear(new SimpleDateFormat("MMMyy", Locale.US).format(start.getTime()).toUpperCase());
				month.setStartMonth(start.getTime());
				// Each month ends where the next begins, and that end is also the next loop's
				// start.
				start.add(Calendar.MONTH, 1);
				month.setEndMonth(start.getTime());
				year.getAcctPeriod().add(month);
			}
			AccountingServerActionManager.getInstance().addFiscalYearSettings(year);

			// After the loop, start sits two months on from last month's first, so one step back
			// gives this month's first.
			start.add(Calendar.MONTH, -1);
			assertEquals(start.getTime(), new CustomerStatementBatchPrintSettingPane(new AllCustomerStatementsUI()).getPeriod());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
