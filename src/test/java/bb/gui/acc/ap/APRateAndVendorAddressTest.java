/*
 * Checks that an AP added for a GBP vendor takes the GBP exchange rate stored for the current
 * accounting month and copies the vendor's name and address. The setup runs in this order: a
 * fiscal year with one period spanning this month, then the currency, then its rate keyed to that
 * period, then the vendor. The AP is then added and read back from the stub server.
 */
package bb.gui.acc.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsPayableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.BB2Login;
import bb.common.CurrencyAgent;
import bb.common.CurrencyExchangePK;
import bb.common.CurrencyExchangeVO;
import bb.common.CurrencyVO;
import bb.common.CustomerVendorAddressVO;
import bb.common.FiscalYearSettingsVO;
import bb.common.GlMonthVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

import org.junit.Test;

/**
 * A new AP of a GBP vendor takes the month's rate typed on the currency screen, not its class's 1, and holds its vendor's
 * name and address, as the AP screen (APDetailUIGeneralPane) shows them.
 */
public class APRateAndVendorAddressTest {

	@Test(timeout = 60000)
	public void aNewAPTakesItsCurrencysRateAndItsVendorsAddress() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// this month's GBP rate, as the currency screen's edit sends it
			FiscalYearSettingsVO year = new FiscalYearSettingsVO();
			year.setFy("FY");
			year.setAcctPeriod(new HashSet());
			// The period runs from the first to the last day of the current month, with
			// getActualMaximum giving 28 to 31 days as the month needs, so today's invoice date
			// falls inside it.
			Calendar day = Calendar.getInstance();
			day.set(Calendar.DAY_OF_MONTH, 1);
			GlMonthVO month = new GlMonthVO();
			month.setMonthYear("M0");
			month.setStartMonth(day.getTime());
			day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH));
			month.setEndMonth(day.getTime());
			year.getAcctPeriod().add(month);
			AccountingServerActionManager.getInstance().addFiscalYearSettings(year);
			CurrencyVO gbp = new CurrencyVO();
			gbp.setCurrency("GBP");
			CompanySettingServerActionManager.getInstance().addCurrency(gbp);
			CurrencyExchangeVO rate = new CurrencyExchangeVO();
			rate.setPk(new CurrencyExchangePK());
			rate.getPk().setCurrency("GBP");
			// The rate uses the same monthYear, M0, as the period stored above.
			rate.getPk().setMonthYear("M0");
			rate.setExchange(new BigDecimal("0.8125"));
			gbp.setExchangeRate(new HashSet<CurrencyExchangeVO>(Collections.singleton(rate)));
			CurrencyAgent agent = new CurrencyAgent();
			agent.setVo(gbp);
			agent.setFiscalYearSettingsVO(year);
			// The update sends the currency, with its rate, together with the fiscal year the rate
			// applies to.
			CompanySettingServerActionManager.getInstance().updateExchangeByfiscalYear(agent);
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setType("VENDOR");
			vendor.setId("VGB");
			vendor.setName("Thames Parts");
			vendor.setAddress("1 Quay St");
			// The payable sets no currency of its own; its vendor's GBP is the only currency this
			// test gives it.
			vendor.setCurrency("GBP");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
			payable.setVendorId("VGB");
			payable.setVendorAmount(new BigDecimal("400.00"));
			payable.setInvoiceDate(new Date());
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			AccountsPayableVO kept = accounting.findAPByPk(accounting.addPayableWithoutReceiver(payable));
			// assertEquals on BigDecimal uses equals, so the stored rate must keep scale four
			// (0.8125), not merely an equal value.
			assertEquals(new BigDecimal("0.8125"), kept.getExchange());
			assertEquals("Thames Parts", kept.getCustomerAddressInfo().getName());
			assertEquals("1 Quay St", kept.getCustomerAddressInfo().getAddress());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
