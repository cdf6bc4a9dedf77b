/*
 * Drives AddShipListUI without showing a window. An owner is registered, and two sales orders of
 * one item each are made for customer C1001. The form's order and customer pickers are filled
 * through their action handlers, then the Add button creates a ship list whose items are read back
 * from PlanningServerActionManager. The second order is then shipped in full and Add is clicked
 * again. The test checks that the second list keeps the typed description and dates and takes only
 * the open item, that the first list reports shipped quantities, and that the by-owner search
 * finds both lists.
 */
package bb.gui.plan.shiplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.common.ShipListItemVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.junit.Test;

public class AddShipListUITest {

	@Test
	public void aShipListIsAddedWithTheSalesOrdersAndCustomersPickedAndHoldsTheirItems() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PlanningServerActionManager.getInstance().addShipListOwner("SHIPPING");
			// two orders (S26001, S26002 in 2026: the SO look-up's prefix and year), each of one item
			String so1 = ClientUtil.getSearchPrefixWithYear("S") + "001";
			String so2 = ClientUtil.getSearchPrefixWithYear("S") + "002";
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			// Holds the sales-order item keys, so the ship list's item keys can be compared as a
			// set regardless of order.
			Set items = new HashSet();
			for (int i = 1; i <= 2; i++) {
				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId("C1001");
				// The returned order carries the number the server gave it, which
				// initSalesOrderItem uses and which so1 and so2 are expected to match.
				so = sales.addSalesOrder(so);
				SalesOrderItemVO item = sales.initSalesOrderItem(so, new PartPK("P" + i, "PA"), BigDecimal.ONE, false, false);
				so.getSalesOrderItems().add(item);
				sales.updateSalesOrder(so);
				items.add(item.getPk());
			}

			AddShipListUI ui = new AddShipListUI();
			ui.txtOwnerName.setText("shipping");
			ui.txtSo.setText(so1);
			// Called directly with a null event rather than through a click, to add the typed
			// order to soTable.
			ui.btnSo_actionPerformed(null);
			ui.txtSo.setText(so2);
			ui.btnSo_actionPerformed(null);
			ui.txtCus.setText("C1001");
			ui.btnCus_actionPerformed(null);
			// Compared as sets, so the table's row order does not matter.
			assertEquals(new HashSet(Arrays.asList(so1, so2)), new HashSet(ui.soTable.getData()));
			assertEquals(Arrays.asList("C1001"), ui.cusTable.getData());

			try {
				// doClick runs the listeners on this thread, and the list is saved before the
				// window step throws, as the count below shows.
				ui.buttonPane.getAddButton().doClick();
			} catch (HeadlessException e) {
				// the new list then opens in the main window, which a headless test has not
			}
			// Exactly one list exists at this point, so its number is the current year's SL prefix
			// followed by 001.
			assertEquals(1, PlanningServerActionManager.getInstance().getAllShipListsCount());
			Set listed = new HashSet();
			for (Iterator it = PlanningServerActionManager.getInstance().getShipListByShipListNumber(ClientUtil.getSearchPrefixWithYear("SL") + "001").getShipListItems().iterator(); it.hasNext();) {
				listed.add(((ShipListItemVO) it.next()).getPk());
			}
			assertEquals(items, listed);

			// after the second order is shipped in full, a new list keeps what was typed and holds only what is still open
			bb.common.ShipperAgent shipped = new bb.common.ShipperAgent();
			shipped.setOrderNumber(so2);
			bb.common.ShipperItemAgent item = new bb.common.ShipperItemAgent();
			item.setItemNumber("1");
			bb.common.ShipperItemDetailAgent detail = new bb.common.ShipperItemDetailAgent();
			detail.setLocate("A1");
			detail.setShippedQty(BigDecimal.ONE);
			item.getShipperItemDetails().add(detail);
			item.refresh();
			shipped.getItems().add(item);
			// Ships the single item of the second order with quantity 1, its whole ordered
			// quantity, from location A1.
			bb.gui.server.WarehouseServerActionManager.getInstance().makeSaleOrderShipper(shipped);
			// Only the description changes, and the orders, customer and dates stay as they were
			// for the first Add.
			ui.txtDesc.setText("Friday's trucks");
			try {
				ui.buttonPane.getAddButton().doClick();
			} catch (HeadlessException e) {
				// as above
			}
			bb.common.ShipListVO list = PlanningServerActionManager.getInstance().getShipListByShipListNumber(ClientUtil.getSearchPrefixWithYear("SL") + "002");
			assertEquals("Friday's trucks", list.getDescription());
			assertEquals(ui.txtStart.getSelectedDate(), list.getDate1());
			assertEquals(ui.txtEnd.getSelectedDate(), list.getDate2());
			assertEquals(1, list.getShipListItems().size());
			ShipListItemVO open = (ShipListItemVO) list.getShipListItems().iterator().next();
			assertEquals(so1, open.getPk().getSalesOrderNumber());
			assertEquals(BigDecimal.ONE, open.getQtyOpen());
			// the first list shows the second order's item as shipped, nothing open, and its status
			for (Iterator it = PlanningServerActionManager.getInstance().getShipListByShipListNumber(ClientUtil.getSearchPrefixWithYear("SL") + "001").getShipListItems().iterator(); it.hasNext();) {
				ShipListItemVO shown = (ShipListItemVO) it.next();
				SalesOrderItemVO ordered = sales.getSalesOrderById(shown.getPk().getSalesOrderNumber()).getSalesOrderItems().iterator().next();
				// Each row's status and shipped quantity must match the sales order item as the
				// server now holds it. Its open quantity is 0 for the shipped order and 1 for the
				// other. The three values are joined into one string so that a mismatch shows them
				// together.
				assertEquals(ordered.getStatus() + " " + ordered.getQuantityShipped().intValue() + " " + (shown.getPk().getSalesOrderNumber().equals(so2) ? 0 : 1),
						shown.getStatus() + " " + shown.getQtyShipped().intValue() + " " + shown.getQtyOpen().intValue());
			}

			// the Ship List page's search by owner counts the two lists that it lists
			ShipListListUI byOwner = (ShipListListUI) new ShipListHomePageByOwnerSearchPane().getSearchResultUI("SHIPPING");
			assertEquals(2, byOwner.queryFromServer(0, 30).size());
			assertEquals(2, byOwner.getTotalCount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
