/*
 * Checks that refreshing the fiscal-year sales chart for a year with no sales returns null.
 * Against a stub server it stores fiscal year FY1 spanning the current calendar year. It then
 * selects FY1 in the window's year box and calls retrieveVO with null, as the window's Refresh
 * does.
 */
package bb.gui.manage;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.FiscalYearSettingsVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.Calendar;

import org.junit.Test;

/**
 * The fiscal year sales chart's refresh of a year without sales finds no data.
 */
public class SalesInfoFiscalYearRefreshTest {

	@Test(timeout = 60000)
	public void aYearWithoutSalesGivesNoData() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			Calendar start = Calendar.getInstance();
			// The year runs from day 1 to the actual last day, 365 or 366, so it covers today.
			start.set(Calendar.DAY_OF_YEAR, 1);
			Calendar end = (Calendar) start.clone();
			end.set(Calendar.DAY_OF_YEAR, end.getActualMaximum(Calendar.DAY_OF_YEAR));
			FiscalYearSettingsVO year = new FiscalYearSettingsVO();
			year.setFy("FY1");
			year.setStartDate(start.getTime());
			year.setEndDate(end.getTime());
			AccountingServerActionManager.getInstance().addFiscalYearSettings(year);

			SalesInfoFiscalYearUI ui = new SalesInfoFiscalYearUI();
			// The year is picked by the code FY1 stored above.
			ui.cbFiscalYear.setSelectedItem("FY1");
			// the window's Refresh
			assertNull(ui.retrieveVO(null));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
