/*
 * Drives one engineering change through approval and close against a stub server, checking its
 * status, revisions, approver and the part's revision at each step. The client is pointed at the
 * server's port before login, and every call goes through the EngServerActionManager singleton.
 * Part P1 and ECN control E1 are created before the change is added. The finally block logs out
 * and stops the server even when an assertion fails.
 */
package bb.gui.eng.ecn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.EngineeringChangeVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * With an ECN approver listed, a new ECN is NOT APPROVED at its part's revision; the approval
 * opens it with its approver and date, and once CLOSED its part is at its new revision.
 */
public class EcnApprovalTest {

	@Test(timeout = 60000)
	public void anEcnIsApprovedThenClosedAtItsNewRevision() throws Exception {
		// Port 0 asks for any free port; the real port is read back from the server's address for
		// the client below.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			PartVO part = new PartVO();
			part.setPk(new PartPK("P1", "PA"));
			part.setRevision("B");
			eng.addPart(part);
			eng.addECNControl("E1");
			EngineeringChangeVO change = new EngineeringChangeVO();
			change.setPartNumber("P1");
			change.setPartType("PA");
			// The returned change replaces the local one, because the server fills in its number,
			// status and old revision, which here is the part's B.
			change = eng.addEngineeringChange(change);
			assertEquals("NOT APPROVED B", change.getStatus() + " " + change.getOldRev());
			eng.approveEngineeringChange(change.getEngineeringChangeNumber());
			// Re-read after approval because approveEngineeringChange is given only the number, so
			// the local object would still say NOT APPROVED.
			change = eng.getEngineeringChangeById(change.getEngineeringChangeNumber());
			assertEquals("OPEN admin", change.getStatus() + " " + change.getApproved());
			assertNotNull(change.getApprovedDate());
			// Closing the change with new revision C should move part P1 from B to C, which a
			// fresh read of its basic info checks.
			change.setNewRev("C");
			change.setStatus("CLOSED");
			eng.updateEngineeringChange(change);
			assertEquals("C", eng.getPartBasicInfo(new PartPK("P1", "PA")).getRevision());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
