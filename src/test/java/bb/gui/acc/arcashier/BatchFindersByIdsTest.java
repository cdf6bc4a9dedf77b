/*
 * Covers the AR and AP batch finders used by the cashier add screens. The first test sets up a PO
 * prepay check run first and then makes one AR and one AP for each of two IDs. It checks that the
 * include and exclude ID arrays narrow each finder to one row. The second test puts a credit memo
 * against an AR. It checks that the CM is offered with a negative due, that a run of both receives
 * the difference, and that both end CLOSED.
 */
package bb.gui.acc.arcashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.ARPaymentRunItemVO;
import bb.common.ARPaymentRunVO;
import bb.common.AccountReceivableInfoWithPrepayResult;
import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.ApPrepayItemPK;
import bb.common.ApPrepayItemVO;
import bb.common.ApPrepayVO;
import bb.common.ApPrepaymentCheckRunItemAgent;
import bb.common.ArPaymentRunItemAgent;
import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.PartPK;
import bb.common.PrepayAgent;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

/**
 * The AR and AP batch finders of the cashiers' add screens list the ARs and APs of the IDs
 * included, and not those of the IDs excluded, also where a prepayment check run was set up
 * before them; a CM is offered with its due negative, and a run of an AR and the CM receives their
 * difference and closes both.
 */
public class BatchFindersByIdsTest {

	@Test(timeout = 60000)
	public void includedAndExcludedIdsNarrow() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			// a PO prepay's check run set up before any AP
			PrepayAgent prepay = new PrepayAgent();
			// A purchase order for V9 is made only so a prepay number can be drawn for it.
			prepay.setOrderNumber(PurchasingServerActionManager.getInstance().addPurchaseOrder("V9").getPurchaseOrderNumber());
			prepay.setVendorId("V9");
			ApPrepayVO app = a.getApPrepayByPK(a.makePurchaseOrderPrepayNumber(prepay));
			ApPrepayItemVO prepayItem = new ApPrepayItemVO();
			prepayItem.setPk(new ApPrepayItemPK(app.getApPrepayNumber(), "001"));
			prepayItem.setAppiPrepay(BigDecimal.TEN);
			// Prepay item "001" of 10 is stored on the prepay, which is saved before the check run
			// is set up on its key.
			app.setApPrepayItem(new HashSet<ApPrepayItemVO>(Arrays.asList(prepayItem)));
			a.updateApPrepay(app, null);
			ApPrepaymentCheckRunItemAgent run = new ApPrepaymentCheckRunItemAgent();
			run.setAppiPk(new ApPrepayItemPK[] {prepayItem.getPk()});
			// This check run exists before any AP, and the AP finder checks below must still
			// return one row each.
			a.setupCheckRunPrepayment(run);
			// Two rounds give an AR for C0 and C1, each of one P1 at list price 10, and an AP for
			// V0 and V1, each of 10.
			for (int i = 0; i < 2; i++) {
				AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
				ar.setCustomerId("C" + i);
				AccountsReceivableItemVO item = a.initAccountsReceivableItemVO(ar, new BB2Part(new PartPK("P1", "P/A"), "INVENTORY"), BigDecimal.ONE);
				item.setListPrice(BigDecimal.TEN);
				ar.getAccountsReceivableItems().add(item);
				a.updateAR(ar);
				AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
				payable.setVendorId("V" + i);
				payable.setVendorAmount(BigDecimal.TEN);
				a.addPayableWithoutReceiver(payable);
			}
			String[] none = new String[0];
			// Empty include and exclude arrays leave both ARs.
			assertEquals(2, a.findARToBatchReceivebyAddressIdSet(none, none, "0", "", null, null).size());
			// Including C1 leaves only C1's AR.
			assertEquals(1, a.findARToBatchReceivebyAddressIdSet(new String[] {"C1"}, none, "0", "", null, null).size());
			// Excluding C1 leaves only C0's AR.
			assertEquals(1, a.findARToBatchReceivebyAddressIdSet(none, new String[] {"C1"}, "0", "", null, null).size());
			assertEquals(1, a.findAPToBatchPaymentbyAddressIdSet(new String[] {"V0"}, none, "0", "", null, null).size());
			// Excluding V0 leaves just V1's AP, so V9's prepayment run adds no row here.
			assertEquals(1, a.findAPToBatchPaymentbyAddressIdSet(none, new String[] {"V0"}, "0", "", null, null).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test(timeout = 60000)
	public void creditMemoCountsAgainstTheAR() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
			ar.setCustomerId("C1");
			AccountsReceivableItemVO item = a.initAccountsReceivableItemVO(ar, new BB2Part(new PartPK("P1", "P/A"), "INVENTORY"), BigDecimal.ONE);
			// One unit at a list price of 10 gives the AR a due of 10.
			item.setListPrice(BigDecimal.TEN);
			ar.getAccountsReceivableItems().add(item);
			a.updateAR(ar);
			// The CM is made against the AR and reloaded with getCMByPk so its items can be added
			// and saved.
			AccountsReceivableVO cm = a.getCMByPk(a.addCreditMemo(ar.getInvoiceNumber(), "").getInvoiceNumber());
			item = a.initAccountsReceivableItemVO(cm, new BB2Part(new PartPK("P1", "P/A"), "INVENTORY"), BigDecimal.ONE);
			// One unit at 1 gives the CM a due of 1, which is stored as a positive amount.
			item.setListPrice(BigDecimal.ONE);
			cm.getAccountsReceivableItems().add(item);
			a.updateCreditMemo(cm);
			assertEquals(0, a.getCMByPk(cm.getInvoiceNumber()).getAmountDue().compareTo(BigDecimal.ONE));
			String[] none = new String[0];
			BigDecimal due = BigDecimal.ZERO;
			// The CM's row is offered negative: 10 + (-1) = 9.
			for (Object row : a.findARToBatchReceivebyAddressIdSet(new String[] {"C1"}, none, "0", "", null, null)) {
				due = due.add(((AccountReceivableInfoWithPrepayResult) row).getAmountDue());
			}
			assertEquals(0, due.compareTo(new BigDecimal("9")));
			ArPaymentRunItemAgent agent = new ArPaymentRunItemAgent();
			agent.setArNumber(new String[] {ar.getInvoiceNumber(), cm.getInvoiceNumber()});
			ARPaymentRunVO run = a.getARPaymentRunByPk(a.setupReceivablePayment(agent));
			BigDecimal paid = BigDecimal.ZERO;
			// Each run item gets payment number CHK1 before the run is saved, and its paid amounts
			// are summed along the way.
			for (ARPaymentRunItemVO runItem : run.getPaymentRunItems()) {
				paid = paid.add(runItem.getPaid());
				runItem.setPaymentNumber("CHK1");
			}
			// The run receives the difference, 10 - 1 = 9.
			assertEquals(0, paid.compareTo(new BigDecimal("9")));
			// The run returned by updatePaymentRun is the one that is received.
			a.receivePaymentFromPaymentRunExecuter(a.updatePaymentRun(run));
			assertEquals("CLOSED CLOSED", a.findARByPk(ar.getInvoiceNumber()).getStatus() + " " + a.getCMByPk(cm.getInvoiceNumber()).getStatus());
			// Once both are closed, the finder offers nothing more for C1.
			assertEquals(0, a.findARToBatchReceivebyAddressIdSet(new String[] {"C1"}, none, "0", "", null, null).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
