/*
 * Builds a work order with one item, two employee cards and one time card for each on its own work
 * centre. It then checks the server's time card queries: an employee's open cards are only that
 * employee's, the closed list stays empty, and the run-time list filtered by work centre returns
 * the matching card with a count of 1. It also adds custom employees and a goods record and checks
 * that the not-put-goods query returns only the custom employee without one.
 */
package bb.gui.man.timecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomEmployeeVO;
import bb.common.CustomGoodsRecordVO;
import bb.common.EmployeeCardVO;
import bb.common.EmployeeTimeCardResult;
import bb.common.WorkCenterRunTimeAgent;
import bb.common.WorkOrderTimeCardVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

public class EmployeeTimeCardsTest {

	@Test
	public void anEmployeesTimeCardsAreItsOwnAndTheClosedListHoldsNoWorkOrderItems() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			String[] ids = {"E310", "E311"};
			WorkOrderServerActionManager wos = WorkOrderServerActionManager.getInstance();
			String wo = wos.addWorkOrder("V100");
			WorkOrderVO order = wos.getWorkOrderByWo(wo);
			// initWorkOrderItemForNA builds item 001 for GB500 with quantity 5, and
			// updateWorkOrder saves it, so the time cards below can name an existing item.
			order.getWorkOrderItem().add(wos.initWorkOrderItemForNA(wo, "001", "GB500", new BigDecimal(5)));
			wos.updateWorkOrder(order);
			for (int i = 0; i < ids.length; i++) {
				EmployeeCardVO employee = new EmployeeCardVO();
				employee.setId(ids[i]);
				employee.setFirstName("Ann");
				employee.setLastName("Lee");
				HRServerActionManager.getInstance().addEmployeeCard(employee, false);
				// the time card screen's Add
				WorkOrderTimeCardVO card = new WorkOrderTimeCardVO();
				card.setWorkOrderNumber(wo);
				card.setWorkOrderItemNumber("001");
				card.setWorkInsctructionSequence("010");
				card.setEmployeeId(ids[i]);
				// Employee E310 (i = 0) gets work centre WC0 and E311 gets WC1, so a WC0 filter
				// must find only E310's card.
				card.setWorkCenter("WC" + i);
				ManServerActionManager.getInstance().addTimeCard(card, false);
			}

			// the time card screen of E310 (Look Up), and the closed time cards by date
			EmployeeTimeCardResult result = ManServerActionManager.getInstance().findOpenTimeCardsById("E310");
			assertEquals("E310", result.getEmployeeId());
			assertEquals(1, result.getTimeCards().size());
			assertEquals("E310", result.getTimeCards().iterator().next().getEmployeeId());
			// The filters are blank, the dates null and the page covers 0 to 30. None of the added
			// cards is closed, so any returned row, a work order item included, would fail this.
			assertEquals(0, ManServerActionManager.getInstance().findCloseTimeCards("", "", "", null, null, "", "", 0, 30).size());
			// the work centre run-time list (WorkCenterHomePageByTimeSearchPane): WC0's card alone
			WorkCenterRunTimeAgent agent = new WorkCenterRunTimeAgent();
			agent.setWorkCenter("WC0");
			// The list and its count are separate calls and must agree on one result.
			assertEquals("E310", ManServerActionManager.getInstance().findWorkCenterRunTimeListResults(agent, 0, 30).iterator().next().getEmployeeId());
			assertEquals(1, ManServerActionManager.getInstance().getWorkCenterRunTimeListResultsCount(agent));
			// the custom employees who did not put goods G1 (SynthesisManageHomepageSearchNotPutGoodsRecordPane): C311 alone, no employee card
			for (int i = 0; i < ids.length; i++) {
				CustomEmployeeVO custom = new CustomEmployeeVO();
				custom.setId("C31" + i);
				HRServerActionManager.getInstance().addCustomEmployee(custom);
			}
			// Only C310 puts goods G1, so C311 is the single employee without it. The employee
			// cards E310 and E311 are not custom employees, and the count of 1 shows they are not
			// included.
			CustomGoodsRecordVO goods = new CustomGoodsRecordVO();
			goods.setEmployeeId("C310");
			goods.setGoodsId("G1");
			goods.setPutDate(new Date());
			HRServerActionManager.getInstance().addCustomGoodsRecord(goods);
			assertEquals("C311", HRServerActionManager.getInstance().findEmployeeDoNotPutGoodsByDate("", "G1", null, null, 0, 30).iterator().next().getEmployeeId());
			assertEquals(1, HRServerActionManager.getInstance().getEmployeeDoNotPutGoodsCountByDate("", "G1", null, null));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
