/*
 * Adds a part through EngServerActionManager on a new server and checks that the key it returns
 * opens the same part and that a like-search by number and type lists and counts it exactly once.
 */
package bb.gui.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.gui.ClientContext;

import com.sun.net.httpserver.HttpServer;

import java.util.Collection;

import org.junit.Test;

public class PartServerActionManagerTest {

	@Test
	public void anAddedPartIsListedAndOpensAgain() throws Exception {
		// The server is made inside the test, so the finally block logs out and stops it even when
		// an assertion fails.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			PartVO part = new PartVO();
			part.setPk(new PartPK("P100", "RAW"));
			part.setDescription("First part");
			PartPK pk = EngServerActionManager.getInstance().addPart(part);
			// The returned key equals the key that was set on the part.
			assertEquals(new PartPK("P100", "RAW"), pk);

			assertEquals("First part", EngServerActionManager.getInstance().findPart(pk).getDescription());
			// Searching with the exact number and type makes the count of one exact.
			Collection<PartBasicInfo> listed = EngServerActionManager.getInstance().findPartsByPartLike("P100", "RAW", 0, 50);
			assertEquals(1, listed.size());
			assertEquals(pk, listed.iterator().next().getPartPk());
			assertEquals(1, EngServerActionManager.getInstance().getPartsCountByPartLike("P100", "RAW"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
