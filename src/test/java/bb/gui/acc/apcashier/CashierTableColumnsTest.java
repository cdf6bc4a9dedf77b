package bb.gui.acc.apcashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsPayableVO;
import bb.common.AccountsReceivableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.ApPrepayItemPK;
import bb.common.ApPrepayItemVO;
import bb.common.ApPrepayVO;
import bb.common.ArPaymentRunItemAgent;
import bb.common.ARPaymentRunVO;
import bb.common.BB2Login;
import bb.common.MakePrepaymentCheckAgent;
import bb.common.PrepayAgent;
import bb.gui.acc.arcashier.ARSetupWireAndPaymentRunTree;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

import twaver.TDataBox;

/**
 * The cashiers' tables read their columns by place: the check run's add list colours an overdue
 * AP's pay date (column 7) and a prepaid AP's prepay (column 12), and the AR run's tree takes a
 * payment number on a customer's row (column 7), the first customer's too (row 1, below the run's
 * root), and the amount and memo on an AR's (8, 9); a check run with a blank check number is
 * refused.
 */
public class CashierTableColumnsTest {

	@Test(timeout = 60000)
	public void columnsStandWhereTheTablesReadThem() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			PrepayAgent agent = new PrepayAgent();
			String po = PurchasingServerActionManager.getInstance().addPurchaseOrder("V1").getPurchaseOrderNumber();
			agent.setOrderNumber(po);
			agent.setVendorId("V1");
			String app = a.makePurchaseOrderPrepayNumber(agent);
			ApPrepayVO prepay = a.getApPrepayByPK(app);
			ApPrepayItemVO item = new ApPrepayItemVO();
			item.setPk(new ApPrepayItemPK(app, "001"));
			item.setAppiPrepay(new BigDecimal("50"));
			prepay.setApPrepayItem(Collections.singleton(item));
			a.updateApPrepay(prepay, null);
			MakePrepaymentCheckAgent check = new MakePrepaymentCheckAgent();
			check.setAppNumber(app);
			check.setTotalToPaid(new BigDecimal("50"));
			a.addSinglePrepaymentCheck(check);
			AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
			payable.setVendorId("V1");
			payable.setVendorAmount(new BigDecimal("100"));
			AccountsPayableVO ap = a.findAPByPk(a.addPayableWithoutReceiver(payable));
			ap.setPoNumber(po);
			ap.setPayDate(new Date(System.currentTimeMillis() - 3 * 86400000L));
			a.updateAP(ap);
			AddCheckRunListUITable list = new AddCheckRunListUITable();
			list.installTableData(a.findAPToBatchPaymentbyAddressIdSet(new String[0], new String[0], "0", "", null, null));
			assertEquals(Color.pink, list.prepareRenderer(list.getCellRenderer(0, 7), 0, 7).getBackground());
			assertEquals(Color.red, list.prepareRenderer(list.getCellRenderer(0, 12), 0, 12).getBackground());

			String[] ars = new String[2];
			for (int i = 0; i < ars.length; i++) {
				AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
				ar.setCustomerId("C" + i);
				a.updateAR(ar);
				ars[i] = ar.getInvoiceNumber();
			}
			ArPaymentRunItemAgent run = new ArPaymentRunItemAgent();
			run.setArNumber(ars);
			run.setIncludeVendorId(new String[] {"C0", "C1"});
			ARPaymentRunVO receipt = a.getARPaymentRunByPk(a.setupReceivablePayment(run));
			assertEquals(2, receipt.getPaymentRunItems().size());
			ARSetupWireAndPaymentRunTree tree = new ARSetupWireAndPaymentRunTree(new TDataBox(), true);
			tree.setVO(receipt.getPaymentRunItems());
			tree.setEditable(true);
			// rows: the run's root, a customer, its AR, its total, the next customer ...
			assertEquals("true true true", tree.isCellEditable(1, 7) + " " + tree.isCellEditable(2, 8) + " " + tree.isCellEditable(2, 9));
			// MakeCheckRunTreeUI.updateAction: {check number, GL account}
			assertTrue(ClientUtil.isNullObject(new String[] {"", "1000"}));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
