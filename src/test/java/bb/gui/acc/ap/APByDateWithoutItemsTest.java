/*
 * Signs in to the server from stubserver.Main and adds vendor V31. It then adds a rent AP without
 * receiver, and an AP from the items of a receiver of 45 GB500 on NET30 terms; both carry the same
 * invoice date. It runs AP by date as its pane asks and collects each row as the AP number and
 * vendor invoice. It then checks both APs are listed, the rent row's ext price, the rent AP's
 * stored amounts and date, the other AP's pay date, and the past-due list and the count.
 */
package bb.gui.acc.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.APItemListResult;
import bb.common.AccountsPayableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.MakeAccountPayableAgent;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceiverItemPK;
import bb.common.ReceiverItemVO;
import bb.common.TermAgent;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * AP by date (APHomePageByDateSearchPane: findApByDate and its count) lists an AP added without
 * receiver, which holds no items, beside the items of an AP from receiver items; the amount sent
 * for it is its net, grand total and amount due, and its row's ext price, and the date typed its
 * vendor invoice date. The AP from receiver items is due its vendor invoice date plus the days of
 * its terms, so the past-due list (findPastdueAPsByVendorId) lists it, and not the other.
 */
public class APByDateWithoutItemsTest {

	@Test
	public void anAPWithoutItemsIsListedBesideTheItemsOfAnother() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setType("VENDOR");
			vendor.setId("V31");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			// Add AP without receiver: rent, invoice INV-R
			AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
			payable.setVendorId("V31");
			payable.setVendorInvoice("INV-R");
			payable.setDescription("Rent");
			payable.setVendorAmount(new BigDecimal("1200.00"));
			// Dates are whole days from the epoch: 86400000 ms x 20250 days. Thirty days later is
			// therefore 86400000 x 20280.
			Date invoiced = new Date(86400000L * 20250);
			payable.setInvoiceDate(invoiced);
			// The rent AP has no items; the 1200.00 sent is its only amount.
			String rent = accounting.addPayableWithoutReceiver(payable);
			// an AP from the items of a receiver of a PO of 45 GB500
			PartVO part = new PartVO();
			part.setPk(new PartPK("GB500", "PA"));
			EngServerActionManager.getInstance().addPart(part);
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V31");
			// PO item 001 is for 45 of GB500, with no cost set on it.
			PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", part.getPk(), new BigDecimal("45"));
			po.getPurchaseOrderItem().add(item);
			purchasing.updatePurchaseOrder(po);
			ReceiverAgent receiving = new ReceiverAgent();
			receiving.setOrderNumber(po.getPurchaseOrderNumber());
			ReceiverItemAgent received = new ReceiverItemAgent();
			// The receiver item points to the PO item by the number 001 given it above.
			received.setOrderItemNumber("001");
			ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
			detail.setLocation("SHELF-G1");
			detail.setReceivedQty(new BigDecimal("45"));
			received.getReceivedToDetails().add(detail);
			receiving.getItems().add(received);
			receiving.refresh();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			String receiver = warehouse.makeReceiver(receiving);
			MakeAccountPayableAgent agent = new MakeAccountPayableAgent();
			agent.setVendorId("V31");
			TermAgent term = new TermAgent();
			// NET30's 30 days move the AP from items' pay date past its invoice date: 20250 + 30 =
			// 20280 days.
			term.setTermValue("NET30");
			term.setDays(30);
			CompanySettingServerActionManager.getInstance().addTerm(term);
			agent.setTerms("NET30");
			agent.setVendorInvoiceDate(invoiced);
			ArrayList<ReceiverItemPK> taken = new ArrayList<ReceiverItemPK>();
			// Every item of the receiver is taken, read back by the number makeReceiver returned.
			for (Object o : warehouse.getReceiverById(receiver).getReceiverItem()) {
				taken.add(((ReceiverItemVO) o).getPk());
			}
			agent.setReceiverItems(taken);
			String fromItems = accounting.addPayableWithReceiver(agent);

			// as APHomePageByDateSearchPane asks them
			Map clientMap = new HashMap();
			clientMap.put("currency", "");
			Set<String> listed = new HashSet<String>();
			// The search asks for status OPEN, sorted by DATERECEIVED. Each row becomes the AP
			// number, a space and the vendor invoice, and the set drops repeats, so several item
			// rows of one AP count once.
			for (APItemListResult row : accounting.findApByDate("", "", "", "", "", "", "OPEN", "DATERECEIVED", null, null, "", clientMap, 0, 30)) {
				listed.add(row.getApNumber() + " " + row.getVendorInvoice());
				if (row.getApNumber().equals(rent)) {
					// Only the rent row's ext price is checked, and it must equal the 1200.00
					// sent.
					assertEquals(0, new BigDecimal("1200.00").compareTo(row.getExtPrice()));
				}
			}
			// The two entries are the rent AP, listed though it has no items, and the AP from
			// items.
			assertEquals(2, listed.size());
			assertTrue(listed.contains(rent + " INV-R"));
			// The AP from items was given no vendor invoice; its entry is expected with an empty
			// one, ending in the space.
			assertTrue(listed.contains(fromItems + " "));
			AccountsPayableVO kept = accounting.findAPByPk(rent);
			assertEquals(0, new BigDecimal("1200.00").compareTo(kept.getApNet()));
			assertEquals(0, new BigDecimal("1200.00").compareTo(kept.getApTotal()));
			assertEquals(0, new BigDecimal("1200.00").compareTo(kept.getDue()));
			assertEquals(invoiced, kept.getVendorInvoiceDate());
			// The pay date is the invoice date plus NET30's 30 days: 20280 days from the epoch.
			assertEquals(new Date(86400000L * 20280), accounting.findAPByPk(fromItems).getPayDate());
			// The AP from items is the first and only past-due AP; the rent AP is not listed.
			assertEquals(fromItems, accounting.findPastdueAPsByVendorId("", 0, 30).iterator().next().getApNumber());
			assertEquals(1, accounting.findPastdueAPsByVendorId("", 0, 30).size());
			// The count runs with the same arguments as the search and must agree with the two
			// distinct APs listed.
			assertEquals(2, accounting.getApByDateCount("", "", "", "", "", "", "OPEN", "DATERECEIVED", null, null, "", clientMap));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
