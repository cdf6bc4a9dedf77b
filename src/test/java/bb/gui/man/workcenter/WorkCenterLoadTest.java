/*
 * Sets up two work centers at 8 machine hours a day and a work instruction for W1 whose one
 * sequence routes 2 estimated hours to WC1. It then adds a work order with one item of 3 pieces of
 * W1. The load query over ten days must return a row per center asked for, in the order given. WC1
 * must carry one 6-hour detail line for that order, and WC2 none.
 */
package bb.gui.man.workcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.WCLoadAgent;
import bb.common.WCLoadDetailResult;
import bb.common.WorkCenterAgent;
import bb.common.WorkCenterLoadListResult;
import bb.common.WorkCenterVO;
import bb.common.WorkInstructionPK;
import bb.common.WorkInstructionSequencePK;
import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkInstructionVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * The work-centre load lists each work centre asked for, with the hours that an open WO's work
 * instruction routes to it (2 h a piece, 3 pieces: 6 h) and their percent of its 8 hours a day
 * over ten days; 0 where nothing is routed.
 */
public class WorkCenterLoadTest {

	@Test(timeout = 60000)
	public void eachWorkCenterHasItsLoad() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			ManServerActionManager man = ManServerActionManager.getInstance();
			WorkOrderServerActionManager wo = WorkOrderServerActionManager.getInstance();
			List<WorkCenterAgent> centers = new ArrayList<WorkCenterAgent>();
			for (String id : new String[] {"WC1", "WC2"}) {
				WorkCenterVO center = new WorkCenterVO();
				center.setWorkCenterId(id);
				center.setMachineHoursPerDay(new BigDecimal(8));
				man.addWorkCenter(center);
				// These WorkCenterAgent entries are the centers the load query is asked about,
				// added to the agent below.
				centers.add(new WorkCenterAgent(id, false));
			}
			WorkInstructionVO wi = man.addWorkInstruction(new WorkInstructionPK("W1", "PA", "INVENTORY", "1"));
			WorkInstructionSequencePK pk = new WorkInstructionSequencePK();
			pk.setPartNumber("W1");
			pk.setPartType("PA");
			pk.setPartFrom("INVENTORY");
			pk.setSetId("1");
			pk.setSequenceNumber("010");
			WorkInstructionSequenceVO sequence = new WorkInstructionSequenceVO();
			sequence.setPk(pk);
			sequence.setWorkCenter("WC1");
			sequence.setEstHours(new BigDecimal(2));
			wi.getSequences().add(sequence);
			man.updateWorkInstruction(wi);
			// addWorkOrder gets an empty string and returns the number assigned, which the detail
			// line must carry.
			String number = wo.addWorkOrder("");
			WorkOrderVO order = wo.getWorkOrderByWo(number);
			order.getWorkOrderItem().add(wo.initWorkOrderItemForPart(number, "001", new PartPK("W1", "PA"), new BigDecimal(3)));
			wo.updateWorkOrder(order);

			WCLoadAgent agent = new WCLoadAgent();
			agent.setFDate(new Date());
			// The end is nine days after the start; 86400000 ms is one day, and the L suffix keeps
			// the product a long. The 7.50 percent below implies both ends count, giving ten days.
			agent.setTDate(new Date(System.currentTimeMillis() + 9 * 86400000L));
			agent.addItems(centers);
			List<WorkCenterLoadListResult> rows = new ArrayList<WorkCenterLoadListResult>(man.getWorkCenterLoadListResult(agent));
			assertEquals(2, rows.size());
			assertEquals("WC1", rows.get(0).getWorkCenter());
			assertEquals(1, rows.get(0).getLoadDetailList().size());
			WCLoadDetailResult detail = rows.get(0).getLoadDetailList().get(0);
			// compareTo is used because BigDecimal.equals also compares scale, so 6.00 would not
			// equal 6.
			assertEquals(0, new BigDecimal(6).compareTo(detail.getHours()));
			assertEquals(number, detail.getWorkOrderNumber());
			// Worked: 6 hours against 8 hours a day over 10 days is 6 / 80 = 0.075, which is 7.50
			// percent at scale 2.
			assertEquals("7.50", rows.get(0).getPercent(2).toPlainString());
			assertEquals(0, rows.get(1).getLoadDetailList().size());
			// signum of 0 accepts zero at any scale for the center with nothing routed.
			assertEquals(0, rows.get(1).getPercent(2).signum());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
