/*
 * Adds a DC with only a part number and type and checks that the server fills in the rest: status
 * OPEN, an open date of today and no close date.
 */
package bb.gui.eng.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.DesignControlVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * A new DC is OPEN and opened today, and not yet closed or due, so its wizard preselects OPEN.
 */
public class NewDesignControlTest {

	@Test(timeout = 60000)
	public void aNewDcIsOpenToday() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			DesignControlVO vo = new DesignControlVO();
			vo.setPartNumber("D1");
			vo.setPartType("PA");
			DesignControlVO dc = EngServerActionManager.getInstance().addDC(vo);
			assertEquals("OPEN", dc.getStatus());
			// Dates are compared as yyyyMMdd text, so the time of day stored with the open date
			// does not matter.
			SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
			assertEquals(day.format(new Date()), day.format(dc.getOpenDate()));
			assertNull(dc.getCloseDate());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
