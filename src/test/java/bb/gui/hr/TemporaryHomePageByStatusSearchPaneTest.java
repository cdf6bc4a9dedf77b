/*
 * Drives the temporary home page's status search pane the way its search would, without showing
 * it. One full-time employee and two temporaries are added, one TEMPORARY WORKER and one
 * TERMINATED. The pane's five input values are copied into its result list, and the list's server
 * query must return only T1.
 */
package bb.gui.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.EmployeeCardVO;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import com.sun.net.httpserver.HttpServer;

import java.util.Collection;

import org.junit.Test;

public class TemporaryHomePageByStatusSearchPaneTest {

	@Test
	public void theTemporarySearchListsOnlyTheTickedStatuses() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// E1 is added as an employee, so it is not among the temporaries the pane searches.
			HRServerActionManager.getInstance().addEmployeeCard(card("E1", "FULL TIME"), false);
			HRServerActionManager.getInstance().addTemporaryEmployee(card("T1", "TEMPORARY WORKER"));
			HRServerActionManager.getInstance().addTemporaryEmployee(card("T2", "TERMINATED"));

			// the pane ticks TEMPORARY WORKER only; its search hands its values to the list
			TemporaryHomePageByStatusSearchPane pane = new TemporaryHomePageByStatusSearchPane();
			AbstractListUI list = (AbstractListUI) pane.getSearchResultUI();
			// Inputs 0 to 4 map one-for-one to the list's values 0 to 4, read with the same
			// getValue the home page search uses.
			for (int i = 0; i < 5; i++) {
				list.setValue(i, HomePageBaseSearchPane.getValue(pane.getInputComponent(i)));
			}
			// T2 is TERMINATED and E1 is not a temporary, so with only TEMPORARY WORKER ticked, T1
			// alone comes back.
			Collection rows = list.queryFromServer(0, 30);
			assertEquals(1, rows.size());
			assertEquals("T1", ((EmployeeCardVO) rows.iterator().next()).getId());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Builds a card with the given ID and status and a last name of "Name" plus the ID; the other
	 * fields keep their defaults.
	 */
	private static EmployeeCardVO card(String id, String status) {
		EmployeeCardVO card = new EmployeeCardVO();
		card.setId(id);
		card.setLastName("Name" + id);
		card.setStatus(status);
		return card;
	}
}
