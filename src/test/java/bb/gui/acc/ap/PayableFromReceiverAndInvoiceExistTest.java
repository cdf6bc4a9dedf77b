/*
 * Exercises several accounting paths on a stub server in one sequence. Two received purchase
 * orders feed an AP and a PA. The PA is then found by number prefix and by date range, with its
 * count and total. An AP's freight change is checked in its totals, AR invoice existence is
 * checked against a credit memo, and a currency is read back for a fiscal year. Later steps reuse
 * the vendor, part and payables made earlier, so the order of steps matters.
 */
package bb.gui.acc.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsPayableInfoVO;
import bb.common.AccountsPayableVO;
import bb.common.AccountsReceivableVO;
import bb.common.BB2Login;
import bb.common.CurrencyVO;
import bb.common.CustomerVendorAddressVO;
import bb.common.FiscalYearSettingsVO;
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
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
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
import java.util.Collection;
import java.util.Date;

import org.junit.Test;

/**
 * A PA added from receiver items (Add PA with receiver items) is a new PA26... record that the PA
 * search lists (alone, by its date, with its count and totals), an AP's totals follow a freight
 * update (the AP update wizard), and Add CM finds a stored AR invoice and refuses an unknown
 * number or a CM's, and the CM keeps that invoice; a currency added opens for a fiscal year
 * (CurrencyActionManager.createUpdateUI).
 */
public class PayableFromReceiverAndInvoiceExistTest {

	@Test
	public void aPAIsMadeAndListedAnAPFollowsItsFreightAndAStoredInvoiceExists() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setType("VENDOR");
			vendor.setId("VG11");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			PartVO part = new PartVO();
			part.setPk(new PartPK("GX5120", "P/A"));
			EngServerActionManager.getInstance().addPart(part);
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			// Holds the two payable numbers: index 0 the AP, index 1 the PA, each made from its
			// own received PO.
			String[] made = new String[2];
			for (int i = 0; i < made.length; i++) {
				// a PO of 45 at 3.95, received
				PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
				PurchaseOrderVO po = purchasing.addPurchaseOrder("VG11");
				PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", part.getPk(), new BigDecimal("45"));
				// 45 × 3.95 = 177.75, the net expected on the payables.
				item.setCostPerUnit(new BigDecimal("3.95"));
				po.getPurchaseOrderItem().add(item);
				purchasing.updatePurchaseOrder(po);
				ReceiverAgent receiving = new ReceiverAgent();
				receiving.setOrderNumber(po.getPurchaseOrderNumber());
				ReceiverItemAgent received = new ReceiverItemAgent();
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
				agent.setVendorId("VG11");
				ArrayList<ReceiverItemPK> taken = new ArrayList<ReceiverItemPK>();
				// Every item of the receiver is taken, so the payable covers the whole receipt.
				for (Object o : warehouse.getReceiverById(receiver).getReceiverItem()) {
					taken.add(((ReceiverItemVO) o).getPk());
				}
				agent.setReceiverItems(taken);
				// the first an AP, the second a PA
				made[i] = i == 0 ? accounting.addPayableWithReceiver(agent) : accounting.addEstimatedPayableWithReceiverItems(agent);
			}
			// The PA, though made second, is expected to carry the first number of its series.
			assertEquals("PA26001", made[1]);
			assertEquals(0, new BigDecimal("177.75").compareTo(accounting.findEPByPk("PA26001").getApNet()));
			// With the prefix PA26, status OPEN and no dates, only the PA is listed, not the AP
			// made alongside it.
			Collection listed = accounting.findEP("PA26", "", "", "OPEN", "", "", null, null, 0, 30);
			assertEquals(1, listed.size());
			assertEquals("PA26001", ((AccountsPayableInfoVO) listed.iterator().next()).getApNumber());
			// with no number the EP search lists the PA alone, not the AP; by its date, not its pay date next month
			AccountsPayableVO pa = accounting.findEPByPk("PA26001");
			// A pay date 40 days ahead lies outside this month's range, so the listing below can
			// find the PA only by its own date.
			pa.setPayDate(new Date(System.currentTimeMillis() + 40 * 86400000L));
			accounting.updateAP(pa);
			Date from = ClientUtil.getMonthFirstDay();
			Date to = new Date();
			listed = accounting.findEP("", "", "", "OPEN", "", "", from, to, 0, 30);
			assertEquals(1, listed.size());
			assertEquals("PA26001", ((AccountsPayableInfoVO) listed.iterator().next()).getApNumber());
			assertEquals(1, accounting.getEPCount("", "", "", "OPEN", "", "", from, to));
			// The count and the grand total agree with the single listed row: 1 and 177.75.
			assertEquals(0, new BigDecimal("177.75").compareTo(accounting.getEPTotal("", "", "", "OPEN", "", "", from, to).iterator().next().getGrandTotal()));
			// a range of last year lists none
			from = new Date(from.getTime() - 365 * 86400000L);
			to = new Date(from.getTime() + 30 * 86400000L);
			assertEquals(0, accounting.findEP("", "", "", "OPEN", "", "", from, to, 0, 30).size());
			assertEquals(0, accounting.getEPCount("", "", "", "OPEN", "", "", from, to));

			// the AP's freight updated: 177.75 + 18.50
			AccountsPayableVO ap = accounting.findAPByPk(made[0]);
			ap.setApFreight(new BigDecimal("18.50"));
			accounting.updateAP(ap);
			// The AP is read again so its totals come from the server: 177.75 + 18.50 = 196.25,
			// for both total and due.
			ap = accounting.findAPByPk(made[0]);
			assertEquals(0, new BigDecimal("196.25").compareTo(ap.getApTotal()));
			assertEquals(0, new BigDecimal("196.25").compareTo(ap.getDue()));

			String invoice = accounting.addARWithoutShipper(new AccountsReceivableVO());
			assertTrue(accounting.isInvoiceExist(invoice));
			// A number never issued is reported as not existing.
			assertFalse(accounting.isInvoiceExist("AR26999"));
			AccountsReceivableVO cm = accounting.addCreditMemo(invoice, "");
			assertEquals(invoice, accounting.getCMByPk(cm.getInvoiceNumber()).getReldoc());
			// The credit memo points back to its invoice through reldoc, yet its own number does
			// not count as an invoice.
			assertFalse(accounting.isInvoiceExist(cm.getInvoiceNumber()));

			FiscalYearSettingsVO year = new FiscalYearSettingsVO();
			year.setFy("2026");
			// The fiscal year 2026 is stored first because the currency lookup below is made for
			// that year.
			accounting.addFiscalYearSettings(year);
			CurrencyVO currency = new CurrencyVO();
			currency.setCurrency("RMB");
			CompanySettingServerActionManager.getInstance().addCurrency(currency);
			assertEquals("RMB", CompanySettingServerActionManager.getInstance().getCurrency("RMB", "2026").getCurrency());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
