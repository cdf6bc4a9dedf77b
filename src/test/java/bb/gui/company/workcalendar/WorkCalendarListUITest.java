/*
 * Starts a stub HTTP server, points the client at its port, logs in and stores one work-calendar
 * day. It then checks that the calendar list, searched with both date fields null and the work
 * field an empty string, counts and returns that one day. The finally block logs out and stops the
 * server even when an assertion fails.
 */
package bb.gui.company.workcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.WorkCalendarVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.util.Date;

import org.junit.Test;

public class WorkCalendarListUITest {

	@Test
	public void aSearchWithTheWorkFieldLeftEmptyListsTheDays() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			// The port is read back from the running server rather than fixed, so the client
			// always reaches the server this test started.
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WorkCalendarVO day = new WorkCalendarVO();
			day.setWorkDate(System.currentTimeMillis());
			day.setDay("Monday");
			ManServerActionManager.getInstance().updateWorkCalendar(day);

			// as Search copies the fields: the dates left empty and the work field as it opens
			WorkCalendarListUI list = new WorkCalendarListUI();
			list.setValue(0, null);
			list.setValue(1, null);
			list.setValue(2, "");
			assertEquals(1, list.getTotalCount());
			assertEquals(1, list.queryFromServer(0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
