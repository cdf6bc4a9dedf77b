/*
 * Checks the employee searches by degree, by department and by status against the stub server.
 * Three people are added, one through the temporary-employee call, each with one education record.
 * The degree list, the degree search and its count, the department list and a
 * department-plus-status search are then compared with what the seed data implies. The degree
 * searches pass false, and with it the temporary's MS education is expected to be left out.
 */
package bb.gui.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.EmployeeCardVO;
import bb.common.EmployeeEducationPK;
import bb.common.EmployeeEducationResult;
import bb.common.EmployeeEducationVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.HRServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;

/**
 * The Employee home's searches: the degree box offers the employees' degrees, a degree chosen
 * lists the employees' educations of that degree with their names (no temporary's), and a
 * department chosen in the status search lists that department's employees.
 */
public class EmployeeEducationSearchTest {

	@Test(timeout = 60000)
	public void degreesAndDepartmentsNarrowTheEmployeeSearches() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			HRServerActionManager hr = HRServerActionManager.getInstance();
			// The columns are ID, first name, last name, department, status and degree; IDs
			// starting with T mark the temporary worker.
			String[][] people = {{"E1", "Anna", "Berg", "Sales", "FULL TIME", "BS"}, {"E2", "Carl", "Dahl", "Plant", "PART TIME", "MS"}, {"T1", "Eva", "Falk", "Plant", "TEMPORARY WORKER", "MS"}};
			for (String[] p : people) {
				EmployeeCardVO card = new EmployeeCardVO();
				card.setId(p[0]);
				card.setFirstName(p[1]);
				card.setLastName(p[2]);
				card.setDepartment(p[3]);
				card.setStatus(p[4]);
				// People are routed by ID prefix: T1 goes to the temporary call, E1 and E2 to the
				// employee call.
				if (p[0].startsWith("T")) {
					hr.addTemporaryEmployee(card);
				} else {
					hr.addEmployeeCard(card, false);
				}
				// Each education is keyed only by the person's ID, set on a fresh key object.
				EmployeeEducationVO education = new EmployeeEducationVO();
				education.setPk(new EmployeeEducationPK());
				education.getPk().setEmployeeId(p[0]);
				education.setDegree(p[5]);
				hr.addEmployeeEducation(education);
			}
			// With Integer.MAX_VALUE as the row limit, all degrees are asked for. BS and MS each
			// come back once, in that order, although two people hold MS.
			assertEquals(Arrays.asList("BS", "MS"), hr.findEmployeeEducationsAllDegree(false, 0, Integer.MAX_VALUE));
			// Only E2 and T1 hold MS, and with false the temporary is expected to be left out, so
			// there is one row: Carl Dahl.
			Collection<EmployeeEducationResult> found = hr.findEmployeeEducation(false, "MS", 0, 30);
			assertEquals(1, found.size());
			assertEquals(1, hr.getEmployeeEducationCount(false, "MS"));
			assertEquals("Carl Dahl", found.iterator().next().getFirstName() + " " + found.iterator().next().getLastName());
			// Departments come back in the order first added, Sales from E1 and then Plant, with
			// Plant listed once though two people are in it.
			assertEquals(Arrays.asList("Sales", "Plant"), hr.getDepartmentList());
			// This searches Plant with FULL TIME or PART TIME. T1 is a TEMPORARY WORKER and E1 is
			// in Sales, so only E2 matches.
			Collection<EmployeeCardVO> plant = hr.findEmployeeCards("", "", "Plant", new String[] {"FULL TIME", "PART TIME"}, false, false, 0, 30);
			assertEquals("E2", plant.iterator().next().getId());
			assertEquals(1, plant.size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
