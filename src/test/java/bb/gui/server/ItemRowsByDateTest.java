/*
 * Checks the by-date searches for PO items, receiver items and GL lines, and the GL account detail
 * by month. Before each test a stub HTTP server is started and logged into, and after the test it
 * is stopped. Each test builds its own data through the managers' add and update calls (a vendor,
 * part, PO and receiver, or chart accounts and GL entries). It then asks with the arguments that
 * the client's search panes send and checks row counts, the count and total companions, and the
 * values in the rows. The amounts are picked so totals can be traced: 25 × 4.50 ordered, 20
 * received, and 89.99 on each side of a GL entry.
 */
package bb.gui.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.AccountCreditDebitPK;
import bb.common.AccountCreditVO;
import bb.common.AccountDebitVO;
import bb.common.AccountsChartVO;
import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.GLByDateTotalResult;
import bb.common.GeneralLedgerByDateListResult;
import bb.common.GeneralLedgerVO;
import bb.common.POReceiverItemListResult;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PurchaseOrderItemListResult;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.YearMonthManager;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceiverVO;
import bb.gui.ClientContext;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The PO items, receiver items and GL lines that the by-date searches list (the GL lines also an
 * account's detail), with the values that their lists show, as the server answers the searches'
 * own calls.
 */
public class ItemRowsByDateTest {

	/**
	 * Started by signIn before each test and stopped by signOut after it.
	 */
	private HttpServer server;

	@Before
	public void signIn() throws Exception {
		// Port 0 is passed, and the bound port is read back from the address and given to
		// ClientContext before login.
		server = stubserver.Main.start(0);
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
		assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
	}

	@After
	public void signOut() throws Exception {
		// Logout reaches the server before stop(0) closes it without waiting.
		FacadeWrapper.getInstance().logout();
		server.stop(0);
	}

	@Test
	public void poAndReceiverItemsByDate() throws Exception {
		PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
		WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
		// Vendor ACME is stored first, the PO below is added for it, and the receiver row must
		// show that ID.
		CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
		vendor.setType("VENDOR");
		vendor.setId("ACME");
		vendor.setName("Acme Fasteners");
		AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
		// The part's description must reappear as the PO item row's item description.
		PartVO part = new PartVO();
		part.setPk(new PartPK("BRKT-40", "P/A"));
		part.setDescription("Steel bracket 40mm");
		EngServerActionManager.getInstance().addPart(part);
		PurchaseOrderVO po = purchasing.addPurchaseOrder("ACME");
		// Item 001 is for 25 units at 4.50 each, so its extended price in the list is 25 × 4.50 =
		// 112.50.
		PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", part.getPk(), new BigDecimal("25"));
		item.setCostPerUnit(new BigDecimal("4.50"));
		// The item is added to the PO's item set, and the PO, with currency USD, is then saved by
		// updatePurchaseOrder.
		po.getPurchaseOrderItem().add(item);
		po.setCurrency("USD");
		purchasing.updatePurchaseOrder(po);
		// The receiver agent names the PO and, through the item number from the item's key, the
		// line being received. 20 of the 25 units go to location A1.
		ReceiverAgent receiving = new ReceiverAgent();
		receiving.setOrderNumber(po.getPurchaseOrderNumber());
		ReceiverItemAgent received = new ReceiverItemAgent();
		received.setOrderItemNumber(item.getPk().getPurchaseOrderItemNumber());
		ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
		detail.setLocation("A1");
		detail.setReceivedQty(new BigDecimal("20"));
		received.getReceivedToDetails().add(detail);
		receiving.getItems().add(received);
		// refresh is called once all items and details are attached, just before makeReceiver,
		// which returns the receiver's ID.
		receiving.refresh();
		String receiver = warehouse.makeReceiver(receiving);

		// A window from one day before now to one day after, so records dated during the test fall
		// inside it.
		Date from = new Date(System.currentTimeMillis() - 86400000L);
		Date to = new Date(System.currentTimeMillis() + 86400000L);
		// as PurchaseOrderHomePageByDateSearchPane asks, status ALL
		List<PurchaseOrderItemListResult> items = new ArrayList<PurchaseOrderItemListResult>(purchasing.findPurchaseOrderItemByDate("PO DATE", from, to,
				"ALL", "", "ALL", "", "", "", "", "", "", "", "", "0", false, "", 0, 30));
		assertEquals(1, purchasing.getPurchaseOrderItemCountByDate("PO DATE", from, to, "ALL", "", "ALL", "", "", "", "", "", "", "", "", "0", false, ""));
		assertEquals(1, items.size());
		assertEquals("BRKT-40", items.get(0).getPartPk().getPartNumber());
		assertEquals("Steel bracket 40mm", items.get(0).getItemDescription());
		assertNotNull(items.get(0).getDeleveryDate());
		// compareTo is used rather than equals, so a scale difference such as 112.5 against 112.50
		// does not fail the check.
		assertEquals(0, new BigDecimal("112.50").compareTo(items.get(0).getExtendPrice()));

		// as ReceivingPOHomePageByDateSearchPane asks, status RECEIVED
		List<POReceiverItemListResult> rows = new ArrayList<POReceiverItemListResult>(warehouse.findPOReceiverItems("", "", "", "", "ALL", "ALL", from, to,
				"RECEIVED", "", "", "0", new String[0], 0, 30));
		assertEquals(1, rows.size());
		assertNotNull(rows.get(0).getReceivedDate());
		assertEquals("ACME", rows.get(0).getVendorId());
		assertEquals(po.getPurchaseOrderNumber(), rows.get(0).getPoNumber());
		assertEquals(0, new BigDecimal("20").compareTo(rows.get(0).getQtyReceived()));

		ReceiverVO stored = warehouse.getReceiverById(receiver);
		// The receiver's subtotal counts the 20 received, not the 25 ordered: 20 × 4.50 = 90.
		assertEquals(0, new BigDecimal("90").compareTo(stored.getSubTotal()));
	}

	@Test
	public void glLinesByDateAndAccount() throws Exception {
		AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
		// In each entry below, account 1010 takes the credit line and 5100 takes the debit line.
		String[][] accounts = {{"1010", "Cash"}, {"5100", "Supplies"}};
		for (int i = 0; i < accounts.length; i++) {
			AccountsChartVO chart = new AccountsChartVO();
			chart.setAccountNumber(accounts[i][0]);
			chart.setDescription(accounts[i][1]);
			accounting.addAccountsChart(chart);
		}
		GeneralLedgerVO gl = new GeneralLedgerVO();
		gl.setDescription("supplies");
		AccountDebitVO debit = new AccountDebitVO();
		AccountCreditDebitPK debitPk = new AccountCreditDebitPK();
		// Item numbers 1 and 2 tell the debit line and the credit line apart within the entry.
		debitPk.setItemNumber(Integer.valueOf(1));
		debit.setPk(debitPk);
		debit.setAccountNumber("5100");
		debit.setDebit(new BigDecimal("89.99"));
		AccountCreditVO credit = new AccountCreditVO();
		AccountCreditDebitPK creditPk = new AccountCreditDebitPK();
		creditPk.setItemNumber(Integer.valueOf(2));
		credit.setPk(creditPk);
		credit.setAccountNumber("1010");
		credit.setCredit(new BigDecimal("89.99"));
		gl.getAccountDebit().add(debit);
		gl.getAccountCredit().add(credit);
		// a month before, lines of no company unit as the Add GL wizard's
		Calendar before = Calendar.getInstance();
		before.add(Calendar.MONTH, -1);
		gl.setTransactionDate(before.getTime());
		// Keeps the month-old entry's number for the monthly detail check below.
		String earlier = accounting.addNewGeneralLedger(gl);
		// as GLHomePageSearchPane asks with no company unit picked (0): each account its line of that day, counted and
		// totalled, and none today, whose balance is that line's
		Date[][] ranges = {{new Date(before.getTimeInMillis() - 86400000L), new Date(before.getTimeInMillis() + 86400000L)},
				{new Date(System.currentTimeMillis() - 86400000L), new Date(System.currentTimeMillis() + 86400000L)}};
		// For each account, range 0 (around a month ago) must hold its one line and range 1
		// (today) none, so 1 - r gives 1 and then 0 for both rows and count.
		for (int i = 0; i < accounts.length; i++) {
			for (int r = 0; r < ranges.length; r++) {
				List<GeneralLedgerByDateListResult> rows = new ArrayList<GeneralLedgerByDateListResult>(accounting.findGeneralLedgerByDate("0", accounts[i][0], "en",
						ranges[r][0], ranges[r][1], new String[] {null}, null, null, 1, null, 0, 30));
				assertEquals(1 - r, rows.size());
				assertEquals(1 - r, accounting.getGeneralLedgerCountByDate("0", accounts[i][0], ranges[r][0], ranges[r][1], new String[] {null}, null, null, null));
				GLByDateTotalResult total = accounting.getGeneralLedgerTotalByDate("0", accounts[i][0], ranges[r][0], ranges[r][1], new String[] {null}, null, null, null);
				// Account 1010 is read on its credit side and 5100 on its debit side. In the
				// month-old range the total and the ending balance are both 89.99; today the total
				// is 0 while the ending balance stays at 89.99 from the earlier line. Only the
				// total is stripped of trailing zeros, so the balance must already print as 89.99.
				assertEquals(r == 0 ? "89.99 89.99" : "0 89.99", (i == 0 ? total.getTotalCredit() : total.getTotalDebit()).stripTrailingZeros().toPlainString() + " "
						+ (i == 0 ? total.getEndingBalanceCredit() : total.getEndingBalanceDebit()).toPlainString());
			}
		}
		// the same lines today, of company unit 0
		debit.setCompanyUnitId("0");
		credit.setCompanyUnitId("0");
		// The same GL object and line objects are reused, now with unit 0 on both lines, today's
		// date and type G, and saved as a second entry.
		gl.setTransactionDate(new Date());
		gl.setTransactionType("G");
		String number = accounting.addNewGeneralLedger(gl);

		// as GLHomePageSearchPane asks: company unit 0, the account picked
		List<GeneralLedgerByDateListResult> rows = new ArrayList<GeneralLedgerByDateListResult>(accounting.findGeneralLedgerByDate("0", "5100", "en", ranges[1][0], ranges[1][1],
				new String[0], new String[0], new String[0], 1, "", 0, 30));
		assertEquals(1, rows.size());
		assertEquals(number, rows.get(0).getGlNumber());
		assertEquals("5100", rows.get(0).getAccountNumber());
		assertEquals(0, new BigDecimal("89.99").compareTo(rows.get(0).getDebit()));
		// as GLHomePageSearchBalance asks for an account's detail (company unit none: 0, the month picked): each
		// account its own line of that month, a line of no unit being of unit 0
		String[][] months = {{YearMonthManager.getYearMonth(new Date()).toUpperCase(), number}, {YearMonthManager.getYearMonth(before.getTime()).toUpperCase(), earlier}};
		for (int i = 0; i < accounts.length; i++) {
			for (int m = 0; m < months.length; m++) {
				// Each account must show exactly one line per month, carrying that month's entry
				// number.
				rows = new ArrayList<GeneralLedgerByDateListResult>(accounting.findCurrentBalanceResult("0", accounts[i][0], "en", months[m][0], 0, 30));
				assertEquals(1, rows.size());
				assertEquals(accounts[i][0], rows.get(0).getAccountNumber());
				assertEquals(months[m][1], rows.get(0).getGlNumber());
				assertEquals(1, accounting.getCurrentBalanceCount("0", accounts[i][0], months[m][0]));
			}
		}
		// another entry today, of type J and customer CT11: the search's type, included and excluded IDs narrow the lines, their
		// count and totals to each entry's, its ID and name the entry's (its customer's name, as the entry keeps none)
		CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
		customer.setType("CUSTOMER");
		customer.setId("CT11");
		customer.setName("Cooper Tools");
		AddressServerActionManager.getInstance().addCustomerVendorAddress(customer);
		gl.setTransactionType("J");
		gl.setCustomerId("CT11");
		// Today now holds two entries: number (type G, no customer) and other (type J, customer
		// CT11).
		String other = accounting.addNewGeneralLedger(gl);
		// the type box's blank type (TransactionTypeWithNULLComboBox's first pick) sent as ""
		String[][] asked = {{"J", "", "", other}, {"G", "", "", number}, {"", "CT11", "", other}, {"", "", "CT11", number}};
		for (int a = 0; a < asked.length; a++) {
			String[] type = {asked[a][0]};
			// as AddressAndEmployeeBrowserPickPane gives them: none, or the IDs typed
			String[] included = asked[a][1].length() == 0 ? new String[0] : asked[a][1].split(",");
			String[] excluded = asked[a][2].length() == 0 ? new String[0] : asked[a][2].split(",");
			rows = new ArrayList<GeneralLedgerByDateListResult>(accounting.findGeneralLedgerByDate("0", "5100", "en", ranges[1][0], ranges[1][1], type, included, excluded, 1, "", 0, 30));
			assertEquals(1, rows.size());
			assertEquals(asked[a][3], rows.get(0).getGlNumber());
			// For number, the address ID and name come back as empty strings, so the expected text
			// is G followed by two spaces.
			assertEquals(asked[a][3].equals(other) ? "J CT11 Cooper Tools" : "G  ", rows.get(0).getAccountType() + " " + rows.get(0).getAddressId() + " " + rows.get(0).getAddressName());
			assertEquals(1, accounting.getGeneralLedgerCountByDate("0", "5100", ranges[1][0], ranges[1][1], type, included, excluded, ""));
			// The debit total for each single entry is its own 89.99.
			assertEquals(0, new BigDecimal("89.99").compareTo(accounting.getGeneralLedgerTotalByDate("0", "5100", ranges[1][0], ranges[1][1], type, included, excluded, "").getTotalDebit()));
		}
	}
}
