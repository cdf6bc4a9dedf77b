/*
 * Creates instructions W1 and W2 with two sequences each. It checks that the zero-estimated-hours
 * count and search return only W1, whose sequence 010 has 0 hours; every other sequence has 2 or
 * 3. Both the count and the first page of the search are checked, so the two must agree.
 */
package bb.gui.man.wi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.WorkInstructionPK;
import bb.common.WorkInstructionSequenceListResult;
import bb.common.WorkInstructionSequencePK;
import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkInstructionVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The zero-runtime sequence search lists the sequences with no estimated hours, not every work
 * instruction.
 */
public class ZeroHourSequencesTest {

	@Test(timeout = 60000)
	public void onlyZeroHourSequencesAreListed() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			ManServerActionManager man = ManServerActionManager.getInstance();
			for (String part : new String[] {"W1", "W2"}) {
				WorkInstructionVO wi = man.addWorkInstruction(new WorkInstructionPK(part, "PA", "INVENTORY", "1"));
				// The ternary gives W1's 010 sequence 0 hours and W2's 2 hours, so exactly one of
				// the four sequences qualifies.
				wi.getSequences().add(sequence(part, "010", part.equals("W1") ? 0 : 2));
				wi.getSequences().add(sequence(part, "020", 3));
				man.updateWorkInstruction(wi);
			}
			assertEquals(1, man.getWorkInstructionSeqWithZeroEstHoursCount());
			// iterator().next() throws NoSuchElementException if the page comes back empty.
			WorkInstructionSequenceListResult row = man.findWorkInstructionSeqWithZeroEstHours(0, 30).iterator().next();
			assertEquals("W1", row.getPartNumber());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Builds a sequence keyed to part, PA, INVENTORY, set 1 and number, at WC1, with the given
	 * whole number of estimated hours.
	 */
	private static WorkInstructionSequenceVO sequence(String part, String number, int hours) {
		WorkInstructionSequencePK pk = new WorkInstructionSequencePK();
		pk.setPartNumber(part);
		pk.setPartType("PA");
		pk.setPartFrom("INVENTORY");
		pk.setSetId("1");
		pk.setSequenceNumber(number);
		WorkInstructionSequenceVO sequence = new WorkInstructionSequenceVO();
		sequence.setPk(pk);
		sequence.setWorkCenter("WC1");
		sequence.setEstHours(new BigDecimal(hours));
		return sequence;
	}
}
