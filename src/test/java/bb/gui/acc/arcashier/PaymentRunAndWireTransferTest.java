package bb.gui.acc.arcashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.ARPaymentRunItemVO;
import bb.common.ARPaymentRunListResult;
import bb.common.ARPaymentRunVO;
import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.ArPaymentRunItemAgent;
import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.InvoiceItemListResult;
import bb.common.PartPK;
import bb.common.WireTransferAgent;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.acc.ar.ARCashierPaymentRunListUIInfoPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

import twaver.TDataBox;

/**
 * The add list shows ARs without a pay date; Setup Receivables makes a payment run of the ARs
 * ticked, which its tree opens; receiving it pays
 * the ARs, whose amount due falls to 0, so the add lists no longer list them, and the payments by
 * date list it, their totals bar one line a currency; AR by date lists each AR's items under its invoice date and status; a wire transfer is set
 * up the same way.
 */
public class PaymentRunAndWireTransferTest {

	@Test(timeout = 60000)
	public void runPaysItsARs() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			String[] ars = new String[2];
			for (int i = 0; i < ars.length; i++) {
				AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
				ar.setCustomerId("C" + i);
				ar.setDateInvoiced(new GregorianCalendar(2026, 10 + i, 20).getTime());
				AccountsReceivableItemVO item = a.initAccountsReceivableItemVO(ar, new BB2Part(new PartPK("P1", "P/A"), "INVENTORY"), BigDecimal.ONE);
				item.setListPrice(new BigDecimal("100"));
				ar.getAccountsReceivableItems().add(item);
				a.updateAR(ar);
				ars[i] = ar.getInvoiceNumber();
			}
			// the add list's rows, of ARs without a pay date, render
			new ARPaymentRunAddListUITable().installTableData(a.findARToBatchReceivebyAddressIdSet(new String[0], new String[0], "0", "", null, null));
			// the add list, refreshed, shows the total due of its rows, not of both loads
			ARPaymentRunAddListUI addList = new ARPaymentRunAddListUI();
			Object[] addRows = {a.findARToBatchReceivebyAddressIdSet(new String[0], new String[0], "0", "", null, null), new ArPaymentRunItemAgent(), "0"};
			addList.setVO(addRows);
			addList.setVO(addRows);
			assertEquals(0, new BigDecimal("200").compareTo(addList.totalDue));
			ArPaymentRunItemAgent agent = new ArPaymentRunItemAgent();
			agent.setArNumber(ars);
			String number = a.setupReceivablePayment(agent);
			assertEquals(ClientUtil.getSearchPrefixWithYear("AR_PAYMENT_RUN") + "001", number);
			ARPaymentRunVO run = a.getARPaymentRunByPk(number);
			new ARAddPaymentRunTreeUI(true).setVO(run);
			assertEquals(2, run.getPaymentRunItems().size());
			for (ARPaymentRunItemVO item : run.getPaymentRunItems()) {
				assertEquals(0, new BigDecimal("100").compareTo(item.getPaid()));
				item.setPaymentNumber("CHK-" + item.getPk().getArNumber());
			}
			a.receivePaymentFromPaymentRunExecuter(a.updatePaymentRun(run));
			assertEquals(0, BigDecimal.ZERO.compareTo(a.findARByPk(ars[0]).getAmountDue()));
			// paid in full, the AR is CLOSED, as the search by invoice's status box selects it
			assertEquals("1 0", a.findARsByInvoiceNumber(ars[0], "CLOSED", 0, 30).size() + " " + a.findARsByInvoiceNumber(ars[0], "OPEN", 0, 30).size());
			assertEquals(2, a.findArPaymentByDate(null, null, "", "", "", "", 0, 30).size());
			// their totals bar: one line for the currency, the payments listed summed; none for a range holding none
			Collection<ARPaymentRunListResult> totals = a.getArPaymentByDateTotal(null, null, "", "", "", "");
			assertEquals("1 USD 200.00", totals.size() + " " + totals.iterator().next().getCurrency() + " " + totals.iterator().next().getAmount().setScale(2));
			assertEquals(0, a.getArPaymentByDateTotal(new GregorianCalendar(2020, 0, 1).getTime(), new GregorianCalendar(2020, 0, 31).getTime(), "", "", "", "").size());
			// the bar under the list shows that line, and a later search holding none clears it
			ARCashierPaymentRunListUIInfoPane bar = new ARCashierPaymentRunListUIInfoPane();
			bar.setData(totals);
			bar.setData(a.getArPaymentByDateTotal(new GregorianCalendar(2020, 0, 1).getTime(), new GregorianCalendar(2020, 0, 31).getTime(), "", "", "", ""));
			assertEquals(0, ((Container) ((BorderLayout) bar.getLayout()).getLayoutComponent(BorderLayout.CENTER)).getComponentCount());
			// AR by date: of the ARs paid, the one invoiced 11/20 alone listed in November under CLOSED, none under OPEN
			Date from = new GregorianCalendar(2026, 10, 1).getTime(), to = new GregorianCalendar(2026, 10, 30).getTime();
			Collection rows = a.findInvoiceByDate("", false, "", "", "", "", false, "", "CLOSED", "INVOICEDATE", "", "", false, from, to, null, null, false, null, 0, 30);
			assertEquals(1, rows.size());
			InvoiceItemListResult row = (InvoiceItemListResult) rows.iterator().next();
			assertEquals(ars[0] + " " + new GregorianCalendar(2026, 10, 20).getTime(), row.getInvoiceNumber() + " " + row.getDateInvoiced());
			assertEquals(0, a.getInvoiceByDateCount("", false, "", "", "", "", false, "", "OPEN", "INVOICEDATE", "", "", false, null, null, null, null, false, null));
			// the wire transfer's add list: no AR paid in full
			assertEquals(0, a.findARToBatchReceivebyAddressIdSet(new String[0], new String[0], "0", "USD", null, null).size());
			WireTransferAgent wire = new WireTransferAgent();
			wire.setArApNumber(new String[] {ars[1]});
			assertEquals(1, a.getARPaymentRunByPk(a.setupARWireTransfer(wire)).getPaymentRunItems().size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * A wire transfer of two customers without a parent address: the wire number typed on the
	 * first customer's row (row 1, below the tree's root) goes to its AR.
	 */
	@Test(timeout = 60000)
	public void wireNumberOfACustomerWithoutParent() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			String[] ars = new String[2];
			for (int i = 0; i < ars.length; i++) {
				AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
				ar.setCustomerId("C" + i);
				ar.setAmountDue(new BigDecimal("100"));
				a.updateAR(ar);
				ars[i] = ar.getInvoiceNumber();
			}
			WireTransferAgent wire = new WireTransferAgent();
			wire.setArApNumber(ars);
			ARSetupWireAndPaymentRunTree tree = new ARSetupWireAndPaymentRunTree(new TDataBox(), true);
			tree.setVO(a.getARPaymentRunByPk(a.setupARWireTransfer(wire)).getPaymentRunItems());
			assertTrue(tree.isCellEditable(1, 7));
			ARPaymentRunItemVOAddNode first = (ARPaymentRunItemVOAddNode) tree.getElementByRowIndex(1);
			first.putClientProperty("bb2.paymentNumber", "W1");
			ARPaymentRunItemVOAddNode item = (ARPaymentRunItemVOAddNode) first.getChildren().get(0);
			assertEquals("W1", item.getClientProperty("bb2.paymentNumber"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
