/*
 * Adds one part as admin and checks that the part look-up returns it only for its exact number and
 * type, and null for another number or for the same number with another type. It then adds a QA
 * approval for an employee and checks that the approval look-up finds it, while the signed-in
 * admin's own employee id, which was given no approval, finds none.
 */
package bb.gui.eng.bom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.NcrApprovalPK;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.gui.ClientContext;
import bb.gui.eng.part.PartActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.QualityServerActionManager;
import bb.gui.server.SecurityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class UnknownKeyFindersTest {

	@Test
	public void aKeyOfNoStoredRecordOrWithoutAnEmployeeFindsNone() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PartVO part = new PartVO();
			part.setPk(new PartPK("A100", "PART"));
			part.setDescription("Bracket");
			EngServerActionManager.getInstance().addPart(part);

			// Add BOM item looks the part up by number and type (AddBomItemUI)
			assertEquals("Bracket", PartActionManager.getPartBasicInfo(new PartPK("A100", "PART")).getDescription());
			// Z999 was never added; A100 exists only as type PART, so the TOOL key below must not
			// match it.
			assertNull(PartActionManager.getPartBasicInfo(new PartPK("Z999", "PART")));
			assertNull(PartActionManager.getPartBasicInfo(new PartPK("A100", "TOOL")));

			// QA Approve looks up the signed-in user's employee as approver (NcrUIDispositionPane)
			QualityServerActionManager quality = QualityServerActionManager.getInstance();
			quality.addNcrApproval("E701", "ApproveQA");
			assertNotNull(quality.getNcrApprovalByEmployeeId(new NcrApprovalPK("E701", "ApproveQA")));
			// The signed-in user's ref id serves as the employee key; admin was given no ApproveQA
			// record, so this look-up must return null rather than E701's.
			String admins = SecurityServerActionManager.getInstance().getUserBySelf().getRefId();
			assertNull(quality.getNcrApprovalByEmployeeId(new NcrApprovalPK(admins, "ApproveQA")));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
