package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CurrencyVO;
import bb.common.CustomerVendorAddressVO;
import bb.common.QuoteVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import org.junit.Test;

/**
 * A new SO sent as the SO add screen sends it (customer, bill-to, ship-to, no currency) takes its
 * customer's currency and that currency's rate, else the company's (USD, 1), so Batch Add, which
 * divides by the SO's rate, adds its items, and so does a new quote sent as the quote add screen
 * sends it; an address of no type (one address book) is a customer.
 */
public class NewSalesOrderCurrencyTest {

	@Test(timeout = 60000)
	public void aNewSalesOrderTakesItsCustomersCurrencyElseTheCompanys() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CurrencyVO eur = new CurrencyVO();
			eur.setCurrency("EUR");
			Field exchange = CurrencyVO.class.getDeclaredField("exchange");
			exchange.setAccessible(true);
			exchange.set(eur, new BigDecimal("0.92"));
			CompanySettingServerActionManager.getInstance().addCurrency(eur);
			customer("CE1", "EUR", "CUSTOMER");
			customer("CN1", null, "CUSTOMER");
			customer("CU1", "EUR", null);
			assertEquals("EUR 0.92", rate("CE1"));
			assertEquals("USD 1", rate("CN1"));
			assertEquals("EUR 0.92", rate("CU1"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static void customer(String id, String currency, String type) throws Exception {
		CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
		customer.setType(type);
		customer.setId(id);
		customer.setCurrency(currency);
		AddressServerActionManager.getInstance().addCustomerVendorAddress(customer);
	}

	private static String rate(String customer) throws Exception {
		SalesOrderVO vo = new SalesOrderVO();
		vo.setCustomerId(customer);
		vo.setBillToId(customer);
		vo.setShipToId(customer);
		SalesOrderVO so = SalesServerActionManager.getInstance().addSalesOrder(vo);
		QuoteVO quote = new QuoteVO();
		quote.setCustomerId(customer);
		quote.setBillToId(customer);
		quote.setShipToId(customer);
		quote = SalesServerActionManager.getInstance().addQuote(quote);
		assertEquals(so.getCurrency() + " " + so.getExchange(), quote.getCurrency() + " " + quote.getExchange());
		return so.getCurrency() + " " + so.getExchange().stripTrailingZeros().toPlainString();
	}
}
