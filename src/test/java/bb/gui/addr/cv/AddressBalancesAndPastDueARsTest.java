/*
 * Sets up customer C1 and vendor V1 in USD, then gives them dated ARs, a credit memo, two APs, a
 * sales order and a purchase order. Every due date is an offset from the current time, so past due
 * means before the run. The test first checks the past-due AR lookups, with and without credit
 * memos. It then checks the balances and 12-month order totals that the CV address action manager
 * computes for each address.
 */
package bb.gui.addr.cv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsPayableVO;
import bb.common.AccountsReceivableInfoVO;
import bb.common.AccountsReceivableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.BB2Login;
import bb.common.Constant;
import bb.common.CustomerVendorAddressTotalInfo;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

import org.junit.Test;

/**
 * A customer's past-due invoices (as the Customer tab's Past-Due Invoice lists them) are its ARs
 * due before today, its CMs only where asked; an address's balances (the CV Address page's and
 * print's) are what its customer and vendor statements count due and past due, and its SOs' and
 * POs' totals of the last 12 months.
 */
public class AddressBalancesAndPastDueARsTest {

	/**
	 * Milliseconds in a day: 24 × 60 × 60 × 1000.
	 */
	private static final long DAY = 86400000L;

	@Test(timeout = 60000)
	public void pastDueARsAndAddressBalances() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			for (String id : new String[] {"C1", "V1"}) {
				CustomerVendorAddressVO address = new CustomerVendorAddressVO();
				address.setId(id);
				address.setName(id);
				address.setCurrency("USD");
				AddressServerActionManager.getInstance().addCustomerVendorAddress(address);
			}
			// 34 due ten days ago is C1's one past-due AR; its number is kept for the credit memo.
			String late = ar(a, a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO())), "C1", "34", -10);
			// 581 due in 20 days is current, so it is owed but not past due.
			ar(a, a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO())), "C1", "581", 20);
			// Customer C2 has no address here; its 50 must not reach C1's figures.
			ar(a, a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO())), "C2", "50", -10);
			// The credit memo of 4 against the late AR, due three days ago, is past due only when
			// credit memos are asked for.
			ar(a, a.addCreditMemo(late, "RETURNED"), "C1", "4", -3);
			Collection<AccountsReceivableInfoVO> due = a.findPastDueARsByVendor("C1", false, 0, 30);
			assertEquals(1, a.getPastDueARsCountByVendor("C1", false));
			assertEquals(late, due.iterator().next().getInvoiceNumber());
			// Including credit memos, the late AR and its memo give two rows.
			assertEquals(2, a.findPastDueARsByVendor("C1", true, 0, 30).size());
			for (int i = 0; i < 2; i++) {
				AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
				payable.setVendorId("V1");
				// 100 is paid 40 days late, 200 due in 20 days: 300 owed, 100 past due.
				payable.setVendorAmount(new BigDecimal(100 * (i + 1)));
				AccountsPayableVO ap = a.findAPByPk(a.addPayableWithoutReceiver(payable));
				ap.setPayDate(new Date(System.currentTimeMillis() + (i == 0 ? -40 : 20) * DAY));
				ap.setCurrency("USD");
				a.updateAP(ap);
			}
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			so.setCurrency("USD");
			so = sales.addSalesOrder(so);
			SalesOrderItemVO item = sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("8"), false, false);
			// 8 × 42.50 = 340.00 for the sales order's 12-month total.
			item.setPricePerUnit(new BigDecimal("42.50"));
			so.getSalesOrderItems().add(item);
			sales.updateSalesOrder(so);
			PurchasingServerActionManager pur = PurchasingServerActionManager.getInstance();
			PurchaseOrderVO po = pur.addPurchaseOrder("V1");
			PurchaseOrderItemVO bought = pur.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "1", new PartPK("P1", "PA"), BigDecimal.TEN);
			// 10 × 12.50 = 125.00 for the purchase order's 12-month total.
			bought.setCostPerUnit(new BigDecimal("12.50"));
			po.getPurchaseOrderItem().add(bought);
			pur.updatePurchaseOrder(po);
			// C1 owes 34 + 581 - 4, of which 34 - 4 past due
			CustomerVendorAddressTotalInfo customer = CVAddressActionManager.getCVAddressTotalInfo("C1", Constant.CVAddressType.ALL);
			// setScale(2) makes each amount print with two decimals, so one string compares all
			// three figures.
			assertEquals("611.00 30.00 340.00", customer.getARCurrentBalance().setScale(2) + " " + customer.getARPaseDueBalance().setScale(2) + " "
					+ customer.getARSalesOrder12Months().setScale(2));
			CustomerVendorAddressTotalInfo vendor = CVAddressActionManager.getCVAddressTotalInfo("V1", Constant.CVAddressType.ALL);
			assertEquals("300.00 100.00 125.00", vendor.getAPCurrentBalance().setScale(2) + " " + vendor.getAPPaseDueBalance().setScale(2) + " "
					+ vendor.getAPPurchaseOrder12Months().setScale(2));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Fills an AR for the customer with the amount due, USD and today's invoice date, and sets the
	 * pay date days from now, negative for the past. It then saves the AR and returns its invoice
	 * number.
	 */
	private static String ar(AccountingServerActionManager a, AccountsReceivableVO ar, String customer, String due, int days) throws Exception {
		ar.setCustomerId(customer);
		ar.setAmountDue(new BigDecimal(due));
		ar.setCurrency("USD");
		ar.setDateInvoiced(new Date());
		// days is an int but DAY is long, so the product is computed in long and cannot overflow.
		ar.setPaydate(new Date(System.currentTimeMillis() + days * DAY));
		a.updateAR(ar);
		return ar.getInvoiceNumber();
	}
}
