/*
 * Adds two DCs with different project engineers, then checks that a search on part of a name
 * returns only the second DC, that the count for that text agrees, and that an empty search text
 * returns both.
 */
package bb.gui.eng.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.DesignControlListResult;
import bb.common.DesignControlVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The DC search by project engineer lists that engineer's DCs only; a blank name lists all.
 */
public class DesignControlsByEngineerTest {

	@Test(timeout = 60000)
	public void theSearchNarrowsByEngineer() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			List<String> numbers = new ArrayList<String>();
			// The numbers are kept in creation order, so index 1 is the DC of Bob Jones.
			for (String engineer : new String[] {"Alice Smith", "Bob Jones"}) {
				DesignControlVO dc = new DesignControlVO();
				dc.setProjectEngineer(engineer);
				numbers.add(eng.addDC(dc).getDesignControlNumber());
			}
			// Bob is only the start of the stored name Bob Jones, so the search matches on part of
			// a name.
			List<DesignControlListResult> rows = new ArrayList<DesignControlListResult>(eng.findDCsByEngineerNameLike("Bob", 0, 30));
			assertEquals(1, rows.size());
			assertEquals(numbers.get(1), rows.get(0).getDcNumber());
			// The count query must agree with the list query for the same text.
			assertEquals(1, eng.getDCCountByEngineerNameLike("Bob"));
			assertEquals(2, eng.findDCsByEngineerNameLike("", 0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
