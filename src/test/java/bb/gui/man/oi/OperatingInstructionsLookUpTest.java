package bb.gui.man.oi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.OperatingInstructionsVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * Operating instructions added as the Add screen sends them are answered by the look-up that
 * the screen opens after Add (and the update, approve, close and print steps read); an unknown
 * number is none.
 */
public class OperatingInstructionsLookUpTest {

	@Test(timeout = 60000)
	public void anInstructionAddedIsLookedUp() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			ManServerActionManager man = ManServerActionManager.getInstance();
			for (int n = 1; n <= 2; n++) {
				OperatingInstructionsVO vo = new OperatingInstructionsVO();
				vo.setWorkOrderAndItemNumber("W26001");
				vo.setOperatingInstructionsDescription("step " + n);
				String number = man.addOperatingInstructions(vo).getOperatingInstructionsNumber();
				Object found = man.getOperatingInstructions(number);
				assertTrue(found instanceof OperatingInstructionsVO);
				assertEquals("step " + n, ((OperatingInstructionsVO) found).getOperatingInstructionsDescription());
				// NOT APPROVED, which its screen's approve and delete buttons need
				assertEquals("NOT APPROVED", ((OperatingInstructionsVO) found).getStatus());
			}
			assertNull(man.getOperatingInstructions("OI26077"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
