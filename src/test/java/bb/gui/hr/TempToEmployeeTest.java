/*
 * Turns a temporary worker into an employee and checks that the record moves from one list to the
 * other. Two temporaries are added and the ID of the first is kept. Its card is read back, given
 * employee ID E100 and passed to addTempToEmployeeCard with the temporary ID. The temporary count
 * and list must then show only Tim, and the employee list must show E100.
 */
package bb.gui.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.EmployeeCardVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.HRServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * A temporary worker made an employee (Add Temp to Employee) leaves the temporaries' list and is
 * listed among the employees under the ID typed.
 */
public class TempToEmployeeTest {

	@Test(timeout = 60000)
	public void aTemporaryMadeAnEmployeeLeavesTheTemporaries() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			HRServerActionManager hr = HRServerActionManager.getInstance();
			String temporary = null;
			for (String name : new String[] {"Tom", "Tim"}) {
				EmployeeCardVO card = new EmployeeCardVO();
				card.setFirstName(name);
				card.setStatus("TEMPORARY WORKER");
				// Only the first ID returned is kept. On Tom the held ID is null, so Tom is added
				// and his ID stored; on Tim the expression keeps Tom's ID and adds nothing.
				temporary = temporary == null ? hr.addTemporaryEmployee(card) : temporary;
				// Tim is added here, since the line above adds a card only while no ID is held.
				if (!name.equals("Tom")) {
					hr.addTemporaryEmployee(card);
				}
			}
			// The true flag reads the card among the temporaries, where Tom is.
			EmployeeCardVO card = hr.getEmployeeCardById(temporary, true);
			card.setId("E100");
			// The call returns the employee ID the card was given.
			assertEquals("E100", hr.addTempToEmployeeCard(card, temporary));
			// Tom has left the temporaries, so one remains, and the next line shows it is Tim.
			assertEquals(1, hr.getEmployeeCardsCountByEmployeeId("", true));
			assertEquals("Tim", hr.findEmployeeCardsByEmployeeId("", true, 0, 30).iterator().next().getFirstName());
			assertEquals("E100", hr.findEmployeeCardsByEmployeeId("", false, 0, 30).iterator().next().getId());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
