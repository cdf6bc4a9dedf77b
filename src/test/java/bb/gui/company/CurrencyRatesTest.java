/*
 * Checks that monthly exchange rates typed into a currency's rate table are stored and used. The
 * first test builds a fiscal year "FY" whose two periods are the month holding today and the next
 * month, then adds EUR and opens a UWCurrencyExchangePane. It types a rate per row, moves the rows
 * into the agent with beforeLeave and saves them. It then expects the cached EUR rate and a new
 * purchase order for a EUR vendor to take the current month's rate. The second test checks that a
 * year with no periods leaves the currency's stored rates alone.
 */
package bb.gui.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CurrencyAgent;
import bb.common.CurrencyExchangeVO;
import bb.common.CurrencyVO;
import bb.common.CustomerVendorAddressVO;
import bb.common.FiscalYearSettingsVO;
import bb.common.GlMonthVO;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashSet;

import org.junit.Test;

/**
 * A currency's monthly rates set in its edit's table are stored and read back, and a new PO in
 * that currency takes the rate of the month that holds today.
 */
public class CurrencyRatesTest {

	@Test(timeout = 60000)
	public void ratesSetOnTheCurrencyScreenAreKeptAndTakenByANewPurchaseOrder() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// Empties the client's CacheManager before any currency data is read in this test.
			CacheManager.clear();
			FiscalYearSettingsVO year = new FiscalYearSettingsVO();
			year.setFy("FY");
			year.setAcctPeriod(new HashSet());
			// Starts from now; each pass sets the first and the last day of the month and then
			// steps one day into the next month.
			Calendar day = Calendar.getInstance();
			for (int m = 0; m < 2; m++) {
				// Worked case: on 10 February of a non-leap year, M0 runs 1 to 28 February and day
				// becomes 1 March, so M1 runs 1 to 31 March.
				day.set(Calendar.DAY_OF_MONTH, 1);
				GlMonthVO month = new GlMonthVO();
				month.setMonthYear("M" + m);
				month.setStartMonth(day.getTime());
				day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH));
				month.setEndMonth(day.getTime());
				year.getAcctPeriod().add(month);
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
			AccountingServerActionManager.getInstance().addFiscalYearSettings(year);
			CurrencyVO eur = new CurrencyVO();
			eur.setCurrency("EUR");
			CompanySettingServerActionManager.getInstance().addCurrency(eur);
			CurrencyAgent agent = new CurrencyAgent();
			agent.setVo(eur);
			agent.setFiscalYearSettingsVO(year);
			// the rates typed into the edit's table, this month's and the next's
			UWCurrencyExchangePane pane = new UWCurrencyExchangePane(agent);
			// One row per account period of the year.
			assertEquals(2, pane.table.getRowCount());
			for (int r = 0; r < 2; r++) {
				// Column 3 takes the rate. Later checks expect 0.93 for today's month, so row 0
				// must be the month holding today.
				pane.table.setValueAt(new BigDecimal(r == 0 ? "0.93" : "0.95"), r, 3);
			}
			// Moves the table's rates into the agent, which the next line sends to the server.
			pane.beforeLeave();
			CompanySettingServerActionManager.getInstance().updateExchangeByfiscalYear(agent);
			assertEquals(2, CurrencyActionManager.getCurrencyExchangeTable("EUR", "FY").size());
			// The cached EUR rate must be this month's 0.93, not the next month's 0.95.
			assertEquals(new BigDecimal("0.93"), CurrencyActionManager.getCurrencyCache().get("EUR").getExchange());
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setId("VEU");
			vendor.setType("VENDOR");
			vendor.setCurrency("EUR");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			// A new PO for vendor VEU takes its currency, EUR, and so today's rate.
			assertEquals(new BigDecimal("0.93"), PurchasingServerActionManager.getInstance().addPurchaseOrder("VEU").getExchange());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test(timeout = 60000)
	public void leavingTheRatesOfAYearWithoutPeriodsKeepsTheStoredRates() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CurrencyVO eur = new CurrencyVO();
			eur.setCurrency("EUR");
			eur.setExchangeRate(new HashSet<CurrencyExchangeVO>());
			// One blank rate stands for the stored rates; it must still be there after beforeLeave
			// with an empty table.
			eur.getExchangeRate().add(new CurrencyExchangeVO());
			FiscalYearSettingsVO year = new FiscalYearSettingsVO();
			year.setFy("FY");
			CurrencyAgent agent = new CurrencyAgent();
			agent.setVo(eur);
			agent.setFiscalYearSettingsVO(year);
			// no account periods are stored for the year, so the edit's table has no rows
			UWCurrencyExchangePane pane = new UWCurrencyExchangePane(agent);
			assertEquals(0, pane.table.getRowCount());
			pane.beforeLeave();
			assertEquals(1, eur.getExchangeRate().size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
