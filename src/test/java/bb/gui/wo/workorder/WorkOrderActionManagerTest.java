/*
 * Follows a work order from creation to approval against a stub server. The test adds an order and
 * initialises its first item for part P1, checking the item's key and quantity. It opens the order
 * from the first row of the open work order list and runs the status pane's stored listener
 * directly. That run moves the order from NOT APPROVED to OPEN, with the approver and approval
 * date filled in. Finally it adds a closed order and checks that the list still holds one row.
 */
package bb.gui.wo.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.StatusPane;

import com.sun.net.httpserver.HttpServer;

import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.math.BigDecimal;

import org.junit.Test;

public class WorkOrderActionManagerTest {

	@Test
	public void anOpenWorkOrderRowOpensItsWorkOrderWhoseItemKeepsItsNumberAndQuantityAndWhoseStatusPaneApprovesIt() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			// as WorkOrderAddPane and UWWorkOrderItemPane add a work order and its first item
			WorkOrderServerActionManager manager = WorkOrderServerActionManager.getInstance();
			String woNumber = manager.addWorkOrder("C1");
			// The item number "001" and quantity 10 passed here are the values asserted back on
			// the next lines.
			WorkOrderItemVO item = manager.initWorkOrderItemForPart(woNumber, "001", new PartPK("P1", "PA"), new BigDecimal("10"));
			assertEquals(woNumber, item.getPk().getWorkOrderNumber());
			assertEquals("001", item.getPk().getWorkOrderItemNumber());
			assertEquals(new BigDecimal("10"), item.getQuantity());

			// a double-click on a row of "All open WO" opens that work order
			AbstractListUI list = (AbstractListUI) new WorkOrderHomePageByWOSearchPane().getSearchResultUI("");
			// The first row is taken on the assumption that the stub holds no other open order,
			// which the number check at 596 confirms.
			Object row = list.queryFromServer(0, 10).iterator().next();
			WorkOrderUI detail = (WorkOrderUI) ((WorkOrderActionManager) list.getActionManager()).getDetailUI(row);
			assertEquals(woNumber, detail.getVO().getWorkOrderNumber());
			// what its StatusPane runs once the approve button is answered Yes approves the order shown
			assertEquals("NOT APPROVED", detail.getVO().getStatus());
			// The field is private, so it is read by reflection. Calling it with a null event
			// skips the Yes prompt, so the listener must not use its event argument.
			Field listener = StatusPane.class.getDeclaredField("listener");
			listener.setAccessible(true);
			assertNotNull("the status pane is joined to no approval", listener.get(detail.generalPane.panWOStatus));
			((ActionListener) listener.get(detail.generalPane.panWOStatus)).actionPerformed(null);
			assertEquals("OPEN", detail.getVO().getStatus());
			// The approver shown is the user who logged in as admin above.
			assertEquals("admin", detail.generalPane.txtApprovedBy.getText());
			assertNotNull(detail.getVO().getApproved());
			// a closed work order is left out of "All open WO"
			WorkOrderVO closed = manager.getWorkOrderByWo(manager.addWorkOrder("C1"));
			closed.setStatus("CLOSED");
			// The CLOSED status only takes effect on the server once the order is saved with
			// updateWorkOrder.
			manager.updateWorkOrder(closed);
			// The count stays at 1, so the newly closed order was left out of the query.
			assertEquals(1, list.queryFromServer(0, 10).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
