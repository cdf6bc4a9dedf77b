/*
 * Checks exchange rates and the due-date check-run listing against a stub server. It builds one
 * fiscal year with two accounting months, last month and this month. EUR gets rate 0.9100 for last
 * month and 0.9480 for this month, saved the way the currency screen's edit saves them.
 * getCurrencyExchangeRate must then return each date's month rate, and 1 for USD. Two APs of 100
 * for V1 are then made, one paid today and one a month back, and both go into one check run. A
 * DUEDATE search over the last seven days must then return only the AP paid today, with a count of
 * 1.
 */
package bb.gui.acc.apcashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsPayableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.ApCheckRunItemAgent;
import bb.common.ApCheckRunListResult;
import bb.common.BB2Login;
import bb.common.CurrencyAgent;
import bb.common.CurrencyExchangePK;
import bb.common.CurrencyExchangeVO;
import bb.common.CurrencyVO;
import bb.common.FiscalYearSettingsVO;
import bb.common.GlMonthVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import org.junit.Test;

/**
 * An AP wire transfer (APSetupWirePaymentTreeUI) opens with the rate typed for its day's month, 1 in the company's
 * currency; the check runs by due date list only the runs' APs due in the range.
 */
public class WireRateAndCheckRunsByDueDateTest {

	@Test(timeout = 60000)
	public void ratesOfTheMonthAndRunsDueInTheRange() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// last month's and this month's EUR rates, as the currency screen's edit sends them
			FiscalYearSettingsVO year = new FiscalYearSettingsVO();
			// The year's period set starts empty so the loop can add the two months.
			year.setFy("FY");
			year.setAcctPeriod(new HashSet());
			CurrencyVO eur = new CurrencyVO();
			eur.setCurrency("EUR");
			eur.setExchangeRate(new HashSet<CurrencyExchangeVO>());
			// The calendar starts one month back, so the first rate in the loop goes to last
			// month.
			Calendar day = Calendar.getInstance();
			day.add(Calendar.MONTH, -1);
			// Order matters: 0.9100 is attached to last month and 0.9480 to this month.
			for (String rate : new String[] {"0.9100", "0.9480"}) {
				GlMonthVO month = new GlMonthVO();
				// "M" plus the rate gives each month a distinct key, which the exchange row's PK
				// refers to below.
				month.setMonthYear("M" + rate);
				// The day is set to the 1st before the month-end is taken. Adding a month to, say,
				// 31 January clamps to 28 or 29 February, and resetting to the 1st makes that
				// clamping harmless.
				day.set(Calendar.DAY_OF_MONTH, 1);
				month.setStartMonth(day.getTime());
				// getActualMaximum gives the month's real length, so the month ends on its last
				// day (28–31).
				day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH));
				month.setEndMonth(day.getTime());
				year.getAcctPeriod().add(month);
				CurrencyExchangeVO kept = new CurrencyExchangeVO();
				kept.setPk(new CurrencyExchangePK());
				kept.getPk().setCurrency("EUR");
				kept.getPk().setMonthYear(month.getMonthYear());
				kept.setExchange(new BigDecimal(rate));
				eur.getExchangeRate().add(kept);
				// Moves to the next month, so the second pass covers the current month.
				day.add(Calendar.MONTH, 1);
			}
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			a.addFiscalYearSettings(year);
			CompanySettingServerActionManager c = CompanySettingServerActionManager.getInstance();
			c.addCurrency(eur);
			CurrencyAgent agent = new CurrencyAgent();
			agent.setVo(eur);
			agent.setFiscalYearSettingsVO(year);
			// The agent carries both the currency and the year, so rates are stored against the
			// year's month keys.
			c.updateExchangeByfiscalYear(agent);
			// A fresh calendar one month back gives a date inside last month, independent of where
			// the loop left its calendar.
			day = Calendar.getInstance();
			day.add(Calendar.MONTH, -1);
			Date lastMonth = day.getTime();
			// The results are compared as strings, so scale matters: the rate must print as
			// 0.9480, not 0.948.
			assertEquals("0.9480 0.9100 1", c.getCurrencyExchangeRate(new Date(), "EUR") + " " + c.getCurrencyExchangeRate(lastMonth, "EUR")
				+ " " + c.getCurrencyExchangeRate(new Date(), "USD"));
			// a check run of two APs, one due today and one due last month
			String[] aps = new String[2];
			for (int i = 0; i < aps.length; i++) {
				AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
				payable.setVendorId("V1");
				payable.setVendorAmount(new BigDecimal("100"));
				// Each call returns the new AP's number, which is used to reload and edit it.
				aps[i] = a.addPayableWithoutReceiver(payable);
				AccountsPayableVO ap = a.findAPByPk(aps[i]);
				// Index 0 is due today and index 1 a month back.
				ap.setPayDate(i == 0 ? new Date() : lastMonth);
				a.updateAP(ap);
			}
			ApCheckRunItemAgent items = new ApCheckRunItemAgent();
			items.setApNumber(aps);
			// Both APs go into the one check run.
			a.setupCheckRunPayment(items);
			// The window is the last seven days (7 × 86,400,000 ms), so the AP due a month back
			// falls outside it.
			Date from = new Date(System.currentTimeMillis() - 7 * 86400000L);
			// Empty strings leave the other filters open; 0 and 20 are the page start and size,
			// and only the first row is read.
			ApCheckRunListResult due = a.findApCheckRunByDate(from, new Date(), "", "", "", "", "DUEDATE", 0, 20).iterator().next();
			// The row must be the AP due today, and the count must agree that it is the only one.
			assertEquals(aps[0] + " 1", due.getApNumber() + " " + a.getApCheckRunCountByDate(from, new Date(), "", "", "", "", "DUEDATE"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
