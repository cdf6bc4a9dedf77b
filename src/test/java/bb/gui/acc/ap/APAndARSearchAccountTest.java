/*
 * Signs in to the server from stubserver.Main and adds vendor V9. For each of accounts 6300 and
 * 6510 it adds one AP with that debit account, and one AR with that credit account holding one
 * inventory item. It then asks the AP search, its count, AP by date and AR by date for a single
 * account, and checks that each returns only the record made with it. An account that no record
 * uses must return none.
 */
package bb.gui.acc.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.APItemListResult;
import bb.common.AccountsPayableInfoVO;
import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.CustomerVendorAddressVO;
import bb.common.InvoiceItemListResult;
import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The account picked in the AP search (APHomePageByAPSearchPane: findAP, getAPCount) and the AP
 * and AR by-date searches (findApByDate, findInvoiceByDate) lists only the records of that
 * account, the AP's debit account and the AR's credit account, and an account of none lists none.
 */
public class APAndARSearchAccountTest {

	@Test(timeout = 60000)
	public void theAccountPickedListsOnlyItsRecords() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setType("VENDOR");
			vendor.setId("V9");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			String[] accounts = {"6300", "6510"};
			String[] aps = new String[2];
			String[] ars = new String[2];
			// Index i pairs aps[i] and ars[i] with accounts[i]: index 0 is 6300 and index 1 is
			// 6510.
			for (int i = 0; i < 2; i++) {
				AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
				payable.setVendorId("V9");
				payable.setDebitAccount(accounts[i]);
				payable.setVendorAmount(new BigDecimal("150.00"));
				payable.setInvoiceDate(new Date());
				aps[i] = accounting.addPayableWithoutReceiver(payable);
				AccountsReceivableVO ar = new AccountsReceivableVO();
				ar.setCustomerId("C1");
				ar.setCreditAccount(accounts[i]);
				// The AR is added and then read back, so its item is built from the stored AR. The
				// item number is set to 1 by hand, and updateAR saves the item.
				ars[i] = accounting.addARWithoutShipper(ar);
				ar = accounting.findARByPk(ars[i]);
				AccountsReceivableItemVO item = accounting.initAccountsReceivableItemVO(ar, new BB2Part(new PartPK("P1", "PA"), "INVENTORY"), BigDecimal.ONE);
				item.getPk().setInvoiceItemNumber("1");
				ar.getAccountsReceivableItems().add(item);
				accounting.updateAR(ar);
			}
			Map clientMap = new HashMap();
			// The searches take this map, with currency set to an empty string.
			clientMap.put("currency", "");
			// 6510 is the fifth argument here, and the AP made with it is aps[1].
			Collection<AccountsPayableInfoVO> found = accounting.findAP("", "", "", "ALL", "6510", "", null, null, clientMap, 0, 30);
			assertEquals("AP of 6510", 1, found.size());
			assertEquals(aps[1], found.iterator().next().getApNumber());
			assertEquals("AP count of 6510", 1, accounting.getAPCount("", "", "", "ALL", "6510", "", null, null, clientMap));
			// In the by-date search the account is the third argument; 6300 picks aps[0].
			Collection<APItemListResult> byDate = accounting.findApByDate("", "", "6300", "", "", "", "ALL", "DATERECEIVED", null, null, "", clientMap, 0, 30);
			assertEquals("AP by date of 6300", 1, byDate.size());
			assertEquals(aps[0], byDate.iterator().next().getApNumber());
			// Here INVENTORY, the AR item's part class, is the fourth argument and 6300 the
			// eleventh. The single row expected is ars[0].
			Collection<InvoiceItemListResult> items = accounting.findInvoiceByDate("", false, "", "INVENTORY", "", "", false, "", "ALL", "INVOICEDATE", "6300", "", true,
					null, null, null, null, false, new HashMap(), 0, 30);
			assertEquals("AR by date of 6300", 1, items.size());
			assertEquals(ars[0], items.iterator().next().getInvoiceNumber());
			// No record uses 1010, so the AP search returns an empty collection.
			assertEquals("AP of 1010", 0, accounting.findAP("", "", "", "ALL", "1010", "", null, null, clientMap, 0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
