/*
 * Makes a PO prepay with two OPEN items: 001 for 100 and 002 for 50, each with due equal to its
 * prepay. It pays 001 in full and 002 in part by single prepayment checks. It then loads the items
 * into ApPrepayItemTable and reads, for each row, the item number (column 0), the status (column
 * 6) and whether PrepayHyperRenderer links column 7. The fully paid item must be CLOSED and
 * unlinked, the partly paid one OPEN and linked, and the prepay OPEN. Paying the rest of 002 must
 * then close the prepay.
 */
package bb.gui.acc.apprepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.ApPrepayItemPK;
import bb.common.ApPrepayItemVO;
import bb.common.ApPrepayVO;
import bb.common.BB2Login;
import bb.common.MakePrepaymentCheckAgent;
import bb.common.PrepayAgent;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.PrepayHyperRenderer;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * A prepayment single check (APCashierAddPrepaymentSingleCheckPane) paying an AP prepay item in
 * full closes the item, so the prepay's item table (ApPrepayItemTable) shows it CLOSED with its
 * payment link off; one paid in part stays OPEN, and the prepay is CLOSED once all its items are.
 */
public class PrepayItemPaidInFullTest {

	@Test(timeout = 60000)
	public void itemPaidInFullIsClosed() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			PrepayAgent agent = new PrepayAgent();
			agent.setOrderNumber(PurchasingServerActionManager.getInstance().addPurchaseOrder("V1").getPurchaseOrderNumber());
			agent.setVendorId("V1");
			String app = a.makePurchaseOrderPrepayNumber(agent);
			ApPrepayVO ap = a.getApPrepayByPK(app);
			Set<ApPrepayItemVO> items = new HashSet<ApPrepayItemVO>();
			for (int i = 1; i <= 2; i++) {
				ApPrepayItemVO item = new ApPrepayItemVO();
				item.setPk(new ApPrepayItemPK(app, "00" + i));
				// 150 − 50·i gives 100 for item 001 and 50 for item 002.
				item.setAppiPrepay(new BigDecimal(150 - 50 * i));
				// Nothing has been paid yet, so due starts equal to the prepay.
				item.setAppiPrepayDue(item.getAppiPrepay());
				item.setStatus("OPEN");
				items.add(item);
			}
			ap.setApPrepayItem(items);
			a.updateApPrepay(ap, null);
			// 100 settles item 001 in full; 20 leaves 30 due on item 002.
			String[][] paid = {{"001", "100"}, {"002", "20"}};
			for (int i = 0; i < paid.length; i++) {
				MakePrepaymentCheckAgent check = new MakePrepaymentCheckAgent();
				check.setAppNumber(app);
				check.setItemNumber(paid[i][0]);
				// Produces check numbers 1000 and 1001; the final check uses 1002, so each check
				// number is different.
				check.setCheckNumber("100" + i);
				check.setTotalToPaid(new BigDecimal(paid[i][1]));
				check.setMakeDate(new Date());
				a.addSinglePrepaymentCheck(check);
			}
			// Reloads the prepay, because the local copy predates the checks.
			ap = a.getApPrepayByPK(app);
			ApPrepayItemTable table = new ApPrepayItemTable(false);
			table.installTableData(ap.getApPrepayItem());
			// A TreeSet sorts the rows, so the assertion does not depend on the order the HashSet
			// of items came back in.
			Set<String> shown = new TreeSet<String>();
			for (int row = 0; row < table.getRowCount(); row++) {
				// Each row is read as item number, status, and whether column 7's payment link is
				// active.
				shown.add(table.getValueAt(row, 0) + " " + table.getValueAt(row, 6) + " " + new PrepayHyperRenderer().isHyperLinkable(table, row, 7));
			}
			// Item 002 is still open, so the prepay as a whole stays OPEN.
			assertEquals("[001 CLOSED false, 002 OPEN true] OPEN", shown + " " + ap.getStatus());
			MakePrepaymentCheckAgent rest = new MakePrepaymentCheckAgent();
			rest.setAppNumber(app);
			rest.setItemNumber("002");
			rest.setCheckNumber("1002");
			// 20 + 30 = 50 pays item 002 in full, so every item is now closed.
			rest.setTotalToPaid(new BigDecimal("30"));
			rest.setMakeDate(new Date());
			a.addSinglePrepaymentCheck(rest);
			assertEquals("CLOSED", a.getApPrepayByPK(app).getStatus());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
