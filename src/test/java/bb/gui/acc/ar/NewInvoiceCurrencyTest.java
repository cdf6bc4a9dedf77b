/*
 * Checks, on the stub server, which currency a new AR and a new CM take. An AR is added for a
 * customer ID that was never saved, and a CM for a customer saved with EUR. Each is then read back
 * by the key the add returned.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsReceivableVO;
import bb.common.BB2Login;
import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * An AR added without SO (ARAddPane) and a CM typed by hand (AddCMWithoutInvoicePane), sent
 * without currency, take their customer's currency, else the company's with its rate.
 */
public class NewInvoiceCurrencyTest {

	@Test(timeout = 60000)
	public void arAndCmTakeCurrency() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
			customer.setId("C9");
			customer.setType(Constant.CVAddressType.CUSTOMER);
			customer.setCurrency("EUR");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(customer);
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			AccountsReceivableVO vo = new AccountsReceivableVO();
			// C8 is never added as an address, so there is no customer currency to take, and USD
			// at rate 1 is expected.
			vo.setCustomerId("C8");
			AccountsReceivableVO ar = accounting.findARByPk(accounting.addARWithoutShipper(vo));
			// stripTrailingZeros and toPlainString turn a rate such as 1.0000 into "1", so the
			// rate's scale does not matter.
			assertEquals("USD 1", ar.getCurrency() + " " + ar.getExchange().stripTrailingZeros().toPlainString());
			vo = new AccountsReceivableVO();
			vo.setCustomerId("C9");
			// addCreditMemoWithoutInvoice returns the memo's key, which getCMByPk reads back to
			// check the EUR it took from C9.
			AccountsReceivableVO cm = accounting.getCMByPk(accounting.addCreditMemoWithoutInvoice(vo));
			assertEquals("EUR", cm.getCurrency());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
