/*
 * Checks that the closing statement's print setting takes the company unit picked on the screen,
 * not the unit the statement was opened with. Against a stub server it stores a fiscal year
 * holding only the current month and adds a second unit, U1. It then opens the statement of unit
 * 0, switches the screen's unit field to U1, builds ClosingStatementPrintSetting from the screen
 * and reads its data. Login comes before any server call, and logout and the server stop run in
 * finally.
 */
package bb.gui.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.ClosingStatementResult;
import bb.common.CompanyUnitVO;
import bb.common.FiscalYearSettingsVO;
import bb.common.GlMonthVO;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.company.unit.CompanyUnitActionManager;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;

/**
 * The closing statement's print dialog prints the statement of the company unit chosen in it.
 */
public class ClosingStatementPrintUnitTest {

	/**
	 * The 60-second limit makes a hanging server call or dialog fail the test instead of blocking
	 * the run.
	 */
	@Test(timeout = 60000)
	public void theUnitChosenToPrintIsTheOnePrinted() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CacheManager.clear();
			// this month, and a second company unit
			Calendar start = Calendar.getInstance();
			// The month runs from day 1 to the calendar's actual last day, for example 30 in a
			// 30-day month, so today lies inside it.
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
			CompanyUnitVO unit = new CompanyUnitVO();
			unit.setId("U1");
			unit.setName("Branch");
			CompanySettingServerActionManager.getInstance().addCompanyUnit(unit);
			// The unit cache is cleared after the add, so later lookups are not served from
			// entries made before U1 existed.
			CompanyUnitActionManager.clearCache();

			// the statement of unit 0 on screen, then unit U1 picked there, so the print dialog
			// opens with U1
			CloseStatementUI ui = new CloseStatementUI();
			ui.setVO(new ClosingStatementUIResult(AccountingServerActionManager.getInstance().findClosingStatement("", "0")));
			// Only the unit field changes and the loaded statement stays unit 0's, so a U1 result
			// below can only come from this field.
			ui.txtCompanyUnit.setSelectedCompanyUnitID("U1");
			ClosingStatementPrintSetting setting = new ClosingStatementPrintSetting(ui);
			// The input check must pass before getData holds the statement to print.
			assertTrue(setting.checkInputAndGetData());
			assertEquals("U1", ((ClosingStatementResult) setting.getData()).getCompanyUnitId());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
