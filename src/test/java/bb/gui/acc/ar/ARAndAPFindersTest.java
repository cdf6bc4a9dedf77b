/*
 * Logs in against a fresh stub server, then builds records through the accounting, purchasing,
 * sales and warehouse action managers and checks each finder against a record that should match
 * and one that should not. Two ARs differ in customer, tracking and part, so each AR-side finder
 * must tell them apart. Of two PO receivers only the first gets a PA, and of two RMA receivers
 * only the first gets a CM. All steps share one method because later steps reuse what earlier ones
 * made, such as vendor V1, part P0 and customer C0.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsPayableInfoVO;
import bb.common.AccountsReceivableInfoVO;
import bb.common.AccountsReceivableItemResult;
import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.AddressAccountInfo;
import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.CurrencyVO;
import bb.common.MakeAccountPayableAgent;
import bb.common.MakeCreditMemoAgent;
import bb.common.PartPK;
import bb.common.POReceiverItemListResult;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceiverItemPK;
import bb.common.ReceiverItemVO;
import bb.common.ReceivingItemResult;
import bb.common.RMAReceiverListResult;
import bb.common.RMAReceiverVO;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import org.junit.Test;

/**
 * The AR/AP finders list what fits and leave out what doesn't: AR and AP by tracking or vendor
 * invoice, AR items by part and date, a customer's account info from its ARs, the PO receiver
 * items with their PA, the RMA receivers without CM and their totals.
 */
public class ARAndAPFindersTest {

	@Test(timeout = 120000)
	public void findersListWhatFits() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			// AR i gets customer Ci, tracking TRK-i and one item of part Pi, quantity 1 at list
			// price 100.
			for (int i = 0; i < 2; i++) {
				AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
				ar.setCustomerId("C" + i);
				ar.setTracking("TRK-" + i);
				AccountsReceivableItemVO item = a.initAccountsReceivableItemVO(ar, new BB2Part(new PartPK("P" + i, "PA"), "INVENTORY"), BigDecimal.ONE);
				item.setListPrice(new BigDecimal("100"));
				ar.getAccountsReceivableItems().add(item);
				a.updateAR(ar);
			}
			// The payable's vendor invoice is TRK-0, the same string as the first AR's tracking,
			// so one lookup key finds both sides.
			AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
			payable.setVendorId("V1");
			payable.setVendorInvoice("TRK-0");
			payable.setVendorAmount(new BigDecimal("40"));
			payable.setInvoiceDate(new Date());
			String ap = a.addPayableWithoutReceiver(payable);

			// The result map holds raw collections under the keys "AR" and "AP"; they are cast on
			// each read.
			Map found = a.findAPAR("TRK-0");
			assertEquals("C0", ((AccountsReceivableInfoVO) ((Collection) found.get("AR")).iterator().next()).getCustomerId());
			// Only C0's AR matches TRK-0. C1's TRK-1 must not slip in.
			assertEquals(1, ((Collection) found.get("AR")).size());
			assertEquals(ap, ((AccountsPayableInfoVO) ((Collection) found.get("AP")).iterator().next()).getApNumber());
			// TRK-1 has an AR but no payable, so its AP collection is empty rather than missing.
			assertEquals(0, ((Collection) a.findAPAR("TRK-1").get("AP")).size());

			// A null start date and today as the end date cover both ARs. The part filter alone
			// must keep P1's item and drop P0's.
			Collection<AccountsReceivableItemResult> items = a.findARItemByPartAndDate(null, new Date(), new BB2Part(new PartPK("P1", "PA"), "INVENTORY"), 0, 30);
			assertEquals(1, items.size());
			assertEquals("P1", items.iterator().next().getPartNumber());

			Collection<AddressAccountInfo> info = a.findAddressAccountInfo("C1", null, new Date(), true, 0, 30);
			assertEquals(1, info.size());
			// One item of quantity 1 at 100 gives an end balance of 100. compareTo ignores scale,
			// so 100.00 passes as well.
			assertEquals(0, new BigDecimal("100").compareTo(info.iterator().next().getArEndBalance()));

			// two receivers of a PO, the first one's item taken into a PA
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V1");
			// Adds item 001, 10 of P0, to the PO. Each receiver below takes 5 of it into location
			// B2.
			PurchaseOrderItemVO poItem = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK("P0", "PA"), new BigDecimal("10"));
			po.getPurchaseOrderItem().add(poItem);
			purchasing.updatePurchaseOrder(po);
			String[] receivers = new String[2];
			for (int k = 0; k < 2; k++) {
				ReceiverAgent receiving = new ReceiverAgent();
				receiving.setOrderNumber(po.getPurchaseOrderNumber());
				ReceiverItemAgent received = new ReceiverItemAgent();
				received.setOrderItemNumber("001");
				ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
				detail.setLocation("B2");
				detail.setReceivedQty(new BigDecimal("5"));
				received.getReceivedToDetails().add(detail);
				receiving.getItems().add(received);
				receiving.refresh();
				receivers[k] = warehouse.makeReceiver(receiving);
			}
			// Only the first receiver's item keys go into the estimated payable. The second
			// receiver stays without a PA, which the finder must leave out.
			MakeAccountPayableAgent estimated = new MakeAccountPayableAgent();
			estimated.setVendorId("V1");
			ArrayList<ReceiverItemPK> taken = new ArrayList<ReceiverItemPK>();
			for (Object o : warehouse.getReceiverById(receivers[0]).getReceiverItem()) {
				taken.add(((ReceiverItemVO) o).getPk());
			}
			estimated.setReceiverItems(taken);
			String pa = a.addEstimatedPayableWithReceiverItems(estimated);
			// With the "PA" filter and status "ALL", only the first receiver's item is listed,
			// carrying the PA's number and its item number 1.
			Collection<POReceiverItemListResult> rows = warehouse.findPoReceiverItemWithAPListResultsByDate("", "", "", "", "INVENTORY", null, new Date(), "ALL", "", "", "", "PA", "ALL", 0, 30);
			assertEquals(1, rows.size());
			assertEquals(receivers[0] + " " + pa + " 1", rows.iterator().next().getReceiverNumber() + " " + rows.iterator().next().getApNumber() + " " + rows.iterator().next().getApItemNumber());
			// The same search with status "CLOSED" lists nothing for this PA.
			assertEquals(0, warehouse.findPoReceiverItemWithAPListResultsByDate("", "", "", "", "INVENTORY", null, new Date(), "ALL", "", "", "", "PA", "CLOSED", 0, 30).size());

			// two RMA receivers of an SO's RMA, a CM made from the first
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C0");
			so = sales.addSalesOrder(so);
			// Sells 2 of P0 at 12.50, from which the RMA is then added and reviewed.
			SalesOrderItemVO sold = sales.initSalesOrderItem(so, new PartPK("P0", "PA"), new BigDecimal("2"), false, false);
			sold.setPricePerUnit(new BigDecimal("12.50"));
			so.getSalesOrderItems().add(sold);
			sales.updateSalesOrder(so);
			String rma = sales.addRmaBySalesOrder(so.getSalesOrderNumber(), true);
			sales.reviewRma(sales.findRmaById(rma));
			String[] returned = new String[2];
			for (int k = 0; k < 2; k++) {
				ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
				detail.setLocation("A1");
				detail.setReceivedQty(BigDecimal.ONE);
				ReceiverItemAgent received = new ReceiverItemAgent();
				// Each RMA receiver takes 1 against the order item number of the RMA's first
				// receiving item.
				received.setOrderItemNumber(((ReceivingItemResult) warehouse.getRmaReceivingResult(rma).getReceivingItems().iterator().next()).getOrderItemNumber());
				received.getReceivedToDetails().add(detail);
				received.refresh();
				ReceiverAgent agent = new ReceiverAgent();
				agent.setOrderNumber(rma);
				agent.getItems().add(received);
				returned[k] = warehouse.makeRmaReceiver(agent).iterator().next().getReceiverNumber();
			}
			MakeCreditMemoAgent credit = new MakeCreditMemoAgent();
			credit.setRmaReceiverNumber(returned[0]);
			// Only the first RMA receiver gets a CM. The second is the one the without-CM finder
			// must still list.
			a.makeCreditMemoWithRMAReceiver(credit);
			Collection<RMAReceiverListResult> left = warehouse.findRMAReceiverWithoutCMListResults("", 0, 30);
			assertEquals(1, left.size());
			assertEquals(returned[1], left.iterator().next().getReceiverNumber());
			// their totals: the second receiver's grand total, under its currency
			RMAReceiverVO second = warehouse.getRMAReceiver(returned[1]);
			// The map key is a new CurrencyVO holding only the receiver's currency, so the lookup
			// below goes by equality, not by the map's own key object.
			CurrencyVO currency = new CurrencyVO();
			currency.setCurrency(second.getCurrency());
			// One receiver without a CM is left, so one currency entry is expected.
			Map<CurrencyVO, BigDecimal> totals = warehouse.getRMAReceiverWithoutCMListResultsTotal("");
			assertEquals(1, totals.size());
			assertEquals(second.getCmTotal(), totals.get(currency));
			// A positive total keeps the equality check above from passing on two zero totals.
			assertTrue(second.getCmTotal().signum() > 0);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
