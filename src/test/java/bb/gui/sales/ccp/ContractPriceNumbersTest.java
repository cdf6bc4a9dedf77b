/*
 * Signs in and adds two sales contract prices and one vendor contract price. It checks that each
 * returned number has the expected prefix and running sequence, and that fetching by that number
 * gives back the name that was sent.
 */
package bb.gui.sales.ccp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.ContractPriceVO;
import bb.common.VendorContractPriceVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * A sales and a vendor contract price are numbered as their look-ups pre-fill (CP, VCP) and the
 * number answered opens them.
 */
public class ContractPriceNumbersTest {

	@Test(timeout = 60000)
	public void contractsAreNumberedAndOpened() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			String[] names = {"Retail", "Dealers"};
			for (int i = 0; i < names.length; i++) {
				ContractPriceVO contract = new ContractPriceVO();
				contract.setContractName(names[i]);
				contract.setCurrency("USD");
				String number = sales.addContractPrice(contract);
				// The number must be CP, then any two digits, then 00 and the one-based sequence:
				// the first contract ends in 001 and the second in 002. The number is also the
				// assertion message, so a failure shows it.
				assertTrue(number, number.matches("CP\\d{2}00" + (i + 1)));
				assertEquals(names[i], sales.getContractPriceById(number).getContractName());
			}
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			VendorContractPriceVO vendor = new VendorContractPriceVO();
			vendor.setContractName("Parts");
			vendor.setCurrency("USD");
			String number = purchasing.addVendorContractPrice(vendor);
			// The vendor contract numbers start at 001 of their own, separate from the two CP
			// numbers above.
			assertTrue(number, number.matches("VCP\\d{2}001"));
			assertEquals("Parts", purchasing.getVendorContractPriceById(number).getContractName());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
