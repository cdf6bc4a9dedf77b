/*
 * Runs the time card log-off flow against a local HTTP server. It logs in, saves a work order with
 * two items and an employee, opens one card per item, and then logs off only the item 002 card
 * with a quantity. The assertions read back the employee's open list and open count and the
 * closed-card search. Together they show that log-off moves exactly one card between the two.
 * ClientContext's server and port must be set before login, and the finally block logs out and
 * stops the server even when an assertion fails.
 */
package bb.gui.man.timecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.EmployeeCardVO;
import bb.common.WorkOrderItemTimeDetailVO;
import bb.common.WorkOrderTimeCardVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;

/**
 * A time card logged off on the time card screen is no longer open and is listed in the closed
 * time cards by date; of an employee's two cards on the same time on, only the one sent.
 */
public class TimeCardLogOffTest {

	@Test
	public void aCardLoggedOffIsClosedAndListed() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			// The server is started on port 0, so the port it actually bound is read back from its
			// address before login uses it.
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WorkOrderServerActionManager wos = WorkOrderServerActionManager.getInstance();
			String wo = wos.addWorkOrder("V100");
			WorkOrderVO order = wos.getWorkOrderByWo(wo);
			order.getWorkOrderItem().add(wos.initWorkOrderItemForNA(wo, "001", "GB500", new BigDecimal(5)));
			order.getWorkOrderItem().add(wos.initWorkOrderItemForNA(wo, "002", "GB500", new BigDecimal(5)));
			// The two items are added only to the locally fetched order and reach the server
			// through updateWorkOrder, before any time card names them.
			wos.updateWorkOrder(order);
			EmployeeCardVO employee = new EmployeeCardVO();
			employee.setId("E310");
			employee.setFirstName("Ann");
			employee.setLastName("Lee");
			HRServerActionManager.getInstance().addEmployeeCard(employee, false);
			// the time card screen's Add on items 001 and 002, then the 002 card's Logoff tick with quantity 2 and Update
			ManServerActionManager man = ManServerActionManager.getInstance();
			// One Date is shared by both cards, so they have the same time on and differ only by
			// item number.
			Date timeOn = new Date();
			for (String item : new String[] {"001", "002"}) {
				WorkOrderTimeCardVO card = new WorkOrderTimeCardVO();
				card.setWorkOrderNumber(wo);
				card.setWorkOrderItemNumber(item);
				card.setWorkInsctructionSequence("010");
				card.setEmployeeId("E310");
				card.setTimeOn(timeOn);
				man.addTimeCard(card, false);
			}
			// The card to log off is taken from the server's open list rather than the locally
			// built VO. removeData.get(0) throws IndexOutOfBoundsException if no 002 card came
			// back.
			ArrayList<WorkOrderTimeCardVO> removeData = new ArrayList<WorkOrderTimeCardVO>();
			for (WorkOrderTimeCardVO open : man.findOpenTimeCardsById("E310").getTimeCards()) {
				if (open.getWorkOrderItemNumber().equals("002")) {
					removeData.add(open);
				}
			}
			removeData.get(0).setQuantity(new BigDecimal(2));
			man.logOffTimeCard(removeData);

			ArrayList<WorkOrderTimeCardVO> left = new ArrayList<WorkOrderTimeCardVO>(man.findOpenTimeCardsById("E310").getTimeCards());
			assertEquals(1, left.size());
			assertEquals("001", left.get(0).getWorkOrderItemNumber());
			assertEquals(1, man.getOpenTimeCardsCountById("E310"));
			// Every filter is empty or null, so the single result depends on only one card having
			// been closed, and its quantity must be the 2 set before log-off.
			ArrayList<WorkOrderItemTimeDetailVO> closed = new ArrayList<WorkOrderItemTimeDetailVO>(man.findCloseTimeCards("", "", "", null, null, "", "", 0, 30));
			assertEquals(1, closed.size());
			assertEquals("E310", closed.get(0).getEmployeeId());
			assertEquals(wo, closed.get(0).getWorkOrderNumber());
			assertEquals("002", closed.get(0).getWorkOrderItemNumber());
			assertEquals(new BigDecimal(2), closed.get(0).getQty());
			assertTrue(closed.get(0).getTimeOff() != null);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
