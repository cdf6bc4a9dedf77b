/*
 * Adds two USD customers and four ARs with chosen totals, paid amounts and due days counted from
 * now. It then feeds the results of the past-due, open and by-date total queries into
 * ARPastDueListUIInfoPane and compares the text the pane shows. The helper ar creates and saves
 * one AR. The helper bar renders one result into a fresh pane and joins the texts of its total
 * fields.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsReceivableVO;
import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.swing.DisplayTextField;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

/**
 * A customer's past-due, open and all AR lists' totals bars (the AR home page's and the Customer
 * tab's) show the paid, due and total of that customer's ARs that each list lists, a CM counted
 * against them.
 */
public class CustomerARTotalsBarTest {

	/**
	 * The days argument of ar is multiplied by this to place the due date.
	 */
	private static final long DAY = 86400000L;

	@Test(timeout = 60000)
	public void eachCustomersBarsTotalItsListedARs() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			for (String id : new String[] {"C1", "C2"}) {
				CustomerVendorAddressVO address = new CustomerVendorAddressVO();
				address.setId(id);
				address.setName(id);
				address.setCurrency("USD");
				AddressServerActionManager.getInstance().addCustomerVendorAddress(address);
			}
			// A negative days value puts the due date in the past, so C1's 141 is past due, while
			// its 500 with 100 paid is only open.
			ar(a, "C1", "141", "0", -10);
			ar(a, "C1", "500", "100", 20);
			String c2 = ar(a, "C2", "80", "30", -5);
			ar(a, "C2", "20", "0", 30);
			assertEquals("0.00 USD 141.00 USD 141.00 USD", bar(a.getPastDueARsTotalMoneyByVendor("C1", false)));
			// Open covers both of C1's ARs: paid 0 + 100 = 100, due 141 + 400 = 541, total 641.
			assertEquals("100.00 USD 541.00 USD 641.00 USD", bar(a.getOpenARsTotalMoneyByVendor("C1", false)));
			assertEquals("30.00 USD 50.00 USD 80.00 USD", bar(a.getPastDueARsTotalMoneyByVendor("C2", false)));
			// The credit memo is raised from C2's past-due AR and given 12.50 before it is saved.
			AccountsReceivableVO cm = a.addCreditMemo(c2, "");
			cm.setGrandTotal(new BigDecimal("12.50"));
			cm.setAmountDue(new BigDecimal("12.50"));
			a.updateAR(cm);
			// C2's two ARs give paid 30, due 50 + 20 = 70 and total 100. With the memo counted
			// against them, due drops to 57.50 and total to 87.50.
			assertEquals("30.00 USD 57.50 USD 87.50 USD", bar(a.findARsTotalMoneyByDate("C2", false, true, null, null, "ALL")));
			assertEquals("30.00 USD 57.50 USD 87.50 USD", bar(a.getOpenARsTotalMoneyByVendor("C2", true)));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static String ar(AccountingServerActionManager a, String customer, String total, String paid, int days) throws Exception {
		AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
		ar.setCustomerId(customer);
		ar.setGrandTotal(new BigDecimal(total));
		ar.setPaid(new BigDecimal(paid));
		// The amount due is set as total minus paid, e.g. 500 − 100 = 400.
		ar.setAmountDue(new BigDecimal(total).subtract(new BigDecimal(paid)));
		ar.setCurrency("USD");
		ar.setDateInvoiced(new Date());
		ar.setPaydate(new Date(System.currentTimeMillis() + days * DAY));
		a.updateAR(ar);
		return ar.getInvoiceNumber();
	}

	// the bar's paid, due and grand total, as ARPastDueListUIInfoPane shows them
	private static String bar(Object data) {
		ARPastDueListUIInfoPane bar = new ARPastDueListUIInfoPane();
		bar.setData(data);
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < bar.totalPane.getComponentCount(); i++) {
			// Each component of totalPane is cast to DisplayTextField, and the texts are joined
			// with single spaces in component order.
			shown.append(i > 0 ? " " : "").append(((DisplayTextField) bar.totalPane.getComponent(i)).getText());
		}
		return shown.toString();
	}
}
