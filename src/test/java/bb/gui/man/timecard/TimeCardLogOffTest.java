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

import org.junit.Test;

/**
 * A time card logged off on the time card screen is no longer open and is listed in the closed
 * time cards by date.
 */
public class TimeCardLogOffTest {

	@Test
	public void aCardLoggedOffIsClosedAndListed() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WorkOrderServerActionManager wos = WorkOrderServerActionManager.getInstance();
			String wo = wos.addWorkOrder("V100");
			WorkOrderVO order = wos.getWorkOrderByWo(wo);
			order.getWorkOrderItem().add(wos.initWorkOrderItemForNA(wo, "001", "GB500", new BigDecimal(5)));
			wos.updateWorkOrder(order);
			EmployeeCardVO employee = new EmployeeCardVO();
			employee.setId("E310");
			employee.setFirstName("Ann");
			employee.setLastName("Lee");
			HRServerActionManager.getInstance().addEmployeeCard(employee, false);
			// the time card screen's Add, then its Logoff tick with quantity 2 and Update
			WorkOrderTimeCardVO card = new WorkOrderTimeCardVO();
			card.setWorkOrderNumber(wo);
			card.setWorkOrderItemNumber("001");
			card.setWorkInsctructionSequence("010");
			card.setEmployeeId("E310");
			ManServerActionManager man = ManServerActionManager.getInstance();
			man.addTimeCard(card, false);
			ArrayList<WorkOrderTimeCardVO> removeData = new ArrayList<WorkOrderTimeCardVO>(man.findOpenTimeCardsById("E310").getTimeCards());
			removeData.get(0).setQuantity(new BigDecimal(2));
			man.logOffTimeCard(removeData);

			assertEquals(0, man.findOpenTimeCardsById("E310").getTimeCards().size());
			assertEquals(0, man.getOpenTimeCardsCountById("E310"));
			ArrayList<WorkOrderItemTimeDetailVO> closed = new ArrayList<WorkOrderItemTimeDetailVO>(man.findCloseTimeCards("", "", "", null, null, "", "", 0, 30));
			assertEquals(1, closed.size());
			assertEquals("E310", closed.get(0).getEmployeeId());
			assertEquals(wo, closed.get(0).getWorkOrderNumber());
			assertEquals(new BigDecimal(2), closed.get(0).getQty());
			assertTrue(closed.get(0).getTimeOff() != null);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
