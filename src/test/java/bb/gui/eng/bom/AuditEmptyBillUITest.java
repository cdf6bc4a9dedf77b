/*
 * Stores three bills whose second key is RAW through the stub server, only P100 with an item, and
 * opens the empty-bill audit from its home-page pane. The audit must list the two empty bills.
 * After only P300's row is marked through the table's select client property and the window's add
 * button is pressed, P200 must be the one row left.
 */
package bb.gui.eng.bom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BillItemPK;
import bb.common.BillItemVO;
import bb.common.BillPK;
import bb.common.BillVO;
import bb.common.BillWithPartInfoResult;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.HashSet;
import java.util.Iterator;

import org.junit.Test;

import twaver.Element;

public class AuditEmptyBillUITest {

	@Test
	public void onlyBillsWithoutItemsAreListedAndTheTickedOneIsDeleted() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			// P100 holds an item, P200 and P300 none
			for (String number : new String[] {"P100", "P200", "P300"}) {
				BillVO bill = new BillVO();
				bill.setPk(new BillPK(number, "RAW"));
				HashSet items = new HashSet();
				if (number.equals("P100")) {
					BillItemVO item = new BillItemVO();
					item.setPk(new BillItemPK("P100", "RAW", "0001"));
					items.add(item);
				}
				bill.setBillItem(items);
				EngServerActionManager.getInstance().addBill(bill);
			}

			AuditEmptyBillUI ui = (AuditEmptyBillUI) new BomHomePageAuditEmptyBillPane().getSearchResultUI("");
			assertEquals(2, ui.table.getRowCount());
			for (Iterator it = ui.table.getDataBox().getAllElements().iterator(); it.hasNext();) {
				Element row = (Element) it.next();
				// Every row gets an explicit true or false, so only the P300 row is marked; BillPK
				// equality decides the match.
				row.putClientProperty("HyperElementTable.Select",
						Boolean.valueOf(((BillWithPartInfoResult) row.getUserObject()).getBillPk().equals(new BillPK("P300", "RAW"))));
			}
			// Pressing this button removes the marked bill, as the row count dropping from two to
			// one shows.
			ui.windowButtonPane.getAddButton().doClick();
			assertEquals(1, ui.table.getRowCount());
			assertEquals(new BillPK("P200", "RAW"), ((BillWithPartInfoResult) ui.table.getAllObject().iterator().next()).getBillPk());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
