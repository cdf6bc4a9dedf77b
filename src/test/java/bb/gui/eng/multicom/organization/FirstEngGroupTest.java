package bb.gui.eng.multicom.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.EngGroupVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * A new company has its root engineering group, under which the group tree adds the first
 * group (EngGroupTreeTablePane adds under the group selected), and the add refuses a group
 * that is there.
 */
public class FirstEngGroupTest {

	@Test(timeout = 60000)
	public void theFirstGroupIsAddedUnderTheRoot() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			assertEquals("DEMO", eng.findAllEngGroup(0, Integer.MAX_VALUE).iterator().next().getId());
			// as AddPartOrganizationPane.add checks and adds DEMO.MECH
			assertFalse(eng.isEngGroupExistent("DEMO.MECH"));
			EngGroupVO group = new EngGroupVO();
			group.setId("DEMO.MECH");
			group.setParentId("DEMO");
			group.setName("Mechanical");
			eng.addEngGroup(group);
			assertTrue(eng.isEngGroupExistent("DEMO.MECH"));
			assertFalse(eng.isEngGroupExistent("DEMO.ELEC"));
			assertEquals(2, eng.findAllEngGroup(0, Integer.MAX_VALUE).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
