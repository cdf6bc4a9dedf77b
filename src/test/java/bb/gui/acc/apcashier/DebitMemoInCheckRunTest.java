package bb.gui.acc.apcashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountPayableCheckRunItemVO;
import bb.common.AccountPayableCheckRunVO;
import bb.common.AccountsPayableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.ApCheckRunItemAgent;
import bb.common.BB2Login;
import bb.common.MakeDebitMemoAgent;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

import twaver.TDataBox;

/**
 * The check run's add list offers a vendor's DM with its due negative, as the run tree takes a
 * memo's; a check run of two APs and the DM makes a check of the APs' total less the DM, the run's
 * tree summing its Vendor Total to the check (the DM's negative too), Make Payment's totals fields those of
 * the tree's total row, the check's three items each carry a transaction number of its own (its AP's or DM's, by
 * which its print orders them), and the DM applied in full is CLOSED and leaves the list.
 */
public class DebitMemoInCheckRunTest {

	@Test(timeout = 60000)
	public void theCheckIsTheAPsLessTheDM() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			String[] numbers = new String[3];
			for (int i = 0; i < 2; i++) {
				AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
				payable.setVendorId("V1");
				payable.setVendorAmount(new BigDecimal(100 - 50 * i));
				numbers[i] = a.addPayableWithoutReceiver(payable);
			}
			MakeDebitMemoAgent debit = new MakeDebitMemoAgent();
			debit.setVendorId("V1");
			AccountsPayableVO dm = a.findDMByPk(a.addDMWithRTVShipperItems(debit));
			dm.setApNet(new BigDecimal("14.00"));
			dm.setApTotal(new BigDecimal("14.00"));
			dm.setDue(new BigDecimal("14.00"));
			dm.setVendorTotal(new BigDecimal("14.00"));
			a.updateDebitMemo(dm);
			numbers[2] = dm.getApNumber();
			AddCheckRunListUITable table = new AddCheckRunListUITable();
			table.installTableData(a.findAPToBatchPaymentbyAddressIdSet(new String[0], new String[0], "0", "", null, null));
			assertEquals(dm.getApNumber() + " -14.00", table.getElementByRowIndex(2).getClientProperty("bb2.apNumber") + " " + table.getValueAt(2, 6));
			ApCheckRunItemAgent agent = new ApCheckRunItemAgent();
			agent.setApNumber(numbers);
			String number = a.setupCheckRunPayment(agent);
			AccountPayableCheckRunVO run = a.getAccountPayableCheckRunByPk(number);
			APMakePaymentCheckRunTree tree = new APMakePaymentCheckRunTree(new TDataBox(), true);
			tree.setVO(run.getCheckRunItems());
			// the tree's total row: To Be Paid and Vendor Total, the DM's vendor total signed as its other amounts
			int last = tree.getRowCount() - 1;
			assertEquals("136.00 136.00", tree.getValueAt(last, 8) + " " + tree.getValueAt(last, 10));
			// Make Payment's totals fields: those of the tree's total row (Vendor Total, Total, Paid, Due, To Be Paid)
			MakeCheckRunTreeUI ui = new MakeCheckRunTreeUI(true);
			ui.setVO(run);
			assertEquals("136.00 136.00 0.00 136.00 136.0000",
					ui.txtVendorTotal.getText() + " " + ui.txtApTotal.getText() + " " + ui.txtPaidToDateTotal.getText() + " " + ui.txtDueTotal.getText() + " " + ui.txtCheckTotal.getText());
			run.setCheckNumber("5001");
			run.setGaChecking("1000");
			a.addChecksFromCheckRunNumber(a.updateApCheckRun(run), true);
			assertEquals("136.00", a.findAccountPayableChecksByCheckRunNumber(number, 0, 30).get(0).getPaid().toPlainString());
			// the check's items, as its print (MakeAPCheckRunPrintGenarator) orders them by transaction number: each its own
			Set<String> printed = new TreeSet<String>();
			for (Object item : a.findCheckRunItemByCheckNo(number, "5001", "V1")) {
				printed.add(((AccountPayableCheckRunItemVO) item).getTransactionNo() + " " + ((AccountPayableCheckRunItemVO) item).getToBePaid());
			}
			assertEquals("[" + numbers[0] + " 100.00, " + numbers[1] + " 50.00, " + numbers[2] + " -14.00]", printed.toString());
			assertEquals("CLOSED 0.00", a.findDMByPk(numbers[2]).getStatus() + " " + a.findDMByPk(numbers[2]).getDue());
			assertEquals(0, a.findAPToBatchPaymentbyAddressIdSet(new String[0], new String[0], "0", "", null, null).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
