/*
 * Creates two work instructions, saves both as NOT APPROVED, approves the first through
 * approveWorkInstruction, and reloads both by key. The first must come back APPROVED, approved by
 * the login name admin, with an approval date. The second must stay unchanged, so approval touches
 * only the instruction passed.
 */
package bb.gui.man.wi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.WorkInstructionPK;
import bb.common.WorkInstructionVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The work instruction screen's approve (approveWorkInstruction) makes the instruction APPROVED,
 * approved by the signed-in user today; another instruction stays NOT APPROVED.
 */
public class WorkInstructionApproveTest {

	@Test(timeout = 60000)
	public void approvingSetsStatusApproverAndDate() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			ManServerActionManager man = ManServerActionManager.getInstance();
			WorkInstructionVO[] wi = new WorkInstructionVO[2];
			for (int n = 0; n < 2; n++) {
				// The parts are WP0 and WP1 with an empty set ID, and each returned VO is saved
				// again carrying its status.
				wi[n] = man.addWorkInstruction(new WorkInstructionPK("WP" + n, "PA", "INVENTORY", ""));
				wi[n].setStatus("NOT APPROVED");
				man.updateWorkInstruction(wi[n]);
			}
			man.approveWorkInstruction(wi[0]);
			WorkInstructionVO approved = man.getWorkInstructionByPk(wi[0].getPk());
			assertEquals("APPROVED", approved.getStatus());
			assertEquals("admin", approved.getApprovedBy());
			assertNotNull(approved.getApproved());
			assertEquals("NOT APPROVED", man.getWorkInstructionByPk(wi[1].getPk()).getStatus());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
