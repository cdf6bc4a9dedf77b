package bb.gui.acc.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsPayableVO;
import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.MakeAccountPayableAgent;
import bb.common.POReceiverItemListResult;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PrepayAgent;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceiverItemPK;
import bb.common.ReceiverItemVO;
import bb.common.ReceiverVO;
import bb.gui.ClientContext;
import bb.gui.acc.AccountingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import org.junit.Test;

/**
 * An AP added from receiver items, as APAddWithReceiverItemsListUI sends it, takes each receiver
 * item's cost, discount and tax rate, totals them as their receiver (to the cent), keeps their receiver, shows its PO's prepay in the check-run add
 * list, and its item table shows each item's cost,
 * receiver and PO Rec Qty. Add AP from receiver items shows as its Invoice Total the checked items'
 * totals with tax and their receivers' freight, which the AP made keeps as its vendor total, or
 * the vendor invoice total typed where that is chosen.
 */
public class APFromReceiverItemsCostTest {

	@Test
	public void anAPFromReceiverItemsTakesTheirCostsAndTotalsThem() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setType("VENDOR");
			vendor.setId("V63");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V63");
			// 3.25 each, and 0.85 less 10% with 5% tax; and 1.85 less 5% with 5% tax, received on its own
			String[][] parts = { { "B63", "3.25", "0", "0" }, { "N63", "0.85", "10", "5" }, { "K63", "1.85", "5", "5" } };
			for (int i = 0; i < parts.length; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK(parts[i][0], "P/A"));
				EngServerActionManager.getInstance().addPart(part);
				PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "00" + (i + 1),
						part.getPk(), new BigDecimal("40"));
				item.setCostPerUnit(new BigDecimal(parts[i][1]));
				item.setDiscount(new BigDecimal(parts[i][2]));
				item.setTaxRate(new BigDecimal(parts[i][3]));
				po.getPurchaseOrderItem().add(item);
			}
			po.setCurrency("USD");
			purchasing.updatePurchaseOrder(po);
			// 8 of B63 and 30 of N63 received
			ReceiverAgent receiving = new ReceiverAgent();
			receiving.setOrderNumber(po.getPurchaseOrderNumber());
			for (Iterator it = po.getPurchaseOrderItem().iterator(); it.hasNext();) {
				PurchaseOrderItemVO item = (PurchaseOrderItemVO) it.next();
				if ("K63".equals(item.getPartNumber())) {
					continue;
				}
				ReceiverItemAgent received = new ReceiverItemAgent();
				received.setOrderItemNumber(item.getPk().getPurchaseOrderItemNumber());
				ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
				detail.setLocation("A1");
				detail.setReceivedQty(new BigDecimal("B63".equals(item.getPartNumber()) ? "8" : "30"));
				received.getReceivedToDetails().add(detail);
				receiving.getItems().add(received);
			}
			receiving.refresh();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			String receiver = warehouse.makeReceiver(receiving);

			MakeAccountPayableAgent agent = new MakeAccountPayableAgent();
			agent.setVendorId("V63");
			ArrayList<ReceiverItemPK> taken = new ArrayList<ReceiverItemPK>();
			for (Object o : warehouse.getReceiverById(receiver).getReceiverItem()) {
				taken.add(((ReceiverItemVO) o).getPk());
			}
			agent.setReceiverItems(taken);
			AccountsPayableVO ap = AccountingServerActionManager.getInstance().findAPByPk(
					AccountingServerActionManager.getInstance().addPayableWithReceiver(agent));
			// 8 x 3.25 + 30 x 0.765 = 26.00 + 22.95, with 5% of 22.95 as tax, in cents
			assertEquals(0, new BigDecimal("48.95").compareTo(ap.getApNet()));
			assertEquals(0, new BigDecimal("1.15").compareTo(ap.getApTax()));
			assertEquals(0, new BigDecimal("50.10").compareTo(ap.getApTotal()));
			// and the receiver its items came from, which its screen and the AP lists show
			assertEquals(receiver, ap.getReceiverNumber());
			// the check-run add list shows its PO's prepay beside it
			PrepayAgent prepay = new PrepayAgent();
			prepay.setOrderNumber(po.getPurchaseOrderNumber());
			prepay.setVendorId("V63");
			String app = AccountingServerActionManager.getInstance().makePurchaseOrderPrepayNumber(prepay);
			assertEquals(app, AccountingServerActionManager.getInstance().findAPToBatchPaymentbyAddressIdSet(new String[0], new String[0], "0", "", null, null)
					.iterator().next().getAppNumber());

			// as APDetailUITablePane shows the AP's items
			APItemTable table = new APItemTable(false, false, false);
			table.installTableData(ap.getAccountsPayableItems());
			int cost = column(table, AccountingUtil.getString("APInvoiceUIReceiverItemTable.CostUnit"));
			int received = column(table, AccountingUtil.getString("APInvoiceUIReceiverItemTable.RecQty"));
			int from = column(table, AccountingUtil.getString("Generailedger.Receiver"));
			int part = column(table, AccountingUtil.getString("APInvoiceUIReceiverItemTable.Part"));
			assertEquals(2, table.getRowCount());
			for (int r = 0; r < table.getRowCount(); r++) {
				boolean bolt = String.valueOf(table.getValueAt(r, part)).contains("B63");
				assertEquals(0, new BigDecimal(bolt ? "3.25" : "0.85").compareTo(new BigDecimal(String.valueOf(table.getValueAt(r, cost)))));
				assertEquals(0, new BigDecimal(bolt ? "8" : "30").compareTo(new BigDecimal(String.valueOf(table.getValueAt(r, received)))));
				assertEquals(receiver, table.getValueAt(r, from));
			}
			// the receivers by buyer code still list the receiver's own items, not the AP's
			Collection rows = warehouse.findReceiversByBuyerCode("", 0, 30);
			assertEquals(2, rows.size());
			for (Object row : rows) {
				assertEquals(receiver, ((POReceiverItemListResult) row).getReceiverNumber());
				assertTrue(((POReceiverItemListResult) row).getCostPerUnit().signum() > 0);
			}
			// and a PO receiver is no on-loan receiver
			assertEquals(0, warehouse.findOnloanReceiverListResultsByCustID("", 0, 30).size());

			// 250 of K63 received: 462.50 less 23.125 is 439.37 and 5% of 439.375 is 21.97, in cents as
			// the receiver totals them, and so the AP made from it
			receiving = new ReceiverAgent();
			receiving.setOrderNumber(po.getPurchaseOrderNumber());
			ReceiverItemAgent more = new ReceiverItemAgent();
			more.setOrderItemNumber("003");
			ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
			detail.setLocation("A1");
			detail.setReceivedQty(new BigDecimal("250"));
			more.getReceivedToDetails().add(detail);
			receiving.getItems().add(more);
			receiving.refresh();
			ReceiverVO second = warehouse.getReceiverById(warehouse.makeReceiver(receiving));
			taken.clear();
			for (Object o : second.getReceiverItem()) {
				taken.add(((ReceiverItemVO) o).getPk());
			}
			agent.setReceiverItems(taken);
			ap = AccountingServerActionManager.getInstance().findAPByPk(AccountingServerActionManager.getInstance().addPayableWithReceiver(agent));
			assertEquals(0, new BigDecimal("461.34").compareTo(second.getGrantTotal()));
			assertEquals(0, new BigDecimal("439.37").compareTo(ap.getApNet()));
			assertEquals(0, second.getGrantTotal().compareTo(ap.getApTotal()));

			// then 10 of N63 with a freight of 5.00, and 4 of K63, each received on its own
			String[][] again = { { "002", "10", "5.00" }, { "003", "4", "0" } };
			for (int i = 0; i < again.length; i++) {
				receiving = new ReceiverAgent();
				receiving.setOrderNumber(po.getPurchaseOrderNumber());
				more = new ReceiverItemAgent();
				more.setOrderItemNumber(again[i][0]);
				detail = new ReceiverItemDetailAgent();
				detail.setLocation("A1");
				detail.setReceivedQty(new BigDecimal(again[i][1]));
				more.getReceivedToDetails().add(detail);
				receiving.getItems().add(more);
				receiving.setFreight(new BigDecimal(again[i][2]));
				receiving.refresh();
				second = warehouse.getReceiverById(warehouse.makeReceiver(receiving));
			}
			// both checked in Add AP from receiver items, as APAddWithReceiverItemsPane opens it
			APAddWithReceiverItemsListUI list = new APAddWithReceiverItemsListUI(false);
			APAddWithReceiverItemsListUI.APAddWithReceiverItemsListUIData data = new APAddWithReceiverItemsListUI.APAddWithReceiverItemsListUIData();
			data.setVendorId("V63");
			data.setCurrency("USD");
			data.setReceivers(AccountingServerActionManager.getInstance().findReceiverItemsWithOutAP("V63", "USD", "", null, null, "", 0, Integer.MAX_VALUE));
			list.setVO(data);
			list.btnSelectAll.doClick();
			// the Invoice Total their items' totals with tax and the freight: 7.65 + 0.38 + 5.00 and 7.03 + 0.35
			assertEquals("20.41", list.txtAPTotal.getText());
			list.txtDateInvoice.setSelectedDate(new Date());
			list.txtTerms.setText("NET30");
			try {
				list.buttonPane.getOkButton().doClick();
			} catch (HeadlessException e) {
				// the AP then opens in the main window, which a headless test has not
			}
			// and the AP made keeps it as its vendor total
			ap = AccountingServerActionManager.getInstance().findAPByPk(((ReceiverItemVO) warehouse.getReceiverById(second.getReceiverNumber()).getReceiverItem().iterator().next()).getAccountPayableNumber());
			assertEquals(0, new BigDecimal("20.41").compareTo(ap.getVendorTotal()));

			// then 2 more of K63, paid at the vendor invoice total typed, which the AP made keeps
			receiving = new ReceiverAgent();
			receiving.setOrderNumber(po.getPurchaseOrderNumber());
			more = new ReceiverItemAgent();
			more.setOrderItemNumber("003");
			detail = new ReceiverItemDetailAgent();
			detail.setLocation("A1");
			detail.setReceivedQty(new BigDecimal("2"));
			more.getReceivedToDetails().add(detail);
			receiving.getItems().add(more);
			receiving.refresh();
			second = warehouse.getReceiverById(warehouse.makeReceiver(receiving));
			list = new APAddWithReceiverItemsListUI(false);
			data.setReceivers(AccountingServerActionManager.getInstance().findReceiverItemsWithOutAP("V63", "USD", "", null, null, "", 0, Integer.MAX_VALUE));
			list.setVO(data);
			list.btnSelectAll.doClick();
			list.rbVendorInvoice.setSelected(true);
			list.txtVendorInvoiceTotal.setText("3.50");
			list.txtDateInvoice.setSelectedDate(new Date());
			list.txtTerms.setText("NET30");
			try {
				list.buttonPane.getOkButton().doClick();
			} catch (HeadlessException e) {
				// the AP then opens in the main window, which a headless test has not
			}
			ap = AccountingServerActionManager.getInstance().findAPByPk(((ReceiverItemVO) warehouse.getReceiverById(second.getReceiverNumber()).getReceiverItem().iterator().next()).getAccountPayableNumber());
			assertEquals(0, new BigDecimal("3.50").compareTo(ap.getVendorTotal()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static int column(APItemTable table, String name) {
		for (int c = 0; c < table.getColumnCount(); c++) {
			if (name.equals(table.getColumnName(c))) {
				return c;
			}
		}
		throw new AssertionError("no column " + name);
	}
}
