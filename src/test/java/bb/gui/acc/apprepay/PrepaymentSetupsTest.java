/*
 * Holds two tests. The first runs against a stub server. It gives a PO prepay three items of 10%
 * of the order total, which the test expects to be 100 each and 300 due. It then pays the first
 * item through a prepayment check run (check 5001), pays 40 of the second by a single check, and
 * pays the third through an AP wire transfer (W1). That leaves 60 due and the wire run COMMITTED.
 * An SO prepay then gets two items of 20% of its total, which are received through an AR
 * prepayment run and an AR wire, leaving 400 prepaid, 400 in GL and 0 due. The second test needs
 * no server: it checks that removing a selection that includes a paid item in UWApPrepayItemPane
 * keeps both items.
 */
package bb.gui.acc.apprepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.APPrepayInfoResult;
import bb.common.ARPrepayInfoResult;
import bb.common.ARPaymentRunItemVO;
import bb.common.ARPaymentRunVO;
import bb.common.ARPrepaymentWireTransferAgent;
import bb.common.AccountPayableCheckRunItemVO;
import bb.common.AccountPayableCheckRunVO;
import bb.common.ApPrepayItemPK;
import bb.common.ApPrepayItemVO;
import bb.common.ApPrepayVO;
import bb.common.ApPrepaymentCheckRunItemAgent;
import bb.common.ArPrepayItemPK;
import bb.common.ArPrepayItemVO;
import bb.common.ArPrepayVO;
import bb.common.ArPrepaymentRunItemAgent;
import bb.common.BB2Login;
import bb.common.MakePrepaymentCheckAgent;
import bb.common.PrepayAgent;
import bb.common.PrepaymentWireTransferAgent;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.Container;
import java.awt.HeadlessException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;

import org.junit.Test;

/**
 * PO and SO prepays take items (UWApPrepayItemPane, ApPrepayItemAddUI) of a percent of their
 * order's total and total them; the cashiers' prepayment set-ups (check run, single check, AP wire,
 * AR run, AR wire) make runs of the prepay items ticked, not of the IDs typed, and paying them
 * lowers the prepays' due.
 */
public class PrepaymentSetupsTest {

	@Test(timeout = 60000)
	public void prepaysArePaidByTheirSetups() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			PrepayAgent agent = new PrepayAgent();
			agent.setOrderNumber(PurchasingServerActionManager.getInstance().addPurchaseOrder("V1").getPurchaseOrderNumber());
			agent.setVendorId("V1");
			// The agent's total of 1000 is used again, unchanged, when the SO prepay is made
			// below.
			agent.setTotal(new BigDecimal("1000"));
			String app = a.makePurchaseOrderPrepayNumber(agent);
			ApPrepayVO ap = a.getApPrepayByPK(app);
			Set<ApPrepayItemVO> items = new HashSet<ApPrepayItemVO>();
			for (int i = 1; i <= 3; i++) {
				ApPrepayItemVO item = new ApPrepayItemVO();
				item.setPk(new ApPrepayItemPK(app, "00" + i));
				// Each item is 10% of the PO total the prepay looks up; the assertions below
				// expect 100 per item.
				item.setAppiPrepay(a.getPOTotalByAPPNumber(app).multiply(new BigDecimal("0.1")));
				// Due is the prepay less the GL (paid) amount, set on the item before it is saved.
				item.setAppiPrepayDue(item.getAppiPrepay().subtract(item.getAppiPrepayGl()));
				items.add(item);
			}
			ap.setApPrepayItem(items);
			// updateApPrepay returns the prepay number, which is used to reload the saved prepay
			// with its totals.
			ap = a.getApPrepayByPK(a.updateApPrepay(ap, null));
			// 3 × 100 = 300 due. compareTo ignores scale.
			assertEquals(0, new BigDecimal("300").compareTo(ap.getApPrepayDue()));
			ApPrepayItemTable table = new ApPrepayItemTable(false);
			table.installTableData(ap.getApPrepayItem());
			Set<String> shown = new TreeSet<String>();
			for (int row = 0; row < table.getRowCount(); row++) {
				// Column 4 is cut to an int, so 100.00 and 100 both read as 100.
				shown.add(table.getValueAt(row, 0) + " " + ((BigDecimal) table.getValueAt(row, 4)).intValue());
			}
			assertEquals("[001 100, 002 100, 003 100]", shown.toString());
			List<ApPrepayItemPK> ticked = new ArrayList<ApPrepayItemPK>();
			// The search includes V1 and excludes V2; the row order it returns decides which items
			// count as first and third below.
			for (APPrepayInfoResult row : a.findAPPrepayToBatchPaymentbyAddressIdSet(new String[] {"V1"}, new String[] {"V2"}, "0", null, null)) {
				ticked.add(row.getPk());
			}
			ApPrepaymentCheckRunItemAgent checkRun = new ApPrepaymentCheckRunItemAgent();
			checkRun.setIncludeVendorId(new String[] {"V1"});
			checkRun.setExcludeVendorId(new String[] {"V2"});
			// Only the first ticked item is passed, so the run must hold exactly one item,
			// whatever vendor IDs are set.
			checkRun.setAppiPk(new ApPrepayItemPK[] {ticked.get(0)});
			AccountPayableCheckRunVO run = a.getAccountPayableCheckRunByPk(a.setupCheckRunPrepayment(checkRun));
			assertEquals(1, run.getCheckRunItems().size());
			run.setCheckNumber("5001");
			// The run is saved with its check number before the checks are made from it.
			a.addChecksFromCheckRunNumber(a.updateApCheckRun(run), true);
			MakePrepaymentCheckAgent check = new MakePrepaymentCheckAgent();
			check.setAppNumber(app);
			check.setItemNumber("002");
			check.setTotalToPaid(new BigDecimal("40"));
			check.setMakeDate(new Date());
			// The single check reports the 40 it paid.
			assertEquals(0, new BigDecimal("40").compareTo(a.addSinglePrepaymentCheck(check).getPaid()));
			PrepaymentWireTransferAgent wire = new PrepaymentWireTransferAgent();
			// The third ticked item is paid by wire.
			wire.setAppiPk(new ApPrepayItemPK[] {ticked.get(2)});
			run = a.getAccountPayableCheckRunByPk(a.setupAPPrepayWireTransfer(wire));
			((AccountPayableCheckRunItemVO) run.getCheckRunItems().iterator().next()).setCheckNumber("W1");
			// The wire number passed here matches the number set on the run's item.
			a.addWireTransferFromCheckRun(a.updateApCheckRun(run), "W1");
			// Worked: 300 − 100 (check run) − 40 (single check) − 100 (wire) = 60 due.
			assertEquals(0, new BigDecimal("60").compareTo(a.getApPrepayByPK(app).getApPrepayDue()));
			// Reloads the wire run to read its status after the transfer.
			assertEquals("COMMITTED", a.getAccountPayableCheckRunByPk(run.getCheckRunNumber()).getStatus());

			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			// The agent still carries vendor V1 and total 1000 from the PO prepay; only the order
			// number changes.
			agent.setOrderNumber(SalesServerActionManager.getInstance().addSalesOrder(so).getSalesOrderNumber());
			String arp = a.makeSalesOrderPrepayNumber(agent);
			ArPrepayVO ar = a.getArPrepayByPK(arp);
			Set<ArPrepayItemVO> arItems = new HashSet<ArPrepayItemVO>();
			for (int i = 1; i <= 2; i++) {
				ArPrepayItemVO item = new ArPrepayItemVO();
				item.setPk(new ArPrepayItemPK(arp, "00" + i));
				// Each AR item is 20% of the SO total, expected as 200 each (400 in all).
				item.setArpiPrepay(a.getSOTotalByARPNumber(arp).multiply(new BigDecimal("0.2")));
				item.setArpiPrepayDue(item.getArpiPrepay().subtract(item.getArpiPrepayGl()));
				arItems.add(item);
			}
			ar.setArPrepayItem(arItems);
			a.updateArPrepay(ar);
			List<ArPrepayItemPK> arTicked = new ArrayList<ArPrepayItemPK>();
			for (ARPrepayInfoResult row : a.findARPrepayToBatchReceivebyAddressIdSet(new String[] {"C1"}, new String[0], "0", null, null)) {
				arTicked.add(row.getPk());
			}
			ArPrepaymentRunItemAgent arRun = new ArPrepaymentRunItemAgent();
			// The customer ID is passed through the include-vendor setter that this agent offers.
			arRun.setIncludeVendorId(new String[] {"C1"});
			arRun.setArpiNumber(new ArPrepayItemPK[] {arTicked.get(0)});
			ARPrepaymentWireTransferAgent arWire = new ARPrepaymentWireTransferAgent();
			arWire.setArpiPk(new ArPrepayItemPK[] {arTicked.get(1)});
			// The AR prepayment run takes the first ticked item and the AR wire takes the second;
			// both runs go through the same receive loop.
			for (String number : new String[] {a.setupReceivablePrepayment(arRun), a.SetUpARPrepaymentWireTransferExecuter(arWire)}) {
				ARPaymentRunVO receipt = a.getARPaymentRunByPk(number);
				// Each run must hold only its one ticked item.
				assertEquals(1, receipt.getPaymentRunItems().size());
				for (ARPaymentRunItemVO item : receipt.getPaymentRunItems()) {
					// Payment numbers built from the run number keep the two runs' payments
					// distinct.
					item.setPaymentNumber("PAY-" + number);
				}
				// The run is saved with its payment numbers before the payment is received from
				// it.
				a.receivePaymentFromPaymentRunExecuter(a.updatePaymentRun(receipt));
			}
			ar = a.getArPrepayByPK(arp);
			// Both 200 items have been received, so the GL reaches the full 400 and nothing is
			// due.
			assertEquals("400 400 0", ar.getArPrepay().intValue() + " " + ar.getArPrepayGl().intValue() + " " + ar.getArPrepayDue().intValue());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test(timeout = 60000)
	public void aPaidItemAmongTheSelectedKeepsThemAll() throws Exception {
		// A detached prepay built in memory; no server is started for this test.
		ApPrepayVO ap = new ApPrepayVO();
		Set<ApPrepayItemVO> items = new LinkedHashSet<ApPrepayItemVO>();
		// The paid (GL) amount is written straight into the field through reflection.
		Field paid = ApPrepayItemVO.class.getDeclaredField("appiPrepayGl");
		// The field is not accessible from here, so its access check is turned off first.
		paid.setAccessible(true);
		for (int i = 1; i <= 2; i++) {
			ApPrepayItemVO item = new ApPrepayItemVO();
			item.setPk(new ApPrepayItemPK("APP1", "00" + i));
			// Item 001 is unpaid (GL 0) and item 002 is paid (GL 10); the LinkedHashSet keeps that
			// order.
			paid.set(item, new BigDecimal(i == 1 ? "0" : "10"));
			items.add(item);
		}
		ap.setApPrepayItem(items);
		// The pane is built over the prepay's own item set, and that set is checked at the end.
		UWApPrepayItemPane pane = new UWApPrepayItemPane(ap);
		// the first row unpaid, the second paid: both selected and removed
		pane.table.selectAll();
		// The first selected row is the unpaid item 001, so the paid item is not the one the
		// selection reports.
		assertEquals(0, ((ApPrepayItemVO) pane.table.getSelectedObject()).getAppiPrepayGl().signum());
		try {
			((AbstractButton) ((Container) pane.getComponent(1)).getComponent(2)).doClick();
		} catch (HeadlessException e) {
			// the "already paid" message, which a headless test cannot show
		}
		// The item count is read only after beforeLeave, so anything the pane writes back on
		// leaving is included.
		pane.beforeLeave();
		// Both items remain: a paid item in the selection keeps every selected item.
		assertEquals(2, ap.getApPrepayItem().size());
	}
}
