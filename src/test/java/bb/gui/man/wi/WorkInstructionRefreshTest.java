/*
 * Loads a work instruction with sequences 010 and 020 into a WorkInstructionUI and counts its item
 * pane's components, then refreshes and counts again. Both counts must be 2, so a refresh replaces
 * the shown sequences instead of appending them.
 */
package bb.gui.man.wi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.WorkInstructionPK;
import bb.common.WorkInstructionSequencePK;
import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkInstructionVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * Refreshing a work instruction window shows each of its sequences once.
 */
public class WorkInstructionRefreshTest {

	@Test(timeout = 60000)
	public void aRefreshShowsEachSequenceOnce() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			ManServerActionManager man = ManServerActionManager.getInstance();
			WorkInstructionVO wi = man.addWorkInstruction(new WorkInstructionPK("W1", "PA", "INVENTORY", "1"));
			wi.getSequences().add(sequence("010"));
			wi.getSequences().add(sequence("020"));
			man.updateWorkInstruction(wi);

			WorkInstructionUI ui = new WorkInstructionUI();
			ui.setVO((WorkInstructionVO) ui.retrieveVO(wi.getPk()));
			assertEquals(2, ui.itemPane.getComponentCount());
			// the window's Refresh
			ui.setVO((WorkInstructionVO) ui.retrieveVO(null));
			assertEquals(2, ui.itemPane.getComponentCount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Builds the sequence with the given number under W1, PA, INVENTORY, set 1, the same key the
	 * test's instruction was added with, at work center WC1.
	 */
	private static WorkInstructionSequenceVO sequence(String number) {
		WorkInstructionSequencePK pk = new WorkInstructionSequencePK();
		pk.setPartNumber("W1");
		pk.setPartType("PA");
		pk.setPartFrom("INVENTORY");
		pk.setSetId("1");
		pk.setSequenceNumber(number);
		WorkInstructionSequenceVO sequence = new WorkInstructionSequenceVO();
		sequence.setPk(pk);
		sequence.setWorkCenter("WC1");
		return sequence;
	}
}
