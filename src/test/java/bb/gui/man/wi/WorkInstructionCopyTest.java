/*
 * Exercises work-instruction lookup, listing, summary and copy through ManServerActionManager
 * against a local server. It adds part B1 at revision C, then creates a WI for A1 and for B1
 * without giving a set ID. Each WI gets one sequence 001 whose description names its part. Later
 * calls find a WI by part and set ID, list by part, summarise, and copy A1's set 01 to part C1,
 * set 02.
 */
package bb.gui.man.wi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.WorkInstructionListResult;
import bb.common.WorkInstructionPK;
import bb.common.WorkInstructionSequencePK;
import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkInstructionSummaryResult;
import bb.common.WorkInstructionVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * A new WI takes set ID 01, as the WI panes pre-fill it; it is opened by its part and set ID, and
 * copied to another part and set ID with its sequences; its summary is that part's; the WI list
 * shows its part's revision.
 */
public class WorkInstructionCopyTest {

	@Test(timeout = 60000)
	public void copiedAndOpenedByPart() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			ManServerActionManager m = ManServerActionManager.getInstance();
			PartVO b1 = new PartVO();
			b1.setPk(new PartPK("B1", "PA"));
			b1.setRevision("C");
			EngServerActionManager.getInstance().addPart(b1);
			// Only B1 is added as a part, which lets its revision C show in the list row. A1 has
			// no part record, yet its WI is still created and copied.
			for (String part : new String[] {"A1", "B1"}) {
				WorkInstructionPK pk = new WorkInstructionPK();
				pk.setPartNumber(part);
				pk.setPartType("PA");
				pk.setPartFrom("INVENTORY");
				WorkInstructionVO wi = m.addWorkInstruction(pk);
				// The set ID is never set on pk, so 01 here is what addWorkInstruction assigns.
				assertEquals("01", wi.getPk().getSetId());
				wi.setDescription(part);
				WorkInstructionSequenceVO sequence = new WorkInstructionSequenceVO();
				sequence.setPk(new WorkInstructionSequencePK());
				sequence.getPk().setSequenceNumber("001");
				sequence.setDescription("cut " + part);
				wi.getSequences().add(sequence);
				m.updateWorkInstruction(wi);
			}
			assertEquals("B1", m.getWorkInstructionByPart(new BB2Part(new PartPK("B1", "PA"), "INVENTORY"), "01").getDescription());
			WorkInstructionListResult row = m.findWorkInstructionsByPartLike("B1", "", "", "", "", false, 0, 30).iterator().next();
			assertEquals("B1 C", row.getPartNumber() + " " + row.getPartRev());
			// Set 02 of B1 was never created, so the lookup by that set ID returns null.
			assertNull(m.getWorkInstructionByPart(new BB2Part(new PartPK("B1", "PA"), "INVENTORY"), "02"));
			WorkInstructionSummaryResult summary = m.getWorkInstructionSummaryResult(new BB2Part(new PartPK("B1", "PA"), "INVENTORY"), "01");
			// The expected B1 B1 1 is the summary's part number, the description set to the part
			// number, and one item for the single sequence.
			assertEquals("B1 B1 1", summary.getPart().getPartNumber() + " " + summary.getDescription() + " " + summary.getItems().size());
			m.copyWorkInstruction(new WorkInstructionPK("A1", "PA", "INVENTORY", "01"), new WorkInstructionPK("C1", "PA", "INVENTORY", "02"));
			WorkInstructionVO copy = m.getWorkInstructionByPart(new BB2Part(new PartPK("C1", "PA"), "INVENTORY"), "02");
			WorkInstructionSequenceVO sequence = (WorkInstructionSequenceVO) copy.getSequences().iterator().next();
			// The copy keeps A1's description and sequence text, but its sequence keys carry the
			// target part number C1.
			assertEquals("A1 cut A1 C1", copy.getDescription() + " " + sequence.getDescription() + " " + sequence.getPk().getPartNumber());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
