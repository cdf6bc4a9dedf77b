/*
 * Three tests of AR and AP prepays. The first makes an SO prepay and a PO prepay through a stub
 * server. It checks that each prepay record carries its order, party and total, that the list and
 * total finders return one row, and that C7 still has only one SO. The second needs no server: it
 * builds an AR prepay of two items, one with a received amount of 0 and one of 10, selects both in
 * `UWArPrepayItemPane`, and clicks a button. It then checks that both items are still on the
 * prepay. The third gives the first AR prepay and the first AP prepay a GL entry, then loads a
 * prepay without one into the same window. The window's tab pane must drop from two tabs to one,
 * and the `tabs` helper finds that pane by walking the component tree.
 */
package bb.gui.acc.arprepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.ApPrepayVO;
import bb.common.ArPrepayItemPK;
import bb.common.ArPrepayItemVO;
import bb.common.ArPrepayVO;
import bb.common.BB2Login;
import bb.common.GeneralLedgerVO;
import bb.common.PrepayAgent;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.acc.apprepay.ApPrepayUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.HeadlessException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;

import org.junit.Test;

/**
 * An SO's and a PO's prepay (SalesOrderActionManager.showMakePayableWithSOPrepayUI,
 * PurchaseOrderActionManager.showMakePurchaseOrderPrepayUI) open in the prepay editor with their
 * order, customer or vendor and total, are listed and totalled, and make no order.
 */
public class OrderPrepaysTest {

	/**
	 * The timeout fails a hung test after 60000 ms instead of blocking the run.
	 */
	@Test(timeout = 60000)
	public void prepaysOpenAndAreListed() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C7");
			so = SalesServerActionManager.getInstance().addSalesOrder(so);
			PrepayAgent agent = new PrepayAgent();
			agent.setOrderNumber(so.getSalesOrderNumber());
			agent.setCurrency("USD");
			agent.setTotal(new BigDecimal("12.50"));
			// The party id for both kinds of prepay goes through `setVendorId`; here it must come
			// back as the SO prepay's customer, C7.
			agent.setVendorId("C7");
			ArPrepayVO arp = accounting.getArPrepayByPK(accounting.makeSalesOrderPrepayNumber(agent));
			// Only the first three characters of the generated prepay number are compared; the
			// rest of the expected string is the SO number, customer and total, joined by spaces.
			assertEquals("ARP S26001 C7 12.50", arp.getArPrepayNumber().substring(0, 3) + " " + arp.getSalesOrderNumber() + " " + arp.getCustomerId() + " " + arp.getSoTotal());
			// "ARP" is the number filter and "OPEN" the status, with no date bounds, on the first
			// page of up to 30 rows.
			assertEquals(1, accounting.findArPrepay("ARP", "", "OPEN", null, null, 0, 30).size());
			assertEquals(1, accounting.findArPrepayTotal("ARP", "", "OPEN", null, null, 0, 30).size());
			// The same agent is reused for the PO: order number and party change, while currency
			// and total 12.50 carry over, which is why the AP check expects 12.50.
			agent.setOrderNumber(PurchasingServerActionManager.getInstance().addPurchaseOrder("V1").getPurchaseOrderNumber());
			agent.setVendorId("V1");
			ApPrepayVO app = accounting.getApPrepayByPK(accounting.makePurchaseOrderPrepayNumber(agent));
			assertEquals("APP P26001 V1 12.50", app.getApPrepayNumber().substring(0, 3) + " " + app.getPurchaseOrderNumber() + " " + app.getVendorId() + " " + app.getPoTotal());
			assertEquals(1, accounting.findApPrepayTotal("APP", "", "", "OPEN", null, null, 0, 30).size());
			// A count of 1 for C7 shows that making the prepay added no further SO.
			assertEquals(1, SalesServerActionManager.getInstance().findAllSalesOrdersByAddressId("C7", 0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test(timeout = 60000)
	public void aReceivedItemAmongTheSelectedKeepsThemAll() throws Exception {
		ArPrepayVO ar = new ArPrepayVO();
		Set<ArPrepayItemVO> items = new LinkedHashSet<ArPrepayItemVO>();
		// `arpiPrepayGl` is private, so it is set through reflection after `setAccessible(true)`.
		Field received = ArPrepayItemVO.class.getDeclaredField("arpiPrepayGl");
		received.setAccessible(true);
		for (int i = 1; i <= 2; i++) {
			ArPrepayItemVO item = new ArPrepayItemVO();
			item.setPk(new ArPrepayItemPK("ARP1", "00" + i));
			// Item 001 gets 0, which counts as not received, and item 002 gets 10;
			// `getArpiPrepayGl().signum()` then tells them apart.
			received.set(item, new BigDecimal(i == 1 ? "0" : "10"));
			items.add(item);
		}
		ar.setArPrepayItem(items);
		UWArPrepayItemPane pane = new UWArPrepayItemPane(ar);
		// the first row not received, the second received: both selected and removed
		pane.table.selectAll();
		// With both rows selected, the selected object reported must be the unreceived item
		// (signum 0), so the remove action starts from a row that is not received.
		assertEquals(0, ((ArPrepayItemVO) pane.table.getSelectedObject()).getArpiPrepayGl().signum());
		// The button is reached by position, as component 2 of the pane's component 1, so a change
		// in the pane's layout order would click something else.
		try {
			((AbstractButton) ((Container) pane.getComponent(1)).getComponent(2)).doClick();
		} catch (HeadlessException e) {
			// the "already received" message, which a headless test cannot show
		}
		// `beforeLeave` runs as it would when leaving the pane. The prepay's own item set is then
		// checked: both items remain because one of the selected rows was received.
		pane.beforeLeave();
		assertEquals(2, ar.getArPrepayItem().size());
	}

	/**
	 * A prepay with transactions, then one without, in the same AR or AP prepay window: the second
	 * shows only its items tab.
	 */
	@Test(timeout = 60000)
	public void prepayWithoutTransactionsDropsTheTab() throws Exception {
		// Each server test starts its own stub and logs in again, so no test depends on another's
		// data.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			String[] numbers = new String[4];
			// Passes 0 and 1 make SO prepays, stored in `numbers[0]` and `numbers[1]`. Passes 2
			// and 3 make PO prepays, stored in `numbers[2]` and `numbers[3]`. No total is set on
			// any of them.
			for (int i = 0; i < 4; i++) {
				PrepayAgent agent = new PrepayAgent();
				agent.setCurrency("USD");
				if (i < 2) {
					SalesOrderVO so = new SalesOrderVO();
					so.setCustomerId("C7");
					agent.setOrderNumber(SalesServerActionManager.getInstance().addSalesOrder(so).getSalesOrderNumber());
					numbers[i] = accounting.makeSalesOrderPrepayNumber(agent);
				} else {
					agent.setOrderNumber(PurchasingServerActionManager.getInstance().addPurchaseOrder("V1").getPurchaseOrderNumber());
					numbers[i] = accounting.makePurchaseOrderPrepayNumber(agent);
				}
			}
			// The single GL entry names `numbers[0]` as its AR prepay and `numbers[2]` as its AP
			// prepay. This gives the first prepay of each kind a transaction and leaves the second
			// of each without one.
			GeneralLedgerVO gl = new GeneralLedgerVO();
			// the entry of the first AR and the first AP prepay, which it has no setters for
			for (String name : new String[] {"arpNumber", "appNumber"}) {
				Field field = GeneralLedgerVO.class.getDeclaredField(name);
				field.setAccessible(true);
				field.set(gl, numbers[name.equals("arpNumber") ? 0 : 2]);
			}
			accounting.addNewGeneralLedger(gl);
			ArPrepayUI ar = new ArPrepayUI();
			ar.setVO(accounting.getArPrepayByPK(numbers[0]));
			// The prepay with a GL entry shows two tabs, the items and the transactions.
			assertEquals(2, tabs(ar).getTabCount());
			// The second prepay is loaded through the window's own `retrieveVO` into the same
			// window, as a user moving between prepays would.
			ar.setVO((ArPrepayVO) ar.retrieveVO(numbers[1]));
			ApPrepayUI ap = new ApPrepayUI();
			ap.setVO(accounting.getApPrepayByPK(numbers[2]));
			assertEquals(2, tabs(ap).getTabCount());
			ap.setVO((ApPrepayVO) ap.retrieveVO(numbers[3]));
			// Both counts are joined into one string, so a failure shows the AR and AP windows'
			// counts at once.
			assertEquals("1 1", tabs(ar).getTabCount() + " " + tabs(ap).getTabCount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Searches depth-first in component order and returns the first `JTabbedPane` met. It returns
	 * null when none exists, which the callers would then dereference.
	 */
	private static JTabbedPane tabs(Container c) {
		for (Component child : c.getComponents()) {
			JTabbedPane found = child instanceof JTabbedPane ? (JTabbedPane) child : child instanceof Container ? tabs((Container) child) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
